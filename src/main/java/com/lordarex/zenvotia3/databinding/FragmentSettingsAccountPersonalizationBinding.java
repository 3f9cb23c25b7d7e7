/*
 * Binds the views of the account personalization settings layout to typed final fields, so callers
 * reach them without looking them up by id. Both inflate overloads inflate
 * R.layout.fragment_settings_account_personalization and pass the new root to bind. bind finds
 * each required child and wraps the included top bar in a nested ToolbarSettingsBinding. Only
 * after that does it call the private constructor. An instance exists only when every required
 * view was found; otherwise bind throws before any binding is made.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lordarex.zenvotia3.R;

/**
 * Every public field is final and set once from bind, so it holds the view found under the root at
 * bind time and does not follow later changes to the hierarchy.
 */
public final class FragmentSettingsAccountPersonalizationBinding implements ViewBinding {
  /**
   * Holds the same object as settingsRoot; getRoot returns it already typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonsRoot;

  @NonNull
  public final TextInputEditText firstNameEdit;

  @NonNull
  public final TextInputLayout firstNameInput;

  @NonNull
  public final TextInputEditText lastNameEdit;

  @NonNull
  public final TextInputLayout lastNameInput;

  @NonNull
  public final MaterialButton saveChangesButton;

  @NonNull
  public final NestedScrollView settingsRecycler;

  @NonNull
  public final CoordinatorLayout settingsRoot;

  /**
   * Holds a nested binding for the included toolbar layout rather than a raw view, so the
   * toolbar's children are reached through topBar's own fields.
   */
  @NonNull
  public final ToolbarSettingsBinding topBar;

  @NonNull
  public final MaterialButton uploadImageButton;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final MaterialCardView userImageLayout;

  @NonNull
  public final ImageView userImagePlaceholder;

  private FragmentSettingsAccountPersonalizationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonsRoot, @NonNull TextInputEditText firstNameEdit,
      @NonNull TextInputLayout firstNameInput, @NonNull TextInputEditText lastNameEdit,
      @NonNull TextInputLayout lastNameInput, @NonNull MaterialButton saveChangesButton,
      @NonNull NestedScrollView settingsRecycler, @NonNull CoordinatorLayout settingsRoot,
      @NonNull ToolbarSettingsBinding topBar, @NonNull MaterialButton uploadImageButton,
      @NonNull ImageView userImage, @NonNull MaterialCardView userImageLayout,
      @NonNull ImageView userImagePlaceholder) {
    this.rootView = rootView;
    this.buttonsRoot = buttonsRoot;
    this.firstNameEdit = firstNameEdit;
    this.firstNameInput = firstNameInput;
    this.lastNameEdit = lastNameEdit;
    this.lastNameInput = lastNameInput;
    this.saveChangesButton = saveChangesButton;
    this.settingsRecycler = settingsRecycler;
    this.settingsRoot = settingsRoot;
    this.topBar = topBar;
    this.uploadImageButton = uploadImageButton;
    this.userImage = userImage;
    this.userImageLayout = userImageLayout;
    this.userImagePlaceholder = userImagePlaceholder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountPersonalizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to turn them into
    // LayoutParams, so the root comes back with none set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountPersonalizationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here in every case. A non-null parent only supplies
    // LayoutParams, and attaching is done by hand below so that bind always receives the inflated
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_settings_account_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountPersonalizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a null result breaks out it still names the
    // missing view. For example, if buttons_root and first_name_edit are found but
    // first_name_input is not, the exception names first_name_input. Lookups run in this fixed
    // order, so when several views are missing only the first one is reported.
    missingId: {
      id = R.id.buttons_root;
      LinearLayout buttonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRoot == null) {
        break missingId;
      }

      id = R.id.first_name_edit;
      TextInputEditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      TextInputLayout firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_edit;
      TextInputEditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      TextInputLayout lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.save_changes_button;
      MaterialButton saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.settings_recycler;
      NestedScrollView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      // The root itself serves as settings_root. The cast throws ClassCastException if bind gets a
      // root that is not a CoordinatorLayout, and it does so before the remaining lookups run.
      CoordinatorLayout settingsRoot = (CoordinatorLayout) rootView;

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The include's root view is bound as its own binding, and that binding is what the topBar
      // field stores.
      ToolbarSettingsBinding binding_topBar = ToolbarSettingsBinding.bind(topBar);

      id = R.id.upload_image_button;
      MaterialButton uploadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageButton == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_layout;
      MaterialCardView userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.user_image_placeholder;
      ImageView userImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (userImagePlaceholder == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root behind getRoot and once as the public
      // settingsRoot.
      return new FragmentSettingsAccountPersonalizationBinding((CoordinatorLayout) rootView,
          buttonsRoot, firstNameEdit, firstNameInput, lastNameEdit, lastNameInput, saveChangesButton,
          settingsRecycler, settingsRoot, binding_topBar, uploadImageButton, userImage,
          userImageLayout, userImagePlaceholder);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
