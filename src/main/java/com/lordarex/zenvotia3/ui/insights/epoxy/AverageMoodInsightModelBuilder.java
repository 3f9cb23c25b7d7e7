/*
 * Declares the chainable setters for AverageMoodInsightModel_; every method returns the builder,
 * so calls can be strung together inside an Epoxy build scope. The id overloads offer different
 * ways to form the model's identity. The listener methods hook bind, unbind and visibility events,
 * and the last two set the mood values that the card shows.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface AverageMoodInsightModelBuilder {
  AverageMoodInsightModelBuilder id(long id);

  AverageMoodInsightModelBuilder id(long id1, long id2);

  AverageMoodInsightModelBuilder id(CharSequence key);

  AverageMoodInsightModelBuilder id(CharSequence key, long id);

  AverageMoodInsightModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AverageMoodInsightModelBuilder id(Number... ids);

  AverageMoodInsightModelBuilder layout(int layoutRes);

  AverageMoodInsightModelBuilder onBind(
      OnModelBoundListener<AverageMoodInsightModel_, AverageMoodHolder> listener);

  AverageMoodInsightModelBuilder onUnbind(
      OnModelUnboundListener<AverageMoodInsightModel_, AverageMoodHolder> listener);

  AverageMoodInsightModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AverageMoodInsightModel_, AverageMoodHolder> listener);

  AverageMoodInsightModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AverageMoodInsightModel_, AverageMoodHolder> listener);

  AverageMoodInsightModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes a boxed Integer, so null is allowed; reset on the model sets both moods back to null.
   */
  AverageMoodInsightModelBuilder lastWeekMood(Integer lastWeekMood);

  AverageMoodInsightModelBuilder thisWeekMood(Integer thisWeekMood);
}
