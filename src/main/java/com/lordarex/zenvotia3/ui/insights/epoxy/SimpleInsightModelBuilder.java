/*
 * Declares the chained setters for SimpleInsightModel_: each returns the builder, so a model is
 * configured in one expression and then added to a controller. The id overloads form the Epoxy
 * model id from longs, strings or several parts, and layout, spanSizeOverride and the four
 * listener setters cover the usual model options, with listeners typed on SimpleInsightModel_ and
 * SimpleInsightHolder. The other setters carry the insight data: a title and a text, each as a
 * resource or a string, a value, a progress and a tile size. Integer and Float parameters are
 * boxed, so they accept null.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import android.util.Size;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Epoxy Model interface generated to build {@link SimpleInsightModel_}.
 * <p>
 * This is implemented by the {@link SimpleInsightModel_} that is generated.
 */
@EpoxyBuildScope
public interface SimpleInsightModelBuilder {

  SimpleInsightModelBuilder id(long id);

  SimpleInsightModelBuilder id(long id, long id2);

  SimpleInsightModelBuilder id(CharSequence id);

  SimpleInsightModelBuilder id(CharSequence id, long id2);

  SimpleInsightModelBuilder id(CharSequence id, CharSequence... otherIds);

  SimpleInsightModelBuilder id(Number... ids);

  SimpleInsightModelBuilder layout(int layoutRes);

  SimpleInsightModelBuilder onBind(OnModelBoundListener<SimpleInsightModel_, SimpleInsightHolder> listener);

  SimpleInsightModelBuilder onUnbind(OnModelUnboundListener<SimpleInsightModel_, SimpleInsightHolder> listener);

  SimpleInsightModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SimpleInsightModel_, SimpleInsightHolder> listener);

  SimpleInsightModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SimpleInsightModel_, SimpleInsightHolder> listener);

  SimpleInsightModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SimpleInsightModelBuilder titleRes(Integer titleRes);

  SimpleInsightModelBuilder titleStr(String titleStr);

  SimpleInsightModelBuilder value(String value);

  SimpleInsightModelBuilder textStr(String textStr);

  SimpleInsightModelBuilder textRes(Integer textRes);

  SimpleInsightModelBuilder progress(Float progress);

  SimpleInsightModelBuilder tileSize(Size tileSize);

}
