/*
 * Configures the mood-over-time chart row and connects it to Epoxy's bind and visibility
 * callbacks. Setters store chartData and up to four optional listeners. addTo, handlePreBind and
 * handlePostBind then check that this state stays unchanged from the moment the model is added to
 * a controller until binding ends. equals and hashCode cover chartData and whether each listener
 * is set, so the controller's diffing sees a change when the chart data or the presence of a
 * listener changes. reset clears everything back to null, and getDefaultLayout supplies the chart
 * layout when none is set.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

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
import com.lordarex.zenvotia3.ui.insights.data.ChartMonth;
import java.util.List;

/**
 * Sets the chart data of MoodOverTimeInsightModel. Every setter calls onMutation before writing, so a
 * change made after the model has been added to a controller is caught.
 */
public class MoodOverTimeInsightModel_ extends MoodOverTimeInsightModel implements GeneratedModel<MoodOverTimeInsightHolder>, MoodOverTimeInsightModelBuilder {
    /**
     * Optional callbacks, null until set; each is invoked only when non-null, and equals and
     * hashCode see only whether it is set, not which listener it is.
     */
    private OnModelBoundListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time so the later pre-bind and post-bind checks have
        // something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final MoodOverTimeInsightHolder object, final int position) {
        // Fails with the given message if a setter changed the model after it was added but before
        // this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final MoodOverTimeInsightHolder object, int position) {
        // The bind listener runs before the post-bind check, so a listener that changes the model
        // is reported as a change during the bind call.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public MoodOverTimeInsightModel_ onBind(
            OnModelBoundListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(MoodOverTimeInsightHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public MoodOverTimeInsightModel_ onUnbind(
            OnModelUnboundListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final MoodOverTimeInsightHolder object) {
        // The listener is told about the new visibility state before the base model handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public MoodOverTimeInsightModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final MoodOverTimeInsightHolder object) {
        // Forwards the visible fractions and pixel sizes to the listener first, then to the base
        // model.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MoodOverTimeInsightModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<MoodOverTimeInsightModel_, MoodOverTimeInsightHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MoodOverTimeInsightModel_ chartData(List<ChartMonth> chartData) {
        // Stores the caller's list itself, not a copy, so editing that list later also changes
        // what equals and hashCode see.
        onMutation();
        this.chartData = chartData;
        return this;
    }

    /**
     * Returns the stored reference; equals, hashCode and toString read chartData through this
     * getter.
     */
    public List<ChartMonth> chartData() {
        return this.chartData;
    }

    /**
     * Each id, layout, span, show and hide override only delegates to the base and narrows the
     * return type, so a chain keeps this model's setters.
     */
    @Override
    public MoodOverTimeInsightModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MoodOverTimeInsightModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MoodOverTimeInsightModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MoodOverTimeInsightModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MoodOverTimeInsightModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MoodOverTimeInsightModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MoodOverTimeInsightModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MoodOverTimeInsightModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public MoodOverTimeInsightModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MoodOverTimeInsightModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MoodOverTimeInsightModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected MoodOverTimeInsightHolder createNewHolder(ViewParent parent) {
        // The parent view is not used to build the holder.
        return new MoodOverTimeInsightHolder();
    }

    @Override
    public MoodOverTimeInsightModel_ reset() {
        // Sets the four listeners and chartData back to null, the value equals and hashCode treat
        // as unset, then lets the base clear its own state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.chartData = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another MoodOverTimeInsightModel_ can be equal, and the base comparison must pass
        // first.
        if (!(o instanceof MoodOverTimeInsightModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MoodOverTimeInsightModel_ that = (MoodOverTimeInsightModel_) o;
        // Listeners are compared by null-ness only: a model with one bind listener equals a model
        // with a different one, so setting a fresh lambda on each build does not by itself count
        // as a change.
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
        // Null-safe comparison: two null lists match, a null and a non-null list do not, and two
        // lists match when List.equals does.
        if (chartData() != null ? !chartData().equals(that.chartData()) : that.chartData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 if set and 0 if not. With base hash h, no listeners
        // and null chartData, the result is h multiplied by 31 five times, that is h times
        // 28629151.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (chartData() != null ? chartData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only chartData is printed; listeners are left out, and the base model's text follows the
        // closing brace.
        return "MoodOverTimeInsightModel_{" +
                "chartData=" + chartData() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used as the layout when layout(int) has not set another one.
        return R.layout.item_insight_mood_over_time;
    }
}
