package com.lordarex.zenvotia3.ui.settings.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link SettingsCategoryItemModel_}.
 */
@EpoxyBuildScope
public interface SettingsCategoryItemModelBuilder {

  /**
   * The string resource for the category text.
   */
  SettingsCategoryItemModelBuilder textRes(int TextRes);

  /**
   * Set the id of this model.
   */
  SettingsCategoryItemModelBuilder id(long id);

  /**
   * Set the id of this model.
   */
  SettingsCategoryItemModelBuilder id(long id1, long id2);

  /**
   * Set the id of this model.
   */
  SettingsCategoryItemModelBuilder id(CharSequence key);

  /**
   * Set the id of this model.
   */
  SettingsCategoryItemModelBuilder id(CharSequence key, long id);

  /**
   * Set the id of this model.
   */
  SettingsCategoryItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set the id of this model.
   */
  SettingsCategoryItemModelBuilder id(Number... ids);

  /**
   * Register a listener for when this model is bound to a view.
   */
  SettingsCategoryItemModelBuilder onBind(
      OnModelBoundListener<SettingsCategoryItemModel_, SettingsCategoryHolder> listener
  );

  /**
   * Register a listener for when this model is unbound from a view.
   */
  SettingsCategoryItemModelBuilder onUnbind(
      OnModelUnboundListener<SettingsCategoryItemModel_, SettingsCategoryHolder> listener);

  /**
   * Register a listener for when the visibility state of this model changes.
   */
  SettingsCategoryItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsCategoryItemModel_, SettingsCategoryHolder> listener);

  /**
   * Register a listener for when this model's visibility to the user changes.
   */
  SettingsCategoryItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsCategoryItemModel_, SettingsCategoryHolder> listener);

  /**
   * Specify a custom layout resource for this model.
   */
  SettingsCategoryItemModelBuilder layout(int layoutRes);

  /**
   * Specify a custom span size callback, to override how much space this model takes up when used
   * in a grid.
   */
  SettingsCategoryItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
