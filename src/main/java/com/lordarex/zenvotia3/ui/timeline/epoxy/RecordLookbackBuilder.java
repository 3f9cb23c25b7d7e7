/*
 * Declares the chained setters used to configure a RecordLookback_ model inside an Epoxy building
 * block. Each method sets one record property, id, layout option or lifecycle listener and returns
 * the builder, so calls can be strung together; RecordLookback_ implements every method and writes
 * the values onto its own fields.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.ui.timeline.model.TimelineAttachment;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Marks this interface as a scope for Epoxy's Kotlin model-building DSL.
 */
@EpoxyBuildScope
public interface RecordLookbackBuilder {
    /**
     * The six setters down to text carry the record data the lookback card shows and the callbacks
     * it invokes.
     */
    RecordLookbackBuilder attachments(List<TimelineAttachment> attachments);

    RecordLookbackBuilder recordUuid(UUID recordUuid);

    RecordLookbackBuilder onClick(Function1<? super UUID, Unit> onClick);

    RecordLookbackBuilder onDismiss(Function0<Unit> onDismiss);

    RecordLookbackBuilder title(String title);

    RecordLookbackBuilder text(String text);

    /**
     * The id overloads set the stable id Epoxy uses to match models across builds; RecordLookback_
     * forwards each one to EpoxyModel's matching id method.
     */
    RecordLookbackBuilder id(CharSequence key, CharSequence... otherKeys);

    RecordLookbackBuilder id(CharSequence p0, long p1);

    RecordLookbackBuilder id(long p0, long p1);

    RecordLookbackBuilder id(CharSequence p0);

    RecordLookbackBuilder id(long p0);

    RecordLookbackBuilder id(Number... p0);

    RecordLookbackBuilder layout(int p0);

    RecordLookbackBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * The four listener setters take a nullable listener; passing null removes it.
     */
    RecordLookbackBuilder onBind(OnModelBoundListener<RecordLookback_, LookbackHolder> p0);

    RecordLookbackBuilder onUnbind(OnModelUnboundListener<RecordLookback_, LookbackHolder> p0);

    RecordLookbackBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RecordLookback_, LookbackHolder> p0);

    RecordLookbackBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RecordLookback_, LookbackHolder> p0);
}
