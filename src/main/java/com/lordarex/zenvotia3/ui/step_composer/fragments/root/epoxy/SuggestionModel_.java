/*
 * Describes one suggestion row for an Epoxy RecyclerView list: a text and a click callback that
 * takes a String. Both are stored on SuggestionModel and set through chainable methods that return
 * this. Every setter first calls Epoxy's onMutation, so a change made after the model has been
 * added to a controller is reported. addTo, handlePreBind and handlePostBind together check that
 * the model's state did not change between being added and being bound. Bind, unbind and
 * visibility events go to optional listeners held here, and equals and hashCode decide when the
 * list diff sees the row as changed.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root.epoxy;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated implementation of {@link SuggestionModel} as an {@link EpoxyModel}.
 */
public class SuggestionModel_ extends SuggestionModel implements GeneratedModel<SuggestionHolder>, SuggestionModelBuilder {
  /**
   * Optional listeners set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; null means no callback, and reset clears all four.
   */
  private OnModelBoundListener<SuggestionModel_, SuggestionHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SuggestionModel_, SuggestionHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SuggestionModel_, SuggestionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SuggestionModel_, SuggestionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SuggestionModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the controller's debug validation, which keeps the state seen at
    // this point so the bind hooks below can compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SuggestionHolder object,
      final int position) {
    // Runs before the view is bound; if a setter ran after addTo, the state no longer matches and
    // this message names that phase.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SuggestionHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model during bind
    // is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuggestionModel_ onBind(
      OnModelBoundListener<SuggestionModel_, SuggestionHolder> listener) {
    // Setting a listener after the model was added to a controller counts as a mutation Epoxy
    // reports, so listeners must be set while building.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuggestionHolder object) {
    // The base unbind runs first, so the listener is called after the model has released the
    // holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SuggestionModel_ onUnbind(
      OnModelUnboundListener<SuggestionModel_, SuggestionHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SuggestionHolder object) {
    // Unlike unbind, the listener is told before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuggestionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuggestionModel_, SuggestionHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SuggestionHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuggestionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuggestionModel_, SuggestionHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuggestionModel_ text(String text) {
    // The write goes straight to the field declared on SuggestionModel; the cast only names that
    // field.
    onMutation();
    ((SuggestionModel) this).text = text;
    return this;
  }

  public String text() {
    return ((SuggestionModel) this).text;
  }

  @Override
  public SuggestionModel_ onClick(Function1<? super String, Unit> onClick) {
    onMutation();
    ((SuggestionModel) this).onClick = onClick;
    return this;
  }

  public Function1<? super String, Unit> onClick() {
    return ((SuggestionModel) this).onClick;
  }

  @Override
  public SuggestionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuggestionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuggestionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuggestionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuggestionModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SuggestionModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuggestionModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SuggestionModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SuggestionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SuggestionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuggestionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SuggestionHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a new, empty SuggestionHolder.
    return new SuggestionHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) was not called on this model.
    return R.layout.item_step_composer_suggestion;
  }

  @Override
  public SuggestionModel_ reset() {
    // Listeners and both SuggestionModel fields go back to null before super.reset clears the base
    // state, so a reused instance starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    ((SuggestionModel) this).text = null;
    ((SuggestionModel) this).onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SuggestionModel_)) return false;
    if (!super.equals(o)) return false;
    SuggestionModel_ that = (SuggestionModel_) o;
    // Listeners are compared only by whether they are set, so replacing one listener with another
    // keeps the models equal and does not make the diff rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    // onClick is compared with its own equals; a Function1 object that does not override equals
    // matches only itself, so a fresh callback object on each build makes the models differ.
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so with only onBind set the four
    // steps turn a base result r into 31*(31*(31*(31*r+1))).
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only text is printed; the callback and listeners are left out, and the base model's string
    // follows the closing brace.
    return "SuggestionModel_{" +
        "text=" + text +
        "}" + super.toString();
  }
}
