/*
 * Declares the chainable calls that configure the list model implemented by
 * StartTodaysJournalModel_, for use in Epoxy build code. Besides the id, layout, span size and
 * lifecycle listener calls it shares with other models, it sets a click callback, a blank-state
 * flag and two strings, text and date. Every method returns the builder, so the calls chain in any
 * order.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface StartTodaysJournalModelBuilder {

    /**
     * Function0<Unit> is a Kotlin callback with no arguments, so the click handler receives
     * nothing about the event.
     */
    StartTodaysJournalModelBuilder onClick(Function0<Unit> onClick);

    StartTodaysJournalModelBuilder isBlankState(boolean isBlankState);

    StartTodaysJournalModelBuilder text(String text);

    StartTodaysJournalModelBuilder date(String date);

    StartTodaysJournalModelBuilder id(long id);

    StartTodaysJournalModelBuilder id(Number... ids);

    StartTodaysJournalModelBuilder id(long id1, long id2);

    StartTodaysJournalModelBuilder id(CharSequence key);

    StartTodaysJournalModelBuilder id(CharSequence key1, CharSequence... key2s);

    StartTodaysJournalModelBuilder id(CharSequence key, long id);

    StartTodaysJournalModelBuilder layout(int layoutRes);

    StartTodaysJournalModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener types name StartTodaysJournalHolder directly, unlike the search model, whose
     * holder is nested inside it.
     */
    StartTodaysJournalModelBuilder onBind(OnModelBoundListener<StartTodaysJournalModel_, StartTodaysJournalHolder> listener);

    StartTodaysJournalModelBuilder onUnbind(OnModelUnboundListener<StartTodaysJournalModel_, StartTodaysJournalHolder> listener);

    StartTodaysJournalModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StartTodaysJournalModel_, StartTodaysJournalHolder> listener);

    StartTodaysJournalModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<StartTodaysJournalModel_, StartTodaysJournalHolder> listener);

}
