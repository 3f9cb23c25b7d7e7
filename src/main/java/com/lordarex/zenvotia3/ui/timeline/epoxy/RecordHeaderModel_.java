/*
 * Acts as the concrete Epoxy model for the timeline record header. Its chainable setters store
 * text, a string resource and optional lifecycle listeners, and each state setter calls onMutation
 * first. Epoxy drives the model through addTo, handlePreBind, handlePostBind, the visibility
 * callbacks and unbind, and each event is passed to the matching listener when one is set. equals
 * and hashCode cover text, textRes and which listeners are present, and Epoxy uses them to decide
 * whether an item must be rebound.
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

public class RecordHeaderModel_ extends RecordHeaderModel implements GeneratedModel<RecordHeaderHolder>, RecordHeaderModelBuilder {
  /**
   * The four listener fields stay null until their setter is called. Every callback checks for
   * null before calling one, and reset sets them back to null.
   */
  private OnModelBoundListener<RecordHeaderModel_, RecordHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecordHeaderModel_, RecordHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RecordHeaderModel_, RecordHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RecordHeaderModel_, RecordHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the bind hooks can later check that it has
    // not changed.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecordHeaderHolder object,
      final int position) {
    // Fails if the model's state differs from what was recorded at add time. This catches edits
    // made after the controller took the model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecordHeaderHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the listener, so a bound listener that edits the model is reported
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecordHeaderModel_ onBind(
      OnModelBoundListener<RecordHeaderModel_, RecordHeaderHolder> listener) {
    // onMutation runs before the field is written. A change to a model that is already added is
    // therefore rejected before any state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecordHeaderHolder object) {
    // The base unbind runs first, so the listener sees the holder after the base cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecordHeaderModel_ onUnbind(
      OnModelUnboundListener<RecordHeaderModel_, RecordHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final RecordHeaderHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener hears about the new visibility state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecordHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecordHeaderModel_, RecordHeaderHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RecordHeaderHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RecordHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RecordHeaderModel_, RecordHeaderHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecordHeaderModel_ text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * Plain getter with no onMutation call, so it can be read on a model that is already added.
   */
  public String text() {
    return super.getText();
  }

  @Override
  public RecordHeaderModel_ textRes(Integer textRes) {
    onMutation();
    super.setTextRes(textRes);
    return this;
  }

  public Integer textRes() {
    return super.getTextRes();
  }

  /**
   * The id overloads only pass through to the base class. They narrow the return type so that
   * chained calls keep the RecordHeaderModel_ type.
   */
  @Override
  public RecordHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecordHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecordHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecordHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecordHeaderModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RecordHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecordHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecordHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecordHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecordHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecordHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RecordHeaderHolder createNewHolder(ViewParent parent) {
    // Every new view holder is a fresh RecordHeaderHolder, and the parent view is not used.
    return new RecordHeaderHolder();
  }

  @Override
  public RecordHeaderModel_ reset() {
    // Clears every field this class adds before the base reset runs. A reused model therefore
    // starts with no listeners, text or textRes.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setTextRes(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecordHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecordHeaderModel_ that = (RecordHeaderModel_) o;
    // Listeners are compared only by whether they are set. Two models with different non-null
    // bound listeners are equal, so swapping one listener for another does not by itself make the
    // item count as changed.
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
    // Null-safe comparison: two nulls match, but a null and a value do not.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (getTextRes() != null ? !getTextRes().equals(that.getTextRes()) : that.getTextRes() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if it is set and 0 if not, matching equals. For example, with base hash
    // h and only the bound listener set, the four steps give h*31^4 + 31^3.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getTextRes() != null ? getTextRes().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only text and textRes, then the base class's string. Listeners are left out.
    return "RecordHeaderModel_{" +
        "text=" + getText() +
        ", textRes=" + getTextRes() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout(int) is not called.
    return R.layout.timeline_record_header_item;
  }
}
