/*
 * Completes SettingsFooterItemModel as an Epoxy row: it adds fluent setters that return this typed
 * class, four optional lifecycle listeners, the default settings_footer_item layout and holder
 * creation. Every listener setter calls onMutation before storing its value. addTo and the two
 * bind hooks run Epoxy's debug check that the model's state did not change after it was added.
 * equals and hashCode count only whether each listener is set, not which one, so a fresh listener
 * instance alone does not make Epoxy see a changed row.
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

/**
 * Generated model for the settings footer row; it has no attributes of its own.
 */
public class SettingsFooterItemModel_ extends SettingsFooterItemModel
    implements GeneratedModel<SettingsFooterHolder>, SettingsFooterItemModelBuilder {
  /**
   * The four listener fields are null until set and are cleared by reset; each is invoked only
   * when non-null.
   */
  private OnModelBoundListener<SettingsFooterItemModel_, SettingsFooterHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SettingsFooterItemModel_, SettingsFooterHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SettingsFooterItemModel_, SettingsFooterHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SettingsFooterItemModel_, SettingsFooterHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo so the debug validation starts from the model as it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SettingsFooterHolder object,
      final int position) {
    // Fails if any attribute changed between addTo and binding, because Epoxy's diff would
    // otherwise be working from stale state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SettingsFooterHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that mutates the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SettingsFooterItemModel_ onBind(
      OnModelBoundListener<SettingsFooterItemModel_, SettingsFooterHolder> listener) {
    // onMutation comes before the write so that, with debug validation on, Epoxy can reject
    // changes to a model already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsFooterHolder object) {
    // The superclass unbinds first, and the unbound listener sees the holder afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsFooterItemModel_ onUnbind(
      OnModelUnboundListener<SettingsFooterItemModel_, SettingsFooterHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SettingsFooterHolder object) {
    // The listener is told before the superclass handles the state change; onVisibilityChanged
    // below follows the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsFooterItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsFooterItemModel_, SettingsFooterHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SettingsFooterHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SettingsFooterItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsFooterItemModel_, SettingsFooterHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }


  @Override
  public SettingsFooterItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsFooterItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsFooterItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsFooterItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsFooterItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsFooterItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsFooterItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsFooterItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsFooterItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsFooterItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsFooterItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout is set through layout(int).
    return R.layout.settings_footer_item;
  }

  @Override
  protected SettingsFooterHolder createNewHolder(ViewParent parent) {
    // Returns an unattached holder; Epoxy binds it to the inflated view afterwards.
    return new SettingsFooterHolder();
  }

  @Override
  public SettingsFooterItemModel_ reset() {
    // Clears the listeners before the superclass reset, so for this class's own fields a reset
    // model compares equal to a fresh one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingsFooterItemModel_)) {
      return false;
    }
    // Superclass fields such as id and layout decide first; only then are the listeners compared.
    if (!super.equals(o)) return false;
    SettingsFooterItemModel_ that = (SettingsFooterItemModel_) o;
    // Only presence is compared: two models that each have a different non-null bound listener are
    // equal, but a model with one and a model without one are not.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply by 31. With super hash h and only the
    // bound listener set, the result is h*31^4 + 31^3, that is h*923521 + 29791, wrapping on int
    // overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because this model declares no attributes; the superclass text
    // follows.
    return "SettingsFooterItemModel_{" +
        "}" + super.toString();
  }
}
