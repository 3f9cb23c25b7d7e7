/*
 * Declares the chainable setters for the mood-over-time chart row inside an Epoxy build scope;
 * MoodOverTimeInsightModel_ in this package implements it. Each method returns this builder type,
 * so ids, layout, listeners, span sizing and the chart data can be set in one chain before the
 * model is added.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.ui.insights.data.ChartMonth;
import java.util.List;

/**
 * A Epoxy Model interface generated to build {@link MoodOverTimeInsightModel_}.
 * <p>
 * This is implemented by the {@link MoodOverTimeInsightModel_} that is generated.
 */
@EpoxyBuildScope
public interface MoodOverTimeInsightModelBuilder {

  MoodOverTimeInsightModelBuilder id(long id);

  MoodOverTimeInsightModelBuilder id(long id, long id2);

  MoodOverTimeInsightModelBuilder id(CharSequence id);

  MoodOverTimeInsightModelBuilder id(CharSequence id, long id2);

  MoodOverTimeInsightModelBuilder id(CharSequence id, CharSequence... otherIds);

  MoodOverTimeInsightModelBuilder id(Number... ids);

  MoodOverTimeInsightModelBuilder layout(int layoutRes);

  /**
   * The bind listener receives the concrete model and its MoodOverTimeInsightHolder together with
   * the adapter position.
   */
  MoodOverTimeInsightModelBuilder onBind(OnModelBoundListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> listener);

  MoodOverTimeInsightModelBuilder onUnbind(OnModelUnboundListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> listener);

  MoodOverTimeInsightModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> listener);

  MoodOverTimeInsightModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> listener);

  MoodOverTimeInsightModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The only row-specific input: a list of ChartMonth values, which the implementing model stores
   * as given and compares with List.equals.
   */
  MoodOverTimeInsightModelBuilder chartData(List<ChartMonth> chartData);

}
