/*
 * Describes one text-suggestion row for an Epoxy list. It stores a title, a remove callback, a
 * drag-start callback and an edit-mode flag, which are fields of SettingsItemTextSuggestionModel,
 * plus four optional lifecycle listeners, and it defaults to the settings_text_suggestion_item
 * layout. Controllers chain the builder setters, each of which calls onMutation before writing so
 * the base class can detect changes made after the model was added. addTo registers the model, and
 * the pre- and post-bind hooks check that its state did not change between adding and binding or
 * during binding. equals and hashCode decide whether Epoxy treats a rebuilt model as unchanged,
 * and so whether the row is rebound.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions.epoxy;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class SettingsItemTextSuggestionModel_ extends SettingsItemTextSuggestionModel implements GeneratedModel<SettingsItemTextSuggestionHolder>, SettingsItemTextSuggestionModelBuilder {
  /**
   * Optional callback run after each bind; null means none. Only whether it is set, not which
   * listener it is, counts in equals and hashCode.
   */
  private OnModelBoundListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // When debug validation is enabled, this records the model's hash at add time, and both bind
    // hooks later compare against that value.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SettingsItemTextSuggestionHolder object, final int position) {
    // Runs before the holder is bound, so a change made after addTo but before binding is reported
    // with this message and the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SettingsItemTextSuggestionHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that mutates the model also fails
      // the "during the bind call" validation.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SettingsItemTextSuggestionModel_ onBind(
      OnModelBoundListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> listener) {
    // onMutation comes before the write. Because a listener's presence feeds hashCode, setting one
    // after the model was added changes the hash the bind checks compare.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsItemTextSuggestionHolder object) {
    // The base unbind runs first, so the listener sees the holder after the base class has
    // finished unbinding it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsItemTextSuggestionModel_ onUnbind(
      OnModelUnboundListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SettingsItemTextSuggestionHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told about the new state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsItemTextSuggestionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SettingsItemTextSuggestionHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SettingsItemTextSuggestionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsItemTextSuggestionModel_ title(String title) {
    onMutation();
    // title takes part in equals, hashCode and toString, so changing it makes the model unequal to
    // the previous build and the row is rebound.
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public SettingsItemTextSuggestionModel_ onRemoveClick(Function0<Unit> onRemoveClick) {
    onMutation();
    // Compared with equals, so passing a new function object on each build makes otherwise
    // identical models unequal unless that object defines its own equality.
    this.onRemoveClick = onRemoveClick;
    return this;
  }

  public Function0<Unit> onRemoveClick() {
    return onRemoveClick;
  }

  @Override
  public SettingsItemTextSuggestionModel_ onStartDragging(
      Function1<? super EpoxyModel<?>, Unit> onStartDragging) {
    onMutation();
    // Same equality rule as onRemoveClick: a new function object here on each build also defeats
    // the unchanged-model check.
    this.onStartDragging = onStartDragging;
    return this;
  }

  public Function1<? super EpoxyModel<?>, Unit> onStartDragging() {
    return onStartDragging;
  }

  @Override
  public SettingsItemTextSuggestionModel_ isEditMode(boolean isEditMode) {
    onMutation();
    this.isEditMode = isEditMode;
    return this;
  }

  public boolean isEditMode() {
    return isEditMode;
  }

  @Override
  public SettingsItemTextSuggestionModel_ id(long id) {
    // Each id overload delegates to the base class and returns this typed as the subclass, so a
    // chain can continue with this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public SettingsItemTextSuggestionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsItemTextSuggestionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsItemTextSuggestionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsItemTextSuggestionModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsItemTextSuggestionModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsItemTextSuggestionModel_ layout(int layoutRes) {
    // Overrides the resource from getDefaultLayout for this model.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsItemTextSuggestionModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public SettingsItemTextSuggestionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsItemTextSuggestionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsItemTextSuggestionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingsItemTextSuggestionHolder createNewHolder(ViewParent parent) {
    // Returns a new holder on each call; the parent is not consulted.
    return new SettingsItemTextSuggestionHolder();
  }

  @Override
  public SettingsItemTextSuggestionModel_ reset() {
    // Clears every listener and property this class declares back to its default before the base
    // reset, so a reused model starts from the same state as a new one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.onRemoveClick = null;
    this.onStartDragging = null;
    this.isEditMode = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
    {
      return true;
    }
    if (!(o instanceof SettingsItemTextSuggestionModel_))
    {
      return false;
    }
    if (!super.equals(o))
    {
      return false;
    }
    SettingsItemTextSuggestionModel_ that = (SettingsItemTextSuggestionModel_) o;
    // Listeners compare by presence only. Two models whose bound listeners are different objects
    // but both non-null are equal, so replacing one listener with another does not cause a rebind.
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
    if (title != null ? !title.equals(that.title) : that.title != null)
    {
      return false;
    }
    if (onRemoveClick != null ? !onRemoveClick.equals(that.onRemoveClick) : that.onRemoveClick != null)
    {
      return false;
    }
    if (onStartDragging != null ? !onStartDragging.equals(that.onStartDragging) : that.onStartDragging != null)
    {
      return false;
    }
    // isEditMode is compared last; flipping it alone is enough to make two models unequal.
    if (isEditMode != that.isEditMode)
    {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. With super's hash h and only the bound listener
    // set, result is 31*h+1 after this step, and then 31*(31*h+1) after the next step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onRemoveClick != null ? onRemoveClick.hashCode() : 0);
    result = 31 * result + (onStartDragging != null ? onStartDragging.hashCode() : 0);
    result = 31 * result + (isEditMode ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only title and edit mode are printed; the callbacks and listeners are left out.
    return "SettingsItemTextSuggestionModel_{" +
        "title=" + title +
        ", isEditMode=" + isEditMode +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout() has set a different resource on this model.
    return R.layout.settings_text_suggestion_item;
  }
}
