/*
 * Declares the chained setters for the weekly mood row: ids, layout, the chart data list, the four
 * listener hooks and span size. Each setter returns the builder, so calls can be strung together.
 * WeeklyMoodInsightModel_ implements it, and the listeners are typed to that model and its
 * WeeklyMoodInsightHolder.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.ui.insights.data.ChartDay;

import java.util.List;

@EpoxyBuildScope
public interface WeeklyMoodInsightModelBuilder {

  /**
   * Every id form stands for one model identity, built from numbers, keys or a mix of both.
   */
  WeeklyMoodInsightModelBuilder id(long id);

  WeeklyMoodInsightModelBuilder id(long id1, long id2);

  WeeklyMoodInsightModelBuilder id(CharSequence key);

  WeeklyMoodInsightModelBuilder id(CharSequence key, long id);

  WeeklyMoodInsightModelBuilder id(CharSequence key, CharSequence... otherKeys);

  WeeklyMoodInsightModelBuilder id(Number... ids);

  /**
   * Layout resource used for generated view.
   */
  WeeklyMoodInsightModelBuilder layout(int layoutRes);

  /**
   * Takes the list of days for the chart. The implementing model keeps the list it is given and
   * compares it by content.
   */
  WeeklyMoodInsightModelBuilder chartData(List<ChartDay> chartData);

  WeeklyMoodInsightModelBuilder onBind(OnModelBoundListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> listener);

  WeeklyMoodInsightModelBuilder onUnbind(OnModelUnboundListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> listener);

  WeeklyMoodInsightModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> listener);

  WeeklyMoodInsightModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> listener);

  WeeklyMoodInsightModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
