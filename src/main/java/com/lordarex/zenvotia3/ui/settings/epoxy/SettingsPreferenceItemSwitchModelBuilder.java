/*
 * Declares the chained setters for a settings row with a switch. They cover the model's id, layout
 * and span size, its values (settingId, titleRes, isSelected, iconRes, onClick, showDivider) and
 * four lifecycle listeners. Each method returns the builder so calls can be strung together. The
 * listener types are tied to SettingsPreferenceItemSwitchModel_ and
 * SettingsPreferenceSwitchHolder, so a callback receives those exact types.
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
 * Builder for SettingsPreferenceItemSwitchModel_. Its functions correspond to the properties in the model.
 */
@EpoxyBuildScope
public interface SettingsPreferenceItemSwitchModelBuilder {
  /**
   * The six id overloads offer different ways to form the model's id: one number, a pair of
   * numbers, strings, a string plus a number, or any list of numbers.
   */
  SettingsPreferenceItemSwitchModelBuilder id(long id);

  SettingsPreferenceItemSwitchModelBuilder id(long id1, long id2);

  SettingsPreferenceItemSwitchModelBuilder id(CharSequence key);

  SettingsPreferenceItemSwitchModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SettingsPreferenceItemSwitchModelBuilder id(CharSequence key, long id);

  SettingsPreferenceItemSwitchModelBuilder id(Number... ids);

  SettingsPreferenceItemSwitchModelBuilder layout(int layoutRes);

  SettingsPreferenceItemSwitchModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Compared with the no-icon row model, this set has no title, summaryText or isSelectable
   * setter.
   */
  SettingsPreferenceItemSwitchModelBuilder settingId(int settingId);

  SettingsPreferenceItemSwitchModelBuilder titleRes(int titleRes);

  SettingsPreferenceItemSwitchModelBuilder isSelected(boolean isSelected);

  SettingsPreferenceItemSwitchModelBuilder iconRes(int iconRes);

  SettingsPreferenceItemSwitchModelBuilder onClick(Function1<? super Integer, Unit> onClick);

  SettingsPreferenceItemSwitchModelBuilder showDivider(boolean showDivider);

  /**
   * A callback given here runs after each bind and receives the switch model and its holder.
   */
  SettingsPreferenceItemSwitchModelBuilder onBind(
      OnModelBoundListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> listener);

  SettingsPreferenceItemSwitchModelBuilder onUnbind(
      OnModelUnboundListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> listener);

  SettingsPreferenceItemSwitchModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> listener);

  SettingsPreferenceItemSwitchModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsPreferenceItemSwitchModel_, SettingsPreferenceSwitchHolder> listener);
}
