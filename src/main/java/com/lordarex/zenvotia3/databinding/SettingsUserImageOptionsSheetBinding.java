/*
 * Gives typed access to the settings_user_image_options_sheet layout: a LinearLayout root with a
 * title, a divider and four option rows. Each row is itself wrapped in an
 * ItemBottomSheetRowBinding, so callers reach a row's inner views through a nested binding instead
 * of through this class. inflate builds the tree and hands it to bind. bind looks the views up in
 * a fixed order and throws on the first one it cannot find.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class SettingsUserImageOptionsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Camera, cancel, gallery and remove rows each hold a nested binding, and each is built from the
   * child view found under its own ID in bind.
   */
  @NonNull
  public final ItemBottomSheetRowBinding optionCamera;

  @NonNull
  public final ItemBottomSheetRowBinding optionCancel;

  @NonNull
  public final ItemBottomSheetRowBinding optionGallery;

  @NonNull
  public final ItemBottomSheetRowBinding optionRemove;

  /**
   * Kept as a plain View, so any view type carrying the sheet_divider ID is accepted.
   */
  @NonNull
  public final View sheetDivider;

  @NonNull
  public final TextView sheetTitle;

  /**
   * Same object as the root: bind fills it with rootView cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout userImageBottomSheet;

  private SettingsUserImageOptionsSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBottomSheetRowBinding optionCamera,
      @NonNull ItemBottomSheetRowBinding optionCancel,
      @NonNull ItemBottomSheetRowBinding optionGallery,
      @NonNull ItemBottomSheetRowBinding optionRemove, @NonNull View sheetDivider,
      @NonNull TextView sheetTitle, @NonNull LinearLayout userImageBottomSheet) {
    this.rootView = rootView;
    this.optionCamera = optionCamera;
    this.optionCancel = optionCancel;
    this.optionGallery = optionGallery;
    this.optionRemove = optionRemove;
    this.sheetDivider = sheetDivider;
    this.sheetTitle = sheetTitle;
    this.userImageBottomSheet = userImageBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsUserImageOptionsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsUserImageOptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attaching is done separately below, so
    // a null parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.settings_user_image_options_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsUserImageOptionsSheetBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break jumps past the return with id still holding that
    // lookup's ID. The exception below then reports it; e.g. if option_gallery is absent, its
    // resource name is reported, and the camera and cancel rows have already been bound.
    missingId: {
      id = R.id.option_camera;
      View optionCamera = ViewBindings.findChildViewById(rootView, id);
      if (optionCamera == null) {
        break missingId;
      }
      // Each row is wrapped right after it is found and before the next lookup, so the order of
      // lookups is also the order in which the row bindings are built.
      ItemBottomSheetRowBinding binding_optionCamera = ItemBottomSheetRowBinding.bind(optionCamera);

      id = R.id.option_cancel;
      View optionCancel = ViewBindings.findChildViewById(rootView, id);
      if (optionCancel == null) {
        break missingId;
      }
      ItemBottomSheetRowBinding binding_optionCancel = ItemBottomSheetRowBinding.bind(optionCancel);

      id = R.id.option_gallery;
      View optionGallery = ViewBindings.findChildViewById(rootView, id);
      if (optionGallery == null) {
        break missingId;
      }
      ItemBottomSheetRowBinding binding_optionGallery = ItemBottomSheetRowBinding.bind(optionGallery);

      id = R.id.option_remove;
      View optionRemove = ViewBindings.findChildViewById(rootView, id);
      if (optionRemove == null) {
        break missingId;
      }
      ItemBottomSheetRowBinding binding_optionRemove = ItemBottomSheetRowBinding.bind(optionRemove);

      id = R.id.sheet_divider;
      View sheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (sheetDivider == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; another root type fails with ClassCastException
      // here rather than with the missing-view message.
      LinearLayout userImageBottomSheet = (LinearLayout) rootView;

      return new SettingsUserImageOptionsSheetBinding((LinearLayout) rootView,
          binding_optionCamera, binding_optionCancel, binding_optionGallery, binding_optionRemove,
          sheetDivider, sheetTitle, userImageBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
