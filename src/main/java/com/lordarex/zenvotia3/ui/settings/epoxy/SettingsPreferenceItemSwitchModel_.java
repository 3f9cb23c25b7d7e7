/*
 * Describes one settings row with a switch as an Epoxy model, adding a chainable builder and
 * listener hooks on top of SettingsPreferenceItemSwitchModel. Each setter calls onMutation before
 * writing a field and returns this, so calls can chain while Epoxy can still refuse changes once
 * the model has been added to a controller. Bind, unbind and visibility callbacks are kept in
 * private fields and run around the matching superclass calls. equals and hashCode decide whether
 * Epoxy treats two builds of the row as the same, and hashCode also backs the debug check that the
 * model was not changed after it was added.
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

public class SettingsPreferenceItemSwitchModel_ extends SettingsPreferenceItemSwitchModel
    implements GeneratedModel<SettingsPreferenceSwitchHolder>, SettingsPreferenceItemSwitchModelBuilder {
  /**
   * Optional callback run after each bind. Equality only checks whether it is set, not which
   * listener it is.
   */
  private OnModelBoundListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first. addWithDebugValidation then records the model's state
    // so later checks can detect changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SettingsPreferenceSwitchHolder object, final int position) {
    // Compares the current hashCode with the one recorded in addTo, so any field changed after
    // adding causes a failure before the view is filled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SettingsPreferenceSwitchHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes this model is caught
      // by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ onBind(
      OnModelBoundListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> listener) {
    // The listener counts as model state (hashCode includes whether it is set), so changing it
    // goes through onMutation like any other setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsPreferenceSwitchHolder object) {
    // The superclass unbinds first, so the listener sees the holder after its own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ onUnbind(
      OnModelUnboundListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SettingsPreferenceSwitchHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Unlike unbind, the listener here runs before the superclass handles the same event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> listener) {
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
  public SettingsPreferenceItemSwitchModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ settingId(int settingId) {
    onMutation();
    // Writes through the superclass setter. The getter below reads through the matching superclass
    // getter, so both stay tied to the same stored value.
    super.setSettingId(settingId);
    return this;
  }

  public int settingId() {
    return super.getSettingId();
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ titleRes(int titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  public int titleRes() {
    return super.getTitleRes();
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ isSelected(boolean isSelected) {
    onMutation();
    // isSelected and onClick are written as fields directly rather than through superclass
    // setters.
    this.isSelected = isSelected;
    return this;
  }

  public boolean isSelected() {
    return isSelected;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ iconRes(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  public int iconRes() {
    return super.getIconRes();
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ onClick(Function1<? super Integer, Unit> onClick) {
    onMutation();
    // onClick takes the setting id (an Integer) and is compared with its own equals. A new
    // function object on each build whose class does not define equality makes the row differ and
    // be rebound.
    this.onClick = onClick;
    return this;
  }

  public Function1<? super Integer, Unit> onClick() {
    return onClick;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return super.getShowDivider();
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ id(long id) {
    // Each id overload passes the id through to the base model and returns this as the subclass
    // type, so a chain can continue with the setters above. Epoxy uses the id to match models
    // between builds.
    super.id(id);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ layout(int layoutRes) {
    // Overrides the layout from getDefaultLayout for this instance only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingsPreferenceSwitchHolder createNewHolder(ViewParent parent) {
    // Epoxy asks for a new holder for each view it creates for this model, so holders are never
    // shared.
    return new SettingsPreferenceSwitchHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout was called with another resource.
    return R.layout.settings_preference_item_switch;
  }

  @Override
  public SettingsPreferenceItemSwitchModel_ reset() {
    // Clears every listener and every field to null, 0 or false before the superclass resets its
    // own state, leaving the model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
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
    if (!(o instanceof SettingsPreferenceItemSwitchModel_)) return false;
    // The superclass compares base state such as id and layout before the fields below are
    // checked.
    if (!super.equals(o)) return false;
    SettingsPreferenceItemSwitchModel_ that = (SettingsPreferenceItemSwitchModel_) o;
    // Listeners match only on whether they are set. Two models with different bound listeners,
    // both non-null, still count as equal and are not rebound.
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
    if (isSelected != that.isSelected) {
      return false;
    }
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    // A null-safe comparison: two null values match, and a null on only one side does not.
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
    // Folds each field into the result with the usual 31 multiplier. For example, with a
    // superclass hash of 2 and only the bound listener set, the result after the first step is
    // 31*2+1 = 63. Listeners contribute 1 or 0 depending only on whether they are set, matching
    // equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getSettingId();
    result = 31 * result + getTitleRes();
    result = 31 * result + (isSelected ? 1 : 0);
    result = 31 * result + getIconRes();
    // onClick adds its own hashCode, so replacing it with a function object that hashes
    // differently changes the value that the add-time debug check compares.
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the value fields and then the superclass text. Listeners and onClick are left out.
    return "SettingsPreferenceItemSwitchModel_{" +
        "settingId=" + getSettingId() +
        ", titleRes=" + getTitleRes() +
        ", isSelected=" + isSelected +
        ", iconRes=" + getIconRes() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
