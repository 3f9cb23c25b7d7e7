/*
 * Declares the chainable setters for the insights carousel model. Every method returns the
 * builder, so calls can be strung together. The EpoxyBuildScope marker limits which builder's
 * methods are reachable inside nested Kotlin model-building blocks.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A builder interface for {@link InsightsCarouselModel_}.
 */
@EpoxyBuildScope
public interface InsightsCarouselModelBuilder {
  InsightsCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  /**
   * The padding to apply around the carousel.
   */
  InsightsCarouselModelBuilder paddingDp(int paddingDp);

  /**
   * Takes a float, so a fractional count such as 1.5 leaves part of the next item visible.
   */
  InsightsCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  InsightsCarouselModelBuilder onBind(
      OnModelBoundListener<InsightsCarouselModel_, InsightsCarousel> onModelBoundListener);

  InsightsCarouselModelBuilder onUnbind(
      OnModelUnboundListener<InsightsCarouselModel_, InsightsCarousel> onModelUnboundListener);

  InsightsCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InsightsCarouselModel_, InsightsCarousel> onModelVisibilityStateChangedListener);

  InsightsCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InsightsCarouselModel_, InsightsCarousel> onModelVisibilityChangedListener);

  /**
   * The child models shown inside the carousel. Wildcard typing accepts any mix of model types.
   */
  InsightsCarouselModelBuilder models(
      List<? extends EpoxyModel<?>> models);

  /**
   * Sets how many items the carousel's layout manager prefetches when it first appears.
   */
  InsightsCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  /**
   * The id overloads give the same key-based ways of setting an id as the model they build.
   */
  InsightsCarouselModelBuilder id(long id);

  InsightsCarouselModelBuilder id(long id1, long id2);

  InsightsCarouselModelBuilder id(CharSequence key);

  InsightsCarouselModelBuilder id(CharSequence key, long id);

  InsightsCarouselModelBuilder id(CharSequence key, CharSequence... otherKeys);

  InsightsCarouselModelBuilder id(Number... ids);

  /**
   * The padding to apply around the carousel.
   */
  InsightsCarouselModelBuilder padding(Carousel.Padding padding);

  /**
   * The padding to apply around the carousel.
   */
  InsightsCarouselModelBuilder paddingRes(int paddingRes);

  InsightsCarouselModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
