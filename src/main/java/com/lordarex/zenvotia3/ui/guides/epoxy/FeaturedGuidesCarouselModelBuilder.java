/*
 * Declares the chainable setters for a featured-guides carousel model in an Epoxy build. Each
 * method returns the builder so calls can be chained. The listener types tie each callback to
 * FeaturedGuidesCarouselModel_ and the FeaturedGuidesCarousel view. The carousel's contents come
 * from models, its identity from one of the id overloads, and its layout from the sizing, prefetch
 * and padding setters.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

@EpoxyBuildScope
public interface FeaturedGuidesCarouselModelBuilder {
  FeaturedGuidesCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

  /**
   * The id overloads offer different ways to form the model's stable id. Epoxy uses that id to
   * match models across rebuilds, so two carousels in the same list need distinct ids.
   */
  FeaturedGuidesCarouselModelBuilder id(long id);

  FeaturedGuidesCarouselModelBuilder id(long id1, long id2);

  FeaturedGuidesCarouselModelBuilder id(CharSequence key);

  FeaturedGuidesCarouselModelBuilder id(CharSequence key, long id);

  FeaturedGuidesCarouselModelBuilder id(CharSequence key1, CharSequence... key2);

  FeaturedGuidesCarouselModelBuilder id(Number... ids);

  FeaturedGuidesCarouselModelBuilder onBind(
      OnModelBoundListener<FeaturedGuidesCarouselModel_, FeaturedGuidesCarousel> listener);

  FeaturedGuidesCarouselModelBuilder onUnbind(
      OnModelUnboundListener<FeaturedGuidesCarouselModel_, FeaturedGuidesCarousel> listener);

  FeaturedGuidesCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FeaturedGuidesCarouselModel_, FeaturedGuidesCarousel> listener);

  FeaturedGuidesCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FeaturedGuidesCarouselModel_, FeaturedGuidesCarousel> listener);

  FeaturedGuidesCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  FeaturedGuidesCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  /**
   * This takes a float, so a fractional count such as 1.5 shows one card fully and half of the
   * next.
   */
  FeaturedGuidesCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  FeaturedGuidesCarouselModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * This and the next two setters are alternative ways to give the carousel padding: a Padding
   * object, a single dp value, or a dimension resource id.
   */
  FeaturedGuidesCarouselModelBuilder padding(Carousel.Padding padding);

  FeaturedGuidesCarouselModelBuilder paddingDp(int paddingDp);

  FeaturedGuidesCarouselModelBuilder paddingRes(int paddingRes);
}
