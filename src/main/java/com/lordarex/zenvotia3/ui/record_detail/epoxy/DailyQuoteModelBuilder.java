/*
 * Declares the chained setters used to configure a daily-quote list item for Epoxy. Each method
 * returns the builder so calls can be chained, and DailyQuoteModel_ implements them. Besides the
 * bind, unbind and visibility listeners, it sets the RecordDetailDailyInspiration to show and the
 * share-click callback, plus Epoxy's id, layout and span options.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailDailyInspiration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface DailyQuoteModelBuilder
{

    DailyQuoteModelBuilder onBind(
            OnModelBoundListener<DailyQuoteModel_, DailyQuoteHolder> listener
    );

    DailyQuoteModelBuilder onUnbind(
            OnModelUnboundListener<DailyQuoteModel_, DailyQuoteHolder> listener
    );

    DailyQuoteModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DailyQuoteModel_, DailyQuoteHolder> listener
    );

    DailyQuoteModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<DailyQuoteModel_, DailyQuoteHolder> listener
    );

    DailyQuoteModelBuilder dailyInspiration(RecordDetailDailyInspiration dailyInspiration);

    /**
     * Function0<Unit> is the Java view of a Kotlin lambda with no arguments, so Kotlin callers can
     * pass a block directly.
     */
    DailyQuoteModelBuilder onShareClick(Function0<Unit> onShareClick);

    DailyQuoteModelBuilder id(long id);

    DailyQuoteModelBuilder id(long id1, long id2);

    DailyQuoteModelBuilder id(CharSequence key);

    DailyQuoteModelBuilder id(CharSequence key, long id);

    /**
     * All id overloads feed the one Epoxy model id, which distinguishes this item from the other
     * models in the same controller build.
     */
    DailyQuoteModelBuilder id(CharSequence key, CharSequence... otherKeys);

    DailyQuoteModelBuilder id(Number... ids);

    DailyQuoteModelBuilder layout(int layoutRes);

    DailyQuoteModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
