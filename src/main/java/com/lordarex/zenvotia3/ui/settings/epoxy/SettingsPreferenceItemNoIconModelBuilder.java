/*
 * Chainable builder contract for a settings row model: every setter returns the builder so calls
 * can be chained. It covers the row's fields, Epoxy's id, layout and span overloads, and four
 * lifecycle listeners. The listener types are tied to SettingsPreferenceItemNoIconModel_ and
 * SettingsPreferenceHolder, so callbacks receive that model and holder.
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
 * Marks the interface as an Epoxy building scope for use from Kotlin.
 */
@EpoxyBuildScope
public interface SettingsPreferenceItemNoIconModelBuilder {
  SettingsPreferenceItemNoIconModelBuilder settingId(int settingId);

  SettingsPreferenceItemNoIconModelBuilder titleRes(int titleRes);

  SettingsPreferenceItemNoIconModelBuilder title(String title);

  SettingsPreferenceItemNoIconModelBuilder summaryText(String summaryText);

  SettingsPreferenceItemNoIconModelBuilder isSelectable(boolean isSelectable);

  SettingsPreferenceItemNoIconModelBuilder isSelected(boolean isSelected);

  SettingsPreferenceItemNoIconModelBuilder iconRes(int iconRes);

  /**
   * The click callback receives an Integer argument and returns Unit.
   */
  SettingsPreferenceItemNoIconModelBuilder onClick(Function1<? super Integer, Unit> onClick);

  SettingsPreferenceItemNoIconModelBuilder showDivider(boolean showDivider);

  /**
   * The id overloads let a caller build the row's id from a number, a pair of numbers, a text key,
   * or a key combined with more parts.
   */
  SettingsPreferenceItemNoIconModelBuilder id(long id);

  SettingsPreferenceItemNoIconModelBuilder id(long id1, long id2);

  SettingsPreferenceItemNoIconModelBuilder id(CharSequence key);

  SettingsPreferenceItemNoIconModelBuilder id(CharSequence key, long id);

  SettingsPreferenceItemNoIconModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SettingsPreferenceItemNoIconModelBuilder id(Number... ids);

  SettingsPreferenceItemNoIconModelBuilder layout(int layoutRes);

  SettingsPreferenceItemNoIconModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Each listener method takes one listener for the matching bind, unbind or visibility event.
   */
  SettingsPreferenceItemNoIconModelBuilder onBind(
      OnModelBoundListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> listener);

  SettingsPreferenceItemNoIconModelBuilder onUnbind(
      OnModelUnboundListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> listener);

  SettingsPreferenceItemNoIconModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> listener);

  SettingsPreferenceItemNoIconModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsPreferenceItemNoIconModel_, SettingsPreferenceHolder> listener);
}
