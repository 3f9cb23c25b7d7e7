/*
 * Adds the list plumbing to GuidesFeaturedItemDailyInspirationModel. It keeps four optional
 * lifecycle listeners and forwards bind, unbind and visibility callbacks to them. Around each bind
 * it checks that the model has not changed since it was added. It defines the equality and hashing
 * that Epoxy's diffing compares. A controller adds the model through addTo, and the later pre-bind
 * and post-bind checks depend on that step. reset returns every attribute and listener to its
 * default, so one instance can be reused.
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
import com.lordarex.zenvotia3.model.RecordDailyInspiration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the inspiration, seen state and click callback of GuidesFeaturedItemDailyInspirationModel.
 * Every setter calls onMutation before writing, so a change made after the model has been added to a
 * controller is caught.
 */
public class GuidesFeaturedItemDailyInspirationModel_ extends GuidesFeaturedItemDailyInspirationModel implements GeneratedModel<FeaturedGuideItemHolder>, GuidesFeaturedItemDailyInspirationModelBuilder {
    /**
     * Each listener is optional, and a null field means the matching callback is skipped. Only
     * whether a listener is set takes part in equals and hashCode, not which listener it is.
     */
    private OnModelBoundListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass adds the model first; addWithDebugValidation then registers it for the
        // debug checks that handlePreBind and handlePostBind rely on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FeaturedGuideItemHolder object, final int position) {
        // Runs before the holder is bound, so a change made between adding and binding is reported
        // with this message and the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final FeaturedGuideItemHolder object, int position) {
        // The bound listener runs before the second check, so a listener that changes the model
        // during the bind is reported too.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ onBind(
            OnModelBoundListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FeaturedGuideItemHolder object) {
        // The superclass unbind runs first; then the listener, if set, gets the model and the
        // holder it was bound to.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ onUnbind(
            OnModelUnboundListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final FeaturedGuideItemHolder object) {
        // Unlike unbind, the listener here runs before the superclass handling.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final FeaturedGuideItemHolder object) {
        // The listener gets the percentages and pixel sizes in the order received, height before
        // width.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<GuidesFeaturedItemDailyInspirationModel_, FeaturedGuideItemHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ inspiration(RecordDailyInspiration inspiration) {
        onMutation();
        // A null inspiration is allowed; equals treats two null inspirations as equal.
        this.inspiration = inspiration;
        return this;
    }

    /**
     * These no-argument overloads read the attributes back, and equals, hashCode and toString go
     * through them.
     */
    public RecordDailyInspiration inspiration() {
        return this.inspiration;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ isSeen(boolean isSeen) {
        onMutation();
        this.isSeen = isSeen;
        return this;
    }

    public boolean isSeen() {
        return this.isSeen;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ onDailyInspirationClick(Function1<? super RecordDailyInspiration, Unit> onDailyInspirationClick) {
        onMutation();
        // Only whether a click callback is set counts for equality, so swapping one callback for
        // another does not make the model differ when diffing.
        this.onDailyInspirationClick = onDailyInspirationClick;
        return this;
    }

    public Function1<? super RecordDailyInspiration, Unit> onDailyInspirationClick() {
        return this.onDailyInspirationClick;
    }

    /**
     * The id, layout, span and show overloads only call the superclass and return this as the
     * subclass type, so a chain keeps access to the setters declared here.
     */
    @Override
    public GuidesFeaturedItemDailyInspirationModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected FeaturedGuideItemHolder createNewHolder(ViewParent parent) {
        // Each call creates a fresh holder with no arguments, and the parent is not used.
        return new FeaturedGuideItemHolder();
    }

    @Override
    public GuidesFeaturedItemDailyInspirationModel_ reset() {
        // Listeners and attributes are cleared before the superclass reset; isSeen goes back to
        // false, its Java default.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.inspiration = null;
        this.isSeen = false;
        this.onDailyInspirationClick = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GuidesFeaturedItemDailyInspirationModel_)) {
            return false;
        }
        // super.equals compares the base model's own fields, such as the id, before any attribute
        // here is checked.
        if (!super.equals(o)) {
            return false;
        }
        GuidesFeaturedItemDailyInspirationModel_ that = (GuidesFeaturedItemDailyInspirationModel_) o;
        // Listeners compare by presence only, so a model with one bound listener equals a model
        // with a different bound listener, but not a model with none.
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
        // The inspiration is compared with its own equals; null matches only null.
        if (inspiration() != null ? !inspiration().equals(that.inspiration()) : that.inspiration() != null) {
            return false;
        }
        if (isSeen() != that.isSeen()) {
            return false;
        }
        if ((onDailyInspirationClick() == null) != (that.onDailyInspirationClick() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each term follows the 31 * result + part pattern over the same fields equals compares,
        // so equal models hash alike. For example, from a base hash h, a set bound listener gives
        // 31h + 1, and an unset one gives 31h.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (inspiration() != null ? inspiration().hashCode() : 0);
        result = 31 * result + (isSeen() ? 1 : 0);
        result = 31 * result + (onDailyInspirationClick() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the inspiration and seen state, then appends the superclass text; listeners
        // and the click callback are left out.
        return "GuidesFeaturedItemDailyInspirationModel_{" +
                "inspiration=" + inspiration() +
                ", isSeen=" + isSeen() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // The layout used when none has been set through layout(int).
        return R.layout.item_featured_guide;
    }
}
