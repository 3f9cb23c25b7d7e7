/*
 * Describes one settings switch row with a title, a setting id, a selected flag, an optional
 * divider and a click callback, for use in an Epoxy list; by default it uses the no-icon switch
 * layout. Every property setter calls onMutation before writing and returns the model, so calls
 * can be chained while the model is still being built. Once the model is added to a controller,
 * validateStateHasNotChangedSinceAdded is called before and after binding to catch changes made
 * too late. Bound, unbound and visibility listeners are optional and run around the parent's own
 * handling. equals and hashCode compare the listeners only by whether each one is set.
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

public class SettingsPreferenceItemSwitchModelNoIcon_ extends SettingsPreferenceItemSwitchModelNoIcon implements GeneratedModel<SettingsPreferenceSwitchHolder>, SettingsPreferenceItemSwitchModelNoIconBuilder {
  /**
   * Each listener field stays null until its matching onBind, onUnbind or
   * onVisibilityStateChanged/onVisibilityChanged setter is called, and reset sets it back to null;
   * null means the callback is skipped.
   */
  private OnModelBoundListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent's addTo runs first, then addWithDebugValidation; the later
    // validateStateHasNotChangedSinceAdded calls compare against the state recorded at this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SettingsPreferenceSwitchHolder object, final int position) {
    // Catches property changes made after the model was added but before the view was bound, and
    // passes the position so the error can show it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SettingsPreferenceSwitchHolder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model's
    // properties fails the same check as the bind call itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ onBind(
      OnModelBoundListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> listener) {
    // onMutation comes before the write so that a model already added to a controller can be
    // rejected before its state changes; all builder setters below follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsPreferenceSwitchHolder object) {
    // The parent unbinds the holder first, so the unbound listener sees the holder after the
    // parent's cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ onUnbind(
      OnModelUnboundListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SettingsPreferenceSwitchHolder object) {
    // The listener gets the visibility state before the parent's handling runs; the same order
    // holds in onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SettingsPreferenceSwitchHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ settingId(int settingId) {
    onMutation();
    super.setSettingId(settingId);
    return this;
  }

  public int settingId() {
    return super.getSettingId();
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ titleRes(int titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  public int titleRes() {
    return super.getTitleRes();
  }

  /**
   * isSelected is written straight to the inherited field, while the other properties go through
   * the parent's setters, but onMutation still runs first.
   */
  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public boolean isSelected() {
    return isSelected;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ iconRes(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  public int iconRes() {
    return super.getIconRes();
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ onClick(Function1<? super Integer, Unit> onClick) {
    onMutation();
    // The callback takes an Integer; a null value clears it, and equals and hashCode then treat
    // onClick as absent.
    this.onClick = onClick;
    return this;
  }

  public Function1<? super Integer, Unit> onClick() {
    return onClick;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return super.getShowDivider();
  }

  /**
   * These id, layout, show and hide overloads only forward to the parent and return this with the
   * narrower type, so chained calls keep access to this model's own setters.
   */
  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingsPreferenceSwitchHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each holder starts empty and gets its views when Epoxy binds
    // it.
    return new SettingsPreferenceSwitchHolder();
  }

  @Override
  public SettingsPreferenceItemSwitchModelNoIcon_ reset() {
    // Brings the model back to its defaults: listeners and onClick become null, ids and resource
    // ids become 0, and isSelected and showDivider become false. The parent's reset then runs
    // last.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSettingId(0);
    super.setTitleRes(0);
    isSelected = false;
    super.setIconRes(0);
    onClick = null;
    super.setShowDivider(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // A plain parent-class instance is never equal, even if its properties match.
    if (!(o instanceof SettingsPreferenceItemSwitchModelNoIcon_)) return false;
    if (!super.equals(o)) return false;
    SettingsPreferenceItemSwitchModelNoIcon_ that = (SettingsPreferenceItemSwitchModelNoIcon_) o;
    // Listeners count only as set or not set, so two models whose listeners are different objects
    // still compare equal; changing just a listener does not make the model unequal.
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
    // Ints and booleans are compared by value, in the same order that hashCode folds them in.
    if (getSettingId() != that.getSettingId()) {
      return false;
    }
    if (getTitleRes() != that.getTitleRes()) {
      return false;
    }
    if (isSelected != that.isSelected) {
      return false;
    }
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    // A null onClick matches only another null; otherwise the function's own equals decides, so a
    // different callback instance is unequal unless its equals says otherwise.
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
    // Starts from the parent's hash and folds in each field with the factor 31, matching the
    // fields used by equals; for example, a parent hash h with only the bound listener set gives
    // 31*h+1 after the first step.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + getSettingId();
    _result = 31 * _result + getTitleRes();
    _result = 31 * _result + (isSelected ? 1 : 0);
    _result = 31 * _result + getIconRes();
    // A null onClick adds 0, which is consistent with equals treating two null callbacks as equal.
    _result = 31 * _result + (onClick != null ? onClick.hashCode() : 0);
    _result = 31 * _result + (getShowDivider() ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the value properties are listed; the listeners and onClick are left out, and the
    // parent's description is added after the closing brace.
    return "SettingsPreferenceItemSwitchModelNoIcon_{"
        + "settingId=" + getSettingId()
        + ", titleRes=" + getTitleRes()
        + ", isSelected=" + isSelected
        + ", iconRes=" + getIconRes()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever no layout was set through layout(int), so a caller can replace this row's
    // layout without a new model class.
    return R.layout.settings_preference_item_no_icon_switch;
  }
}
