/*
 * Declares the chainable setters for the insights footer teaser row inside an Epoxy build scope.
 * It offers only the settings shared by all rows here: ids, layout, bind, unbind and visibility
 * listeners, and span sizing. There is no setter for row content, and each method returns this
 * builder type so calls chain.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Epoxy Model interface generated to build {@link InsightsFooterTeaser_}.
 * <p>
 * This is implemented by the {@link InsightsFooterTeaser_} that is generated.
 */
@EpoxyBuildScope
public interface InsightsFooterTeaserBuilder {

  InsightsFooterTeaserBuilder id(long id);

  InsightsFooterTeaserBuilder id(long id, long id2);

  InsightsFooterTeaserBuilder id(CharSequence id);

  InsightsFooterTeaserBuilder id(CharSequence id, long id2);

  InsightsFooterTeaserBuilder id(CharSequence id, CharSequence... otherIds);

  InsightsFooterTeaserBuilder id(Number... ids);

  InsightsFooterTeaserBuilder layout(int layoutRes);

  /**
   * Listeners are typed to InsightsFooterTeaser_ and InsightsFooterTeaserHolder, so callbacks get
   * the model and holder without casts.
   */
  InsightsFooterTeaserBuilder onBind(OnModelBoundListener<InsightsFooterTeaser_, InsightsFooterTeaserHolder> listener);

  InsightsFooterTeaserBuilder onUnbind(OnModelUnboundListener<InsightsFooterTeaser_, InsightsFooterTeaserHolder> listener);

  InsightsFooterTeaserBuilder onVisibilityChanged(OnModelVisibilityChangedListener<InsightsFooterTeaser_, InsightsFooterTeaserHolder> listener);

  InsightsFooterTeaserBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InsightsFooterTeaser_, InsightsFooterTeaserHolder> listener);

  /**
   * The callback lets a grid ask this row for its own span count.
   */
  InsightsFooterTeaserBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
