/*
 * Epoxy list model for the average-mood insight card, adding listeners, change tracking and
 * builder setters on top of AverageMoodInsightModel. Setters call onMutation before they change
 * state. addTo records the model through addWithDebugValidation, and the bind hooks later check
 * that the state was not altered after adding or during bind. Bound, unbound and visibility
 * callbacks go to optional listeners stored here. equals and hashCode cover the two moods and only
 * whether each listener is set, which feeds Epoxy's diffing.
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

public class AverageMoodInsightModel_ extends AverageMoodInsightModel implements GeneratedModel<AverageMoodHolder>, AverageMoodInsightModelBuilder {
  /**
   * Optional callbacks, null when unset; reset clears all four.
   */
  private OnModelBoundListener<AverageMoodInsightModel_, AverageMoodHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AverageMoodInsightModel_, AverageMoodHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AverageMoodInsightModel_, AverageMoodHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AverageMoodInsightModel_, AverageMoodHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state at add time so that the bind hooks can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AverageMoodHolder object,
      final int position) {
    // Runs before binding and checks that the model's state has not changed since it was added to
    // the controller; the message names this case.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AverageMoodHolder object, int position) {
    // The bound listener runs after the holder is bound, then the state is checked again, so a
    // listener or bind that mutates the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AverageMoodInsightModel_ onBind(
      OnModelBoundListener<AverageMoodInsightModel_, AverageMoodHolder> listener) {
    // onMutation comes before the assignment so Epoxy can flag a change made after the model was
    // added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AverageMoodHolder object) {
    // The base unbind runs before the listener, the reverse of the visibility callbacks, which
    // notify the listener before calling the base.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AverageMoodInsightModel_ onUnbind(
      OnModelUnboundListener<AverageMoodInsightModel_, AverageMoodHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AverageMoodHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AverageMoodInsightModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AverageMoodInsightModel_, AverageMoodHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AverageMoodHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AverageMoodInsightModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AverageMoodInsightModel_, AverageMoodHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AverageMoodInsightModel_ lastWeekMood(Integer lastWeekMood) {
    onMutation();
    // Goes through the base setter rather than a field, so any logic in AverageMoodInsightModel
    // still applies; the no-argument overload below reads the value back.
    super.setLastWeekMood(lastWeekMood);
    return this;
  }

  public Integer lastWeekMood() {
    return super.getLastWeekMood();
  }

  @Override
  public AverageMoodInsightModel_ thisWeekMood(Integer thisWeekMood) {
    onMutation();
    super.setThisWeekMood(thisWeekMood);
    return this;
  }

  public Integer thisWeekMood() {
    return super.getThisWeekMood();
  }

  @Override
  public AverageMoodInsightModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AverageMoodInsightModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AverageMoodInsightModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AverageMoodInsightModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AverageMoodInsightModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AverageMoodInsightModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AverageMoodInsightModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AverageMoodInsightModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AverageMoodInsightModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AverageMoodInsightModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AverageMoodInsightModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AverageMoodHolder createNewHolder(ViewParent parent) {
    // The parent is ignored; each holder starts empty and is attached to the inflated view by
    // Epoxy.
    return new AverageMoodHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout() was never called on this model.
    return R.layout.item_insight_average_mood;
  }

  @Override
  public AverageMoodInsightModel_ reset() {
    // Returns the model to its default state: the listeners and both moods become null before the
    // base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setLastWeekMood(null);
    super.setThisWeekMood(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AverageMoodInsightModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AverageMoodInsightModel_ that = (AverageMoodInsightModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so swapping one
    // non-null lambda for another leaves two models equal and Epoxy sees no change.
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
    // Null-safe comparison: two null moods are equal, but null against a value is not. For
    // example, moods 3 and 5 against 3 and 5 match, while 3 and null against 3 and 5 do not.
    if (getLastWeekMood() != null ? !getLastWeekMood().equals(that.getLastWeekMood()) : that.getLastWeekMood() != null) {
      return false;
    }
    if (getThisWeekMood() != null ? !getThisWeekMood().equals(that.getThisWeekMood()) : that.getThisWeekMood() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by hashing each listener as 1 if set and 0 if not; null moods hash as 0, so
    // the result stays consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getLastWeekMood() != null ? getLastWeekMood().hashCode() : 0);
    result = 31 * result + (getThisWeekMood() != null ? getThisWeekMood().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the two moods, then appends the base model's string.
    return "AverageMoodInsightModel_{" +
        "lastWeekMood=" + getLastWeekMood() +
        ", thisWeekMood=" + getThisWeekMood() +
        "}" + super.toString();
  }
}
