/*
 * Declares the chained setters for the record detail attachments carousel model, which
 * RecordDetailAttachmentsCarouselModel_ implements with each method returning the builder. Beyond
 * listeners and ids, they configure an EpoxyAutoplayCarousel: whether its size is fixed, how many
 * items fit on screen, how many to prefetch, which child models it shows and its padding.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.ui.components.EpoxyAutoplayCarousel;

import java.util.List;

@EpoxyBuildScope
public interface RecordDetailAttachmentsCarouselModelBuilder
 {

    /**
     * The listener types name RecordDetailAttachmentsCarousel as the bound object, so the carousel
     * view itself is handed to listeners rather than a separate holder.
     */
    RecordDetailAttachmentsCarouselModelBuilder onBind(
            OnModelBoundListener<RecordDetailAttachmentsCarouselModel_, RecordDetailAttachmentsCarousel> listener
    );

    RecordDetailAttachmentsCarouselModelBuilder onUnbind(
            OnModelUnboundListener<RecordDetailAttachmentsCarouselModel_, RecordDetailAttachmentsCarousel> listener
    );

    RecordDetailAttachmentsCarouselModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RecordDetailAttachmentsCarouselModel_, RecordDetailAttachmentsCarousel> listener
    );

    RecordDetailAttachmentsCarouselModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RecordDetailAttachmentsCarouselModel_, RecordDetailAttachmentsCarousel> listener
    );

    RecordDetailAttachmentsCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

    RecordDetailAttachmentsCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    RecordDetailAttachmentsCarouselModelBuilder initialPrefetchItemCount(
            int initialPrefetchItemCount);

    /**
     * Accepts models of any EpoxyModel subtype, so attachments of different item kinds can sit in
     * one carousel.
     */
    RecordDetailAttachmentsCarouselModelBuilder models(
            List<? extends EpoxyModel<?>> models);

    /**
     * paddingDp, paddingRes and padding are three ways to express carousel padding: in
     * density-independent pixels, from a dimension resource, or as an
     * EpoxyAutoplayCarousel.Padding object.
     */
    RecordDetailAttachmentsCarouselModelBuilder paddingDp(int paddingDp);

    RecordDetailAttachmentsCarouselModelBuilder paddingRes(int paddingRes);

    RecordDetailAttachmentsCarouselModelBuilder padding(
            EpoxyAutoplayCarousel.Padding padding);

    RecordDetailAttachmentsCarouselModelBuilder id(long id);

    RecordDetailAttachmentsCarouselModelBuilder id(long id1, long id2);

    RecordDetailAttachmentsCarouselModelBuilder id(CharSequence key);

    RecordDetailAttachmentsCarouselModelBuilder id(CharSequence key,
                                           long id);

    RecordDetailAttachmentsCarouselModelBuilder id(CharSequence key,
                                           CharSequence... otherKeys);

    /**
     * The same id overloads as in other builders, taking numbers, strings or both to form Epoxy's
     * model id.
     */
    RecordDetailAttachmentsCarouselModelBuilder id(Number... ids);

    RecordDetailAttachmentsCarouselModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
