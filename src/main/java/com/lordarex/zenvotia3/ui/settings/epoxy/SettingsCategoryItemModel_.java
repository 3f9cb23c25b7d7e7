/*
 * Epoxy list model for one settings category row. It adds chainable setters for the row's text
 * resource, id, layout and span, and holds four optional listeners for bind, unbind and visibility
 * events. A controller adds the model through addTo, and Epoxy later binds it: handlePreBind and
 * handlePostBind check that the model has not changed since it was added, and post-bind also runs
 * the bound listener. Every setter that changes this class's own state calls onMutation first.
 * equals and hashCode cover the text resource and which listeners are set, so a change in either
 * makes Epoxy see a different model.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy;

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

public class SettingsCategoryItemModel_ extends SettingsCategoryItemModel
    implements GeneratedModel<SettingsCategoryHolder>, SettingsCategoryItemModelBuilder {
  /**
   * Equality looks only at whether each of these four fields is null, never at which listener it
   * holds. Swapping one non-null listener for another therefore does not mark the model as
   * changed.
   */
  private OnModelBoundListener<SettingsCategoryItemModel_, SettingsCategoryHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SettingsCategoryItemModel_, SettingsCategoryHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SettingsCategoryItemModel_, SettingsCategoryHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SettingsCategoryItemModel_, SettingsCategoryHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the model is registered with the controller and records the state that
    // validateStateHasNotChangedSinceAdded later compares against in both bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SettingsCategoryHolder object,
      final int position) {
    // Runs before the view is bound. It fails if the model changed after addTo, and the position
    // identifies which model failed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SettingsCategoryHolder object, int position) {
    // The bound listener is optional. With none set, post-bind goes straight to the second check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener has run, so a change made by the listener or by the bind itself
    // is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SettingsCategoryItemModel_ onBind(
      OnModelBoundListener<SettingsCategoryItemModel_, SettingsCategoryHolder> listener) {
    // onMutation runs before the field changes, so a model that may no longer be modified stops
    // here with its old listener intact. The other three listener setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsCategoryHolder object) {
    // The unbound listener runs after the base unbind has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsCategoryItemModel_ onUnbind(
      OnModelUnboundListener<SettingsCategoryItemModel_, SettingsCategoryHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SettingsCategoryHolder object) {
    // Here the listener runs before the base handler, the opposite order to unbind.
    // onVisibilityChanged below follows the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsCategoryItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsCategoryItemModel_, SettingsCategoryHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SettingsCategoryHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SettingsCategoryItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsCategoryItemModel_, SettingsCategoryHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The string resource for the category text.
   */
  @Override
  public SettingsCategoryItemModel_ textRes(int textRes) {
    // Marks the mutation, then stores the string resource id in the base class. After reset the
    // value is 0.
    onMutation();
    super.setTextRes(textRes);
    return this;
  }

  /**
   * Getter with the same name as the setter, reading the value held by the base class.
   */
  public int textRes() {
    return super.getTextRes();
  }

  @Override
  public SettingsCategoryItemModel_ id(long id) {
    // The id setters do not call onMutation here. They only narrow the return type, so chained
    // calls keep this class's builder methods.
    super.id(id);
    return this;
  }

  @Override
  public SettingsCategoryItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsCategoryItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsCategoryItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsCategoryItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsCategoryItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsCategoryItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsCategoryItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsCategoryItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsCategoryItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsCategoryItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when no layout(int) is given.
    return R.layout.settings_category_item;
  }

  @Override
  protected SettingsCategoryHolder createNewHolder(ViewParent parent) {
    // The holder starts empty. The parent view is not used.
    return new SettingsCategoryHolder();
  }

  @Override
  public SettingsCategoryItemModel_ reset() {
    // Clears all four listeners and sets the text resource to 0 before the base reset, returning
    // the model to an unset state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTextRes(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingsCategoryItemModel_)) {
      return false;
    }
    // Base equality must hold first. After it, this class compares listener presence and the text
    // resource.
    if (!super.equals(o)) return false;
    SettingsCategoryItemModel_ that = (SettingsCategoryItemModel_) o;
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
    if (getTextRes() != that.getTextRes()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and the text resource adds its id, so equal models
    // hash equally. Example: base hash h, only the bound listener set and text resource r gives
    // ((((31h+1)·31+0)·31+0)·31+0)·31+r, with int overflow wrapping silently.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getTextRes();
    return result;
  }

  @Override
  public String toString() {
    // Of this class's fields, only the text resource is printed, followed by the base description.
    // The listeners are not shown.
    return "SettingsCategoryItemModel_{" +
        "textRes=" + getTextRes() +
        "}" + super.toString();
  }
}
