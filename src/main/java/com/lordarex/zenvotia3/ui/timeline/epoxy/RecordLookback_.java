/*
 * Supplies the concrete Epoxy model for a timeline record lookback card, holding its attachments,
 * record UUID, title, text, click and dismiss callbacks plus four optional lifecycle listeners.
 * Every setter returns this so the builder interface can chain, and each data or listener setter
 * calls onMutation before writing the field. addTo records the model with the controller, and the
 * pre- and post-bind hooks then compare its state against that moment, so changes made after
 * adding are reported. equals and hashCode compare data fields by value but listeners only by
 * whether they are set, which is what Epoxy's diffing and those state checks rely on.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.timeline.model.TimelineAttachment;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Extends RecordLookback, which declares the data fields written here, and fixes its holder type
 * to LookbackHolder.
 */
public class RecordLookback_ extends RecordLookback implements GeneratedModel<LookbackHolder>, RecordLookbackBuilder {
    /**
     * The four listener fields stay null until set; null means no callback, and equals and
     * hashCode look only at whether each is null.
     */
    private OnModelBoundListener<RecordLookback_, LookbackHolder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<RecordLookback_, LookbackHolder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<RecordLookback_, LookbackHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<RecordLookback_, LookbackHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public RecordLookback_() {
        super();
    }

    /**
     * Adds through the base class, then addWithDebugValidation keeps the add-time record that the
     * later validateStateHasNotChangedSinceAdded calls compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final LookbackHolder object,
            final int position) {
        // Runs before the view is bound; if the model's state no longer matches what was recorded
        // when it was added, the check reports this message with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final LookbackHolder object, int position) {
        // The bound listener runs after the base bind, and the second check afterwards catches a
        // change made by bind or by the listener itself.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public RecordLookback_ onBind(OnModelBoundListener<RecordLookback_, LookbackHolder> listener) {
        // onMutation runs before the assignment, so a change to a model already added can be
        // caught before it takes effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(LookbackHolder object) {
        // The base unbind runs first, so the listener sees the holder after the model's own
        // cleanup.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public RecordLookback_ onUnbind(
            OnModelUnboundListener<RecordLookback_, LookbackHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final LookbackHolder object) {
        // The listener is notified before the base class handles the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        // Forwarding to super keeps any visibility handling in RecordLookback running alongside
        // the listener.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public RecordLookback_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RecordLookback_, LookbackHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final LookbackHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // Same order as above: listener first, then the base class with the same four
        // measurements.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public RecordLookback_ onVisibilityChanged(
            OnModelVisibilityChangedListener<RecordLookback_, LookbackHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public RecordLookback_ attachments(List<TimelineAttachment> attachments) {
        onMutation();
        this.attachments = attachments;
        return this;
    }

    /**
     * Plain getter; the paired setter above is the one that calls onMutation.
     */
    public List<TimelineAttachment> attachments() {
        return attachments;
    }

    @Override
    public RecordLookback_ recordUuid(UUID recordUuid) {
        onMutation();
        this.recordUuid = recordUuid;
        return this;
    }

    public UUID recordUuid() {
        return recordUuid;
    }

    @Override
    public RecordLookback_ onClick(Function1<? super UUID, Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    public Function1<? super UUID, Unit> onClick() {
        return onClick;
    }

    @Override
    public RecordLookback_ onDismiss(Function0<Unit> onDismiss) {
        onMutation();
        this.onDismiss = onDismiss;
        return this;
    }

    public Function0<Unit> onDismiss() {
        return onDismiss;
    }

    @Override
    public RecordLookback_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public String title() {
        return title;
    }

    @Override
    public RecordLookback_ text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    public String text() {
        return text;
    }

    /**
     * The id, layout, spanSizeOverride, show and hide overrides only forward to EpoxyModel and
     * narrow the return type, so a chain keeps access to this class's setters.
     */
    @Override
    public RecordLookback_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RecordLookback_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RecordLookback_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public RecordLookback_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RecordLookback_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public RecordLookback_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public RecordLookback_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public RecordLookback_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public RecordLookback_ show() {
        super.show();
        return this;
    }

    @Override
    public RecordLookback_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RecordLookback_ hide() {
        super.hide();
        return this;
    }

    /**
     * The parent is ignored; each call makes a fresh LookbackHolder.
     */
    @Override
    protected LookbackHolder createNewHolder(ViewParent parent) {
        return new LookbackHolder();
    }

    /**
     * Layout used when layout() was never called with another resource.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.timeline_record_lookback;
    }

    /**
     * Clears all ten fields this class sets back to null before the base class resets id and
     * layout state, so a reused instance carries nothing from its last use.
     */
    @Override
    public RecordLookback_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.attachments = null;
        this.recordUuid = null;
        this.onClick = null;
        this.onDismiss = null;
        this.title = null;
        this.text = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits first, then the type check and the base comparison of id, layout
        // and visibility settings.
        if (o == this) return true;
        if (!(o instanceof RecordLookback_)) return false;
        if (!super.equals(o)) return false;
        RecordLookback_ that = (RecordLookback_) o;
        // Listeners compare only by presence: two models with different onBind listeners, both
        // non-null, still count as equal, so swapping a listener alone does not trigger a rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Null-safe value comparison; attachments uses List.equals, so two distinct lists with
        // equal elements in the same order match.
        if (attachments != null ? !attachments.equals(that.attachments) : that.attachments != null) return false;
        if (recordUuid != null ? !recordUuid.equals(that.recordUuid) : that.recordUuid != null) return false;
        // Callbacks go through their own equals; two separate function instances with identical
        // behavior compare equal only if their class overrides equals.
        if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) return false;
        if (onDismiss != null ? !onDismiss.equals(that.onDismiss) : that.onDismiss != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field so equal models hash equally; each listener adds just 1 or
        // 0, so a model with only onBind set contributes 31 * result + 1 at that step and 31 *
        // result + 0 at the other three.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Null fields contribute 0, matching equals treating two nulls as equal.
        result = 31 * result + (attachments != null ? attachments.hashCode() : 0);
        result = 31 * result + (recordUuid != null ? recordUuid.hashCode() : 0);
        result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
        result = 31 * result + (onDismiss != null ? onDismiss.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the data fields; callbacks and listeners are left out, and the base class's
        // own description is appended.
        return "RecordLookback_{" +
                "attachments=" + attachments +
                ", recordUuid=" + recordUuid +
                ", title=" + title +
                ", text=" + text +
                "}" + super.toString();
    }
}
