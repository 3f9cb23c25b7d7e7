/*
 * Declares the chained setters of the settings main item model; each returns the builder so calls
 * can follow one another, and @EpoxyBuildScope marks it for Epoxy's Kotlin model-building blocks.
 * Besides the common Epoxy setters for id, layout, span size and lifecycle listeners, it carries
 * the item's own values: its setting id, title resource, summary, icon, selection state, alert and
 * divider flags, and a click handler.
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

@EpoxyBuildScope
public interface SettingsMainItemModelBuilder {

  /**
   * Each overload ends in one id per model, which must differ from every other model's in the same
   * controller for Epoxy's diffing to tell them apart.
   */
  SettingsMainItemModelBuilder id(long id);

  SettingsMainItemModelBuilder id(long id1, long id2);

  SettingsMainItemModelBuilder id(CharSequence key);

  SettingsMainItemModelBuilder id(CharSequence key, long id);

  SettingsMainItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SettingsMainItemModelBuilder id(Number... ids);

  SettingsMainItemModelBuilder layout(int layoutRes);

  SettingsMainItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SettingsMainItemModelBuilder settingId(int settingId);

  SettingsMainItemModelBuilder titleRes(int titleRes);

  SettingsMainItemModelBuilder summaryText(String summaryText);

  SettingsMainItemModelBuilder isSelectable(boolean isSelectable);

  SettingsMainItemModelBuilder isSelected(boolean isSelected);

  SettingsMainItemModelBuilder iconRes(int iconRes);

  /**
   * The handler is a Kotlin (Int) -> Unit as Java sees it, so it gets an Integer.
   */
  SettingsMainItemModelBuilder onClick(Function1<? super Integer, Unit> onClick);

  /**
   * Like onClick, listeners here are typed to the generated SettingsMainItemModel_ and its
   * holder.
   */
  SettingsMainItemModelBuilder onBind(
      OnModelBoundListener<SettingsMainItemModel_, SettingsMainHolder> listener);

  SettingsMainItemModelBuilder onUnbind(
      OnModelUnboundListener<SettingsMainItemModel_, SettingsMainHolder> listener);

  SettingsMainItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsMainItemModel_, SettingsMainHolder> listener);

  SettingsMainItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsMainItemModel_, SettingsMainHolder> listener);

  SettingsMainItemModelBuilder showAlert(boolean showAlert);

  SettingsMainItemModelBuilder showDivider(boolean showDivider);
}
