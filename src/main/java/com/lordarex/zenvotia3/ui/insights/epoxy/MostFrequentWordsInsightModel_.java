/*
 * Configures the most-frequent-words row from a tile size and a list of String and Integer pairs,
 * and connects it to Epoxy's bind and visibility callbacks. Setters store these two values and up
 * to four optional listeners. addTo records the state at add time, and the pre-bind and post-bind
 * checks fail if it changed before or during binding. equals and hashCode cover tileSize, words
 * and whether each listener is set, so diffing sees a change when either input or a listener's
 * presence changes. reset returns all six fields to null.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import android.util.Size;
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
import java.util.List;
import kotlin.Pair;

/**
 * Sets the tile size and words of MostFrequentWordsInsightModel. Every setter calls onMutation before
 * writing, so a change made after the model has been added to a controller is caught.
 */
public class MostFrequentWordsInsightModel_ extends MostFrequentWordsInsightModel implements GeneratedModel<MostFrequentWordsHolder>, MostFrequentWordsInsightModelBuilder {
    /**
     * Listeners start null and are called only when set; equals and hashCode only look at whether
     * each one is present.
     */
    private OnModelBoundListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Captures the state after the base addTo, giving the later bind checks a baseline to
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final MostFrequentWordsHolder object, final int position) {
        // Throws with this message if a setter ran between adding the model and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final MostFrequentWordsHolder object, int position) {
        // The bind listener is called before the post-bind check, so any change it makes to
        // tileSize or words is reported as happening during the bind call.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public MostFrequentWordsInsightModel_ onBind(
            OnModelBoundListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(MostFrequentWordsHolder object) {
        // Unbind order is the reverse of the visibility callbacks: the base runs first, then the
        // listener.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public MostFrequentWordsInsightModel_ onUnbind(
            OnModelUnboundListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final MostFrequentWordsHolder object) {
        // The listener hears about the visibility state before the base model's own handling.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public MostFrequentWordsInsightModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final MostFrequentWordsHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MostFrequentWordsInsightModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MostFrequentWordsInsightModel_ tileSize(Size tileSize) {
        // Stores the given Size reference; a null tileSize is allowed and compares equal only to
        // another null.
        onMutation();
        this.tileSize = tileSize;
        return this;
    }

    public Size tileSize() {
        return this.tileSize;
    }

    @Override
    public MostFrequentWordsInsightModel_ words(List<Pair<String, Integer>> words) {
        // Keeps the caller's list, not a copy, so editing it after the model is added changes
        // hashCode and can make the bind checks fail.
        onMutation();
        this.words = words;
        return this;
    }

    public List<Pair<String, Integer>> words() {
        return this.words;
    }

    /**
     * Like the other id, layout, span, show and hide overrides below, this only delegates to the
     * base and returns this model, so chained calls keep its type.
     */
    @Override
    public MostFrequentWordsInsightModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MostFrequentWordsInsightModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MostFrequentWordsInsightModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MostFrequentWordsInsightModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MostFrequentWordsInsightModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MostFrequentWordsInsightModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MostFrequentWordsInsightModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MostFrequentWordsInsightModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public MostFrequentWordsInsightModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MostFrequentWordsInsightModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MostFrequentWordsInsightModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected MostFrequentWordsHolder createNewHolder(ViewParent parent) {
        // The holder is built without using the parent view.
        return new MostFrequentWordsHolder();
    }

    @Override
    public MostFrequentWordsInsightModel_ reset() {
        // All four listeners and both inputs go back to null before the base reset, the state
        // equals and hashCode treat as unset.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.tileSize = null;
        this.words = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MostFrequentWordsInsightModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MostFrequentWordsInsightModel_ that = (MostFrequentWordsInsightModel_) o;
        // Null-ness only: models with two different non-null listeners of the same kind still
        // compare equal, so a new lambda per build is not a change.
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
        // Both inputs use a null-safe check: a Size of 100 by 40 equals another 100 by 40, and the
        // lists match when List.equals does, so [("calm", 3)] and [("calm", 4)] differ.
        if (tileSize() != null ? !tileSize().equals(that.tileSize()) : that.tileSize() != null) {
            return false;
        }
        if (words() != null ? !words().equals(that.words()) : that.words() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals in the same order, tileSize before words. With base hash h, no listeners
        // and both inputs null, the six steps give h times 31 to the sixth power, 887503681 times
        // h, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (tileSize() != null ? tileSize().hashCode() : 0);
        result = 31 * result + (words() != null ? words().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints both inputs but no listeners, then appends the base model's text.
        return "MostFrequentWordsInsightModel_{" +
                "tileSize=" + tileSize() +
                ", words=" + words() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Returned as the layout when layout(int) has not chosen another.
        return R.layout.item_insight_most_frequent_words;
    }
}
