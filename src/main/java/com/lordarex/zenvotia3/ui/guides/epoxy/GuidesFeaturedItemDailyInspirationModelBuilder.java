/*
 * Declares the chained setter API for the daily inspiration featured item model: id overloads, the
 * seen flag, the inspiration record, the click callback, layout, span size and the bind, unbind
 * and visibility listeners. Every method returns the builder, so setters can be chained in any
 * order. The listener parameters are typed to GuidesFeaturedItemDailyInspirationModel_ and
 * FeaturedGuideItemHolder, so a callback receives the concrete model and its holder.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.model.RecordDailyInspiration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Epoxy model builder interface.
 */
@EpoxyBuildScope
public interface GuidesFeaturedItemDailyInspirationModelBuilder {
    /**
     * The overloads accept one or more numbers or strings, which are combined into the model id
     * that identifies the item when lists are compared.
     */
    GuidesFeaturedItemDailyInspirationModelBuilder id(long id);

    GuidesFeaturedItemDailyInspirationModelBuilder id(long id1, long id2);

    GuidesFeaturedItemDailyInspirationModelBuilder id(CharSequence key);

    GuidesFeaturedItemDailyInspirationModelBuilder id(CharSequence key, long id);

    GuidesFeaturedItemDailyInspirationModelBuilder id(CharSequence key, CharSequence... otherKeys);

    GuidesFeaturedItemDailyInspirationModelBuilder id(Number... ids);

    /**
     * Flag telling the item whether this inspiration has already been seen.
     */
    GuidesFeaturedItemDailyInspirationModelBuilder isSeen(boolean isSeen);

    GuidesFeaturedItemDailyInspirationModelBuilder inspiration(RecordDailyInspiration inspiration);

    /**
     * The callback receives the RecordDailyInspiration for the item and returns Unit, so Kotlin
     * lambdas can be passed directly.
     */
    GuidesFeaturedItemDailyInspirationModelBuilder onDailyInspirationClick(
            Function1<? super RecordDailyInspiration, Unit> onDailyInspirationClick
    );

    /**
     * Replaces the model's default layout resource for this item.
     */
    GuidesFeaturedItemDailyInspirationModelBuilder layout(
            int layoutRes);

    GuidesFeaturedItemDailyInspirationModelBuilder onBind(
            OnModelBoundListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder>
                    onModelBoundListener
    );

    GuidesFeaturedItemDailyInspirationModelBuilder onUnbind(
            OnModelUnboundListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder>
                    onModelUnboundListener
    );

    GuidesFeaturedItemDailyInspirationModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder>
                    onModelVisibilityStateChangedListener
    );

    GuidesFeaturedItemDailyInspirationModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder>
                    onModelVisibilityChangedListener
    );

    /**
     * Lets the item choose its own span count in a grid instead of the default span size.
     */
    GuidesFeaturedItemDailyInspirationModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
