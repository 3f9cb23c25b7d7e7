package com.lordarex.zenvotia3.ui.settings.text_suggestions.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to ease constructing {@link SettingsItemTextSuggestionModel SettingsItemTextSuggestionModels} in controllers.
 * <p>
 * This interface has setter methods for each property of the model, allowing
 * you to set values in it.
 */
@EpoxyBuildScope
public interface SettingsItemTextSuggestionModelBuilder {
  /**
   * Set a stable ID for the model
   *
   * @param id A stable, unique ID for the model
   */
  SettingsItemTextSuggestionModelBuilder id(long id);

  /**
   * Set a stable ID for the model
   *
   * @param id A stable, unique ID for the model
   */
  SettingsItemTextSuggestionModelBuilder id(long id, long suffix);

  /**
   * Set a stable ID for the model
   */
  SettingsItemTextSuggestionModelBuilder id(CharSequence key);

  /**
   * Set a stable ID for the model
   */
  SettingsItemTextSuggestionModelBuilder id(CharSequence key, long suffix);

  /**
   * Set a stable ID for the model
   */
  SettingsItemTextSuggestionModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * Set a stable ID for the model
   */
  SettingsItemTextSuggestionModelBuilder id(Number... key);

  /**
   * @param layoutRes The layout resource ID of a layout to use for the model.
   */
  SettingsItemTextSuggestionModelBuilder layout(int layoutRes);

  /**
   * Add a callback to be invoked whenever the model is bound.
   */
  SettingsItemTextSuggestionModelBuilder onBind(
      OnModelBoundListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> listener);

  /**
   * Add a callback to be invoked whenever the model is unbound.
   */
  SettingsItemTextSuggestionModelBuilder onUnbind(
      OnModelUnboundListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> listener);

  /**
   * Add a callback to be invoked whenever the visibility changes.
   */
  SettingsItemTextSuggestionModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> listener);

  /**
   * Add a callback to be invoked when the visibility state of the model changes.
   * <p>If you want to be notified at a certain visibility threshold only, see {@link #onVisibilityChanged}
   */
  SettingsItemTextSuggestionModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsItemTextSuggestionModel_, SettingsItemTextSuggestionHolder> listener);

  /**
   * The title takes part in equals and hashCode, so a changed title marks the row as changed.
   */
  SettingsItemTextSuggestionModelBuilder title(String title);

  /**
   * Compared with the callback's own equals. A capturing lambda created anew on each build
   * compares unequal, so the row counts as changed every time.
   */
  SettingsItemTextSuggestionModelBuilder onRemoveClick(Function0<Unit> onRemoveClick);

  /**
   * Receives the model to drag. Equality works as for onRemoveClick.
   */
  SettingsItemTextSuggestionModelBuilder onStartDragging(
      Function1<? super EpoxyModel<?>, Unit> onStartDragging);

  /**
   * After reset() this is false.
   */
  SettingsItemTextSuggestionModelBuilder isEditMode(boolean isEditMode);

  /**
   * Only matters where the list uses span sizes, such as a grid.
   */
  SettingsItemTextSuggestionModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
