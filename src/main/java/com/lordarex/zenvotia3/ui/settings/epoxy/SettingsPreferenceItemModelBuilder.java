/*
 * Declares the chained configuration calls for SettingsPreferenceItemModel_, and every method
 * returns the builder so calls can follow each other. Beyond the main row's fields it offers
 * title(String) next to titleRes but no showAlert. The listener methods are typed to the concrete
 * model and SettingsPreferenceHolder.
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
 * EpoxyBuildScope is a Kotlin DSL marker. It keeps nested build blocks from calling this builder's
 * methods on an outer receiver by accident.
 */
@EpoxyBuildScope
public interface SettingsPreferenceItemModelBuilder {

  /**
   * The id overloads take numbers, char sequences or mixes of both. This declares only that each
   * returns the builder; how the values become the model id is left to the implementation.
   */
  SettingsPreferenceItemModelBuilder id(long id);

  SettingsPreferenceItemModelBuilder id(long id1, long id2);

  SettingsPreferenceItemModelBuilder id(CharSequence key);

  SettingsPreferenceItemModelBuilder id(CharSequence key, long id);

  SettingsPreferenceItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SettingsPreferenceItemModelBuilder id(Number... ids);

  SettingsPreferenceItemModelBuilder layout(int layoutRes);

  SettingsPreferenceItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SettingsPreferenceItemModelBuilder settingId(int settingId);

  SettingsPreferenceItemModelBuilder titleRes(int titleRes);

  /**
   * Both a string title and a titleRes can be set. This interface does not decide which one the
   * row shows.
   */
  SettingsPreferenceItemModelBuilder title(String title);

  SettingsPreferenceItemModelBuilder summaryText(String summaryText);

  SettingsPreferenceItemModelBuilder isSelectable(boolean isSelectable);

  SettingsPreferenceItemModelBuilder isSelected(boolean isSelected);

  SettingsPreferenceItemModelBuilder iconRes(int iconRes);

  /**
   * The callback takes an Integer and returns Unit, the same type the main row model uses.
   */
  SettingsPreferenceItemModelBuilder onClick(Function1<? super Integer, Unit> onClick);

  /**
   * Each listener receives the concrete model type, so it can read the model's fields without a
   * cast.
   */
  SettingsPreferenceItemModelBuilder onBind(
      OnModelBoundListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> listener);

  SettingsPreferenceItemModelBuilder onUnbind(
      OnModelUnboundListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> listener);

  SettingsPreferenceItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> listener);

  SettingsPreferenceItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> listener);

  SettingsPreferenceItemModelBuilder showDivider(boolean showDivider);
}
