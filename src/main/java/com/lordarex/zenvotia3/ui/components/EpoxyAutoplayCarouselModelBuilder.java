/*
 * Declares the chained calls used to configure an autoplay carousel model while building an Epoxy
 * model list. Each method returns the builder, so settings can be written one after another in a
 * single expression. The id overloads give the model its identity, and the remaining calls set the
 * carousel's items, layout options and lifecycle listeners.
 */
package com.lordarex.zenvotia3.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

@EpoxyBuildScope
public interface EpoxyAutoplayCarouselModelBuilder {
  /**
   * Every id overload returns the same builder, so a number, a key or a key combined with extra
   * parts can be used interchangeably to identify the model.
   */
  EpoxyAutoplayCarouselModelBuilder id(long id);

  EpoxyAutoplayCarouselModelBuilder id(long id1, long id2);

  EpoxyAutoplayCarouselModelBuilder id(CharSequence key);

  EpoxyAutoplayCarouselModelBuilder id(CharSequence key, long id);

  EpoxyAutoplayCarouselModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EpoxyAutoplayCarouselModelBuilder id(Number... ids);

  /**
   * Takes the child models the carousel displays, as a list of any EpoxyModel types.
   */
  EpoxyAutoplayCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

  /**
   * padding, paddingDp and paddingRes are three forms of the same padding setting.
   */
  EpoxyAutoplayCarouselModelBuilder padding(EpoxyAutoplayCarousel.Padding padding);

  EpoxyAutoplayCarouselModelBuilder paddingDp(int paddingDp);

  EpoxyAutoplayCarouselModelBuilder paddingRes(int paddingRes);

  EpoxyAutoplayCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  EpoxyAutoplayCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  EpoxyAutoplayCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  EpoxyAutoplayCarouselModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener types here and below are bound to EpoxyAutoplayCarouselModel_ and
   * EpoxyAutoplayCarousel, so callbacks receive the concrete model and view.
   */
  EpoxyAutoplayCarouselModelBuilder onBind(
      OnModelBoundListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> listener);

  EpoxyAutoplayCarouselModelBuilder onUnbind(
      OnModelUnboundListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> listener);

  EpoxyAutoplayCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> listener);

  EpoxyAutoplayCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> listener);
}
