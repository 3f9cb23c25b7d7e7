/*
 * Declares the chained setters for the no-icon switch row, method for method the same as
 * SettingsPreferenceItemSwitchModelBuilder: id and layout options, span size, the row's values and
 * four lifecycle listeners. Each method returns this builder so calls can be chained. Only the
 * listener type parameters differ: they name SettingsPreferenceItemSwitchModelNoIcon_ while
 * keeping the same SettingsPreferenceSwitchHolder, so both switch variants share one holder type.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for SettingsPreferenceItemSwitchModelNoIcon_. Its functions correspond to the properties in the model.
 */
@EpoxyBuildScope
public interface SettingsPreferenceItemSwitchModelNoIconBuilder {
  /**
   * Each id overload sets the model's id from numbers, strings or a string plus a number.
   */
  SettingsPreferenceItemSwitchModelNoIconBuilder id(long id);

  SettingsPreferenceItemSwitchModelNoIconBuilder id(long id1, long id2);

  SettingsPreferenceItemSwitchModelNoIconBuilder id(CharSequence key);

  SettingsPreferenceItemSwitchModelNoIconBuilder id(CharSequence key, CharSequence... otherKeys);

  SettingsPreferenceItemSwitchModelNoIconBuilder id(CharSequence key, long id);

  SettingsPreferenceItemSwitchModelNoIconBuilder id(Number... ids);

  SettingsPreferenceItemSwitchModelNoIconBuilder layout(int layoutRes);

  SettingsPreferenceItemSwitchModelNoIconBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SettingsPreferenceItemSwitchModelNoIconBuilder settingId(int settingId);

  SettingsPreferenceItemSwitchModelNoIconBuilder titleRes(int titleRes);

  SettingsPreferenceItemSwitchModelNoIconBuilder isSelected(boolean isSelected);

  /**
   * iconRes is still offered here, matching the switch builder's list of setters.
   */
  SettingsPreferenceItemSwitchModelNoIconBuilder iconRes(int iconRes);

  SettingsPreferenceItemSwitchModelNoIconBuilder onClick(Function1<? super Integer, Unit> onClick);

  SettingsPreferenceItemSwitchModelNoIconBuilder showDivider(boolean showDivider);

  /**
   * The bound, unbound and visibility listeners receive this variant's model type together with
   * the shared switch holder.
   */
  SettingsPreferenceItemSwitchModelNoIconBuilder onBind(
      OnModelBoundListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> listener);

  SettingsPreferenceItemSwitchModelNoIconBuilder onUnbind(
      OnModelUnboundListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> listener);

  SettingsPreferenceItemSwitchModelNoIconBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> listener);

  SettingsPreferenceItemSwitchModelNoIconBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsPreferenceItemSwitchModelNoIcon_, SettingsPreferenceSwitchHolder> listener);
}
