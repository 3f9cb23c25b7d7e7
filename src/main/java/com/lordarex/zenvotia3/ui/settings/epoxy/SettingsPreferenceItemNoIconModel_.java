/*
 * Concrete Epoxy model for a settings row drawn from the settings_preference_item_no_icon layout.
 * It keeps most values in the parent class and exposes them through chained setters that return
 * this. Each property setter and listener setter calls onMutation first, so Epoxy can flag changes
 * made after the model was added to a controller, and handlePreBind and handlePostBind check the
 * state again around binding. Four optional lifecycle listeners are stored here and called from
 * the bind, unbind and visibility callbacks. equals and hashCode cover every property but judge
 * listeners only by whether each is set, which is what Epoxy's diffing uses to decide whether a
 * row needs rebinding.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SettingsPreferenceItemNoIconModel_ extends SettingsPreferenceItemNoIconModel implements GeneratedModel<SettingsPreferenceHolder>, SettingsPreferenceItemNoIconModelBuilder {
  /**
   * Optional callback run after each bind; null means none. It is set through onBind and cleared
   * by reset, and, like the three listener fields below, it counts toward equality only by whether
   * it is present.
   */
  private OnModelBoundListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registers the model first, and then addWithDebugValidation records its state so
    // the later validateStateHasNotChangedSinceAdded checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SettingsPreferenceHolder object, final int position) {
    // Runs before the view is bound. A setter called between adding and binding is reported here
    // with this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final SettingsPreferenceHolder object, int position) {
    // The bound listener fires first and the state check runs after it, so a listener that changes
    // this model during binding is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ onBind(
      OnModelBoundListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> listener) {
    // Storing the listener is itself a mutation, so it obeys the same after-add rule as data
    // changes. Passing null removes the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsPreferenceHolder object) {
    // The parent's unbind runs before the listener, so the listener sees the holder after the
    // parent's cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ onUnbind(
      OnModelUnboundListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SettingsPreferenceHolder object) {
    // The listener is told about the new visibility state before the parent handles it; the
    // percent-based callback below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SettingsPreferenceHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ settingId(int settingId) {
    // Stored through the parent's setter. The overload with no argument below reads it back, so
    // each property name works as a getter and setter pair.
    onMutation();
    super.setSettingId(settingId);
    return this;
  }

  public int settingId() {
    return super.getSettingId();
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ titleRes(int titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  public int titleRes() {
    return super.getTitleRes();
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ summaryText(String summaryText) {
    onMutation();
    super.setSummaryText(summaryText);
    return this;
  }

  public String summaryText() {
    return super.getSummaryText();
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ isSelectable(boolean isSelectable) {
    onMutation();
    // isSelectable, isSelected and onClick are written straight to the parent's fields, while the
    // other properties go through parent setters.
    this.isSelectable = isSelectable;
    return this;
  }

  public boolean isSelectable() {
    return isSelectable;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public boolean isSelected() {
    return isSelected;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ iconRes(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  public int iconRes() {
    return super.getIconRes();
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ onClick(Function1<? super Integer, Unit> onClick) {
    onMutation();
    // The function receives an Integer. equals compares it with equals, so passing a different
    // function object makes the model unequal and leads to a rebind.
    this.onClick = onClick;
    return this;
  }

  public Function1<? super Integer, Unit> onClick() {
    return onClick;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return super.getShowDivider();
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ id(long id) {
    // The id overloads and layout, spanSizeOverride, show and hide only forward to the parent and
    // narrow the return type for chaining. None of them calls onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingsPreferenceHolder createNewHolder(ViewParent parent) {
    // Epoxy calls this when it needs a holder for a newly created view. Each call returns a fresh,
    // empty holder.
    return new SettingsPreferenceHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout when layout() has not been given one.
    return R.layout.settings_preference_item_no_icon;
  }

  @Override
  public SettingsPreferenceItemNoIconModel_ reset() {
    // Puts every property and listener of this class back to its default: listeners and onClick to
    // null, ints to 0, strings to null and booleans to false. The parent then resets its own
    // state, so the same instance can be filled again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSettingId(0);
    super.setTitleRes(0);
    super.setTitle(null);
    super.setSummaryText(null);
    isSelectable = false;
    isSelected = false;
    super.setIconRes(0);
    onClick = null;
    super.setShowDivider(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SettingsPreferenceItemNoIconModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingsPreferenceItemNoIconModel_ that = (SettingsPreferenceItemNoIconModel_) o;
    // Listeners count only by presence. Two models with different non-null bound listeners still
    // compare equal, so swapping one listener for another does not cause a rebind.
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
    if (getSettingId() != that.getSettingId()) {
      return false;
    }
    if (getTitleRes() != that.getTitleRes()) {
      return false;
    }
    // Null-safe comparison: two null titles are equal, but a null and a non-null title are not.
    // summaryText and onClick are compared the same way.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSummaryText() != null ? !getSummaryText().equals(that.getSummaryText()) : that.getSummaryText() != null) {
      return false;
    }
    if (isSelectable != that.isSelectable) {
      return false;
    }
    if (isSelected != that.isSelected) {
      return false;
    }
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field, so equal models hash alike. Each listener adds only 1 or 0
    // for presence: starting from the parent's value h, a set bound listener gives 31*h+1 and an
    // unset one gives 31*h.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getSettingId();
    result = 31 * result + getTitleRes();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSummaryText() != null ? getSummaryText().hashCode() : 0);
    result = 31 * result + (isSelectable ? 1 : 0);
    result = 31 * result + (isSelected ? 1 : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the data properties and leaves out the listeners and onClick. The parent's text
    // is appended after the closing brace.
    return "SettingsPreferenceItemNoIconModel_{"
        + "settingId=" + getSettingId()
        + ", titleRes=" + getTitleRes()
        + ", title=" + getTitle()
        + ", summaryText=" + getSummaryText()
        + ", isSelectable=" + isSelectable
        + ", isSelected=" + isSelected
        + ", iconRes=" + getIconRes()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }
}
