package com.lordarex.zenvotia3.ui.settings.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link SettingsFooterItemModel_}.
 */
@EpoxyBuildScope
public interface SettingsFooterItemModelBuilder {

  /**
   * Set the id of this model.
   */
  SettingsFooterItemModelBuilder id(long id);

  /**
   * Set the id of this model.
   */
  SettingsFooterItemModelBuilder id(long id1, long id2);

  /**
   * Set the id of this model.
   */
  SettingsFooterItemModelBuilder id(CharSequence key);

  /**
   * Set the id of this model.
   */
  SettingsFooterItemModelBuilder id(CharSequence key, long id);

  /**
   * Set the id of this model.
   */
  SettingsFooterItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set the id of this model.
   */
  SettingsFooterItemModelBuilder id(Number... ids);

  /**
   * Register a listener for when this model is bound to a view.
   */
  SettingsFooterItemModelBuilder onBind(
      OnModelBoundListener<SettingsFooterItemModel_, SettingsFooterHolder> listener
  );

  /**
   * Register a listener for when this model is unbound from a view.
   */
  SettingsFooterItemModelBuilder onUnbind(
      OnModelUnboundListener<SettingsFooterItemModel_, SettingsFooterHolder> listener);

  /**
   * Register a listener for when the visibility state of this model changes.
   */
  SettingsFooterItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsFooterItemModel_, SettingsFooterHolder> listener);

  /**
   * Register a listener for when this model's visibility to the user changes.
   */
  SettingsFooterItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsFooterItemModel_, SettingsFooterHolder> listener);

  /**
   * Specify a custom layout resource for this model.
   */
  SettingsFooterItemModelBuilder layout(int layoutRes);

  /**
   * Specify a custom span size callback, to override how much space this model takes up when used
   * in a grid.
   */
  SettingsFooterItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
