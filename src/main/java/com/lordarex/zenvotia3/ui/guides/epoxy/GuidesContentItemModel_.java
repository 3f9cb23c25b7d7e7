/*
 * Wraps GuidesContentItemModel with chained setters for the guide and its click callback, optional
 * bind, unbind and visibility listeners, and id, layout and show overrides that return this type
 * so calls can be chained. Every setter calls onMutation before it writes, so changing the model
 * after it has been added to a controller is caught, and handlePreBind and handlePostBind check
 * the state again around binding. equals and hashCode compare the guide by value but the listeners
 * and click callback only by whether they are set. When no layout is given, the item_content_guide
 * layout is used.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy;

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
import com.lordarex.zenvotia3.ui.guides.data.GuidesContentItem;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GuidesContentItemModel_ extends GuidesContentItemModel implements GeneratedModel<GuidesContentItemHolder>, GuidesContentItemModelBuilder {
    /**
     * Optional listeners set through the chained setters below; null means that callback is
     * skipped, and reset clears all four.
     */
    private OnModelBoundListener<GuidesContentItemModel_, GuidesContentItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GuidesContentItemModel_, GuidesContentItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GuidesContentItemModel_, GuidesContentItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GuidesContentItemModel_, GuidesContentItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass adds the model first; addWithDebugValidation then registers it so later
        // validateStateHasNotChangedSinceAdded calls can detect edits made after adding.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GuidesContentItemHolder object, final int position) {
        // Precondition: the model must stay unchanged from addTo until binding, otherwise this
        // check reports the given message with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final GuidesContentItemHolder object, int position) {
        // The bound listener runs before the second check, so a listener that edits the model
        // during binding is also reported.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public GuidesContentItemModel_ onBind(
            OnModelBoundListener<GuidesContentItemModel_, GuidesContentItemHolder> listener) {
        // onMutation runs before the field is written, so an illegal change after adding is
        // rejected before any state changes; every setter in this class follows the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(GuidesContentItemHolder object) {
        // Superclass cleanup runs first, and the unbound listener sees the holder only after that.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public GuidesContentItemModel_ onUnbind(
            OnModelUnboundListener<GuidesContentItemModel_, GuidesContentItemHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final GuidesContentItemHolder object) {
        // The listener is told of the new visibility state before the superclass handles it; the
        // same order holds in onVisibilityChanged.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GuidesContentItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GuidesContentItemModel_, GuidesContentItemHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final GuidesContentItemHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public GuidesContentItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<GuidesContentItemModel_, GuidesContentItemHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GuidesContentItemModel_ guide(GuidesContentItem guide) {
        // The guide takes part in equals and hashCode by value, so replacing it with an equal
        // guide does not count as a content change.
        onMutation();
        this.guide = guide;
        return this;
    }

    public GuidesContentItem guide() {
        return this.guide;
    }

    @Override
    public GuidesContentItemModel_ onGuideClicked(Function1<? super UUID, Unit> onGuideClicked) {
        // Only whether a callback is set affects equality, so swapping one lambda for another
        // leaves the model equal to its previous version.
        onMutation();
        this.onGuideClicked = onGuideClicked;
        return this;
    }

    public Function1<? super UUID, Unit> onGuideClicked() {
        return this.onGuideClicked;
    }

    @Override
    public GuidesContentItemModel_ id(long id) {
        // Each id overload passes its arguments unchanged to the superclass and only narrows the
        // return type so chaining keeps this model type.
        super.id(id);
        return this;
    }

    @Override
    public GuidesContentItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GuidesContentItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GuidesContentItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GuidesContentItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GuidesContentItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GuidesContentItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public GuidesContentItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GuidesContentItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GuidesContentItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GuidesContentItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected GuidesContentItemHolder createNewHolder(ViewParent parent) {
        // A fresh holder is created for each new view; the parent argument is not used.
        return new GuidesContentItemHolder();
    }

    @Override
    public GuidesContentItemModel_ reset() {
        // Clears every field of this class before the superclass reset, leaving no listener, guide
        // or callback behind.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.guide = null;
        this.onGuideClicked = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GuidesContentItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GuidesContentItemModel_ that = (GuidesContentItemModel_) o;
        // Listeners are compared only by presence: two models that each have a different non-null
        // bound listener still count as equal here.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe guide comparison: two null guides match, but a null guide and a non-null guide
        // do not.
        if (guide != null ? !guide.equals(that.guide) : that.guide != null) {
            return false;
        }
        if ((onGuideClicked == null) != (that.onGuideClicked == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when present and 0 when absent, in step with equals; for example, a
        // base hash of 7 with only the bound listener set gives 31*7+1 = 218 before the next field
        // is mixed in.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (guide != null ? guide.hashCode() : 0);
        result = 31 * result + (onGuideClicked != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the guide is printed, followed by the superclass string; listeners and the callback
        // are left out.
        return "GuidesContentItemModel_{" +
                "guide=" + guide +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_content_guide;
    }
}
