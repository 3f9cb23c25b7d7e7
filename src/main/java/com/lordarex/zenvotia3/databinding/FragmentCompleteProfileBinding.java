/*
 * Holds typed references to the views of the complete-profile layout, which is rooted at a
 * CoordinatorLayout. These are an app bar and toolbar, first and last name fields with their input
 * layouts, a newsletter row, a save button and a scroll container. inflate loads
 * R.layout.fragment_complete_profile and hands it to bind, which also accepts an existing view.
 * bind resolves each child by id in a fixed order and throws naming the first missing one. The
 * newsletter row is not a plain view: it is wrapped in its own
 * SettingsPreferenceItemNoIconSwitchBinding.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lordarex.zenvotia3.R;

public final class FragmentCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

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

  /**
   * A nested binding, not a view; its root is the child found under R.id.newsletter.
   */
  @NonNull
  public final SettingsPreferenceItemNoIconSwitchBinding newsletter;

  @NonNull
  public final MaterialButton saveChangesButton;

  @NonNull
  public final NestedScrollView settingsRecycler;

  @NonNull
  public final TextView tabletTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind with all views already resolved.
   */
  private FragmentCompleteProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonsRoot,
      @NonNull TextInputEditText firstNameEdit, @NonNull TextInputLayout firstNameInput,
      @NonNull TextInputEditText lastNameEdit, @NonNull TextInputLayout lastNameInput,
      @NonNull SettingsPreferenceItemNoIconSwitchBinding newsletter,
      @NonNull MaterialButton saveChangesButton, @NonNull NestedScrollView settingsRecycler,
      @NonNull TextView tabletTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonsRoot = buttonsRoot;
    this.firstNameEdit = firstNameEdit;
    this.firstNameInput = firstNameInput;
    this.lastNameEdit = lastNameEdit;
    this.lastNameInput = lastNameInput;
    this.newsletter = newsletter;
    this.saveChangesButton = saveChangesButton;
    this.settingsRecycler = settingsRecycler;
    this.tabletTitle = tabletTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the parent only supplies layout params. attachToParent true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id whose lookup returned
    // null, and the message below names that view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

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

      id = R.id.newsletter;
      // Looked up as a plain View because it serves as the root of a nested binding; only its
      // presence is checked here.
      View newsletter = ViewBindings.findChildViewById(rootView, id);
      if (newsletter == null) {
        break missingId;
      }
      // The views inside the row are resolved by SettingsPreferenceItemNoIconSwitchBinding.bind,
      // not by this method, so this method's missing-id message covers only the row's root.
      SettingsPreferenceItemNoIconSwitchBinding binding_newsletter = SettingsPreferenceItemNoIconSwitchBinding.bind(newsletter);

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

      id = R.id.tablet_title;
      TextView tabletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabletTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException if the layout's root is another type.
      return new FragmentCompleteProfileBinding((CoordinatorLayout) rootView, appBar, buttonsRoot,
          firstNameEdit, firstNameInput, lastNameEdit, lastNameInput, binding_newsletter,
          saveChangesButton, settingsRecycler, tabletTitle, toolbar);
    }
    // getResourceName gives the readable name of the id, e.g. one ending in id/toolbar when only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
