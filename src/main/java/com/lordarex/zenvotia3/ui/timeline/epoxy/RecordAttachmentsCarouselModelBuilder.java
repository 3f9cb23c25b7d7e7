/*
 * Declares the chained setters of the record attachments carousel model: the child models the
 * carousel holds, its padding, size and prefetch settings, span size and lifecycle listeners. Each
 * setter returns the builder so calls can be chained.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.lordarex.zenvotia3.ui.components.EpoxyAutoplayCarousel;

import java.util.List;

@EpoxyBuildScope
public interface RecordAttachmentsCarouselModelBuilder {
  RecordAttachmentsCarouselModelBuilder id(long id);

  RecordAttachmentsCarouselModelBuilder id(long id1, long id2);

  RecordAttachmentsCarouselModelBuilder id(CharSequence key);

  RecordAttachmentsCarouselModelBuilder id(CharSequence key, long id);

  RecordAttachmentsCarouselModelBuilder id(CharSequence key, CharSequence... otherKeys);

  RecordAttachmentsCarouselModelBuilder id(Number... ids);

  /**
   * The carousel shows these models as its items; the wildcard accepts a list of any model type.
   */
  RecordAttachmentsCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

  /**
   * Padding can be given three ways: as a Padding value, in dp, or as a dimension resource.
   */
  RecordAttachmentsCarouselModelBuilder padding(EpoxyAutoplayCarousel.Padding padding);

  RecordAttachmentsCarouselModelBuilder paddingDp(int paddingDp);

  RecordAttachmentsCarouselModelBuilder paddingRes(int paddingRes);

  RecordAttachmentsCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  /**
   * A float, so a fraction such as 1.5 can be given.
   */
  RecordAttachmentsCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  RecordAttachmentsCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  RecordAttachmentsCarouselModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listeners receive the carousel view itself where item models get a holder, as the carousel
   * model binds straight to RecordAttachmentsCarousel.
   */
  RecordAttachmentsCarouselModelBuilder onBind(
      OnModelBoundListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> listener);

  RecordAttachmentsCarouselModelBuilder onUnbind(
      OnModelUnboundListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> listener);

  RecordAttachmentsCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> listener);

  RecordAttachmentsCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> listener);
}
