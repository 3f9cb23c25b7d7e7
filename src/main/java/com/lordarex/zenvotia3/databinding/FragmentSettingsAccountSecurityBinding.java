/*
 * Binds the views of the account security settings layout to typed final fields. Both inflate
 * overloads inflate R.layout.fragment_settings_account_security and hand the root to bind. bind
 * resolves each required child, wraps the included toolbar in a ToolbarSettingsBinding, and only
 * then constructs the binding. If any required view is absent, bind throws a NullPointerException
 * naming it, so no partly filled binding is ever returned.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

/**
 * The fields are assigned once in the private constructor, which only bind calls, so each one
 * refers to a view that was present under the root when bind ran.
 */
public final class FragmentSettingsAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout appleContainer;

  @NonNull
  public final LinearLayout buttonsRoot;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton deleteAccount;

  @NonNull
  public final LinearLayout googleContainer;

  @NonNull
  public final MaterialButton resetPassword;

  /**
   * Holds the same object as rootView, which means getRoot() and root give back one view.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final NestedScrollView settingsRecycler;

  @NonNull
  public final MaterialButton toggleConnectApple;

  @NonNull
  public final MaterialButton toggleConnectGoogle;

  /**
   * Holds a nested binding for the included toolbar layout, not a plain view, so its children are
   * reached through toolbar's fields.
   */
  @NonNull
  public final ToolbarSettingsBinding toolbar;

  private FragmentSettingsAccountSecurityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appleContainer, @NonNull LinearLayout buttonsRoot,
      @NonNull LinearLayout container, @NonNull MaterialButton deleteAccount,
      @NonNull LinearLayout googleContainer, @NonNull MaterialButton resetPassword,
      @NonNull CoordinatorLayout root, @NonNull NestedScrollView settingsRecycler,
      @NonNull MaterialButton toggleConnectApple, @NonNull MaterialButton toggleConnectGoogle,
      @NonNull ToolbarSettingsBinding toolbar) {
    this.rootView = rootView;
    this.appleContainer = appleContainer;
    this.buttonsRoot = buttonsRoot;
    this.container = container;
    this.deleteAccount = deleteAccount;
    this.googleContainer = googleContainer;
    this.resetPassword = resetPassword;
    this.root = root;
    this.settingsRecycler = settingsRecycler;
    this.toggleConnectApple = toggleConnectApple;
    this.toggleConnectGoogle = toggleConnectGoogle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A non-null parent only supplies LayoutParams,
    // and the manual addView below does the attaching, so bind sees the layout's own root either
    // way.
    View root = inflater.inflate(R.layout.fragment_settings_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the view that was not
    // found. For instance, if apple_container and buttons_root resolve but container does not, the
    // message names container. The fixed order means only the first missing view is reported.
    missingId: {
      id = R.id.apple_container;
      LinearLayout appleContainer = ViewBindings.findChildViewById(rootView, id);
      if (appleContainer == null) {
        break missingId;
      }

      id = R.id.buttons_root;
      LinearLayout buttonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRoot == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete_account;
      MaterialButton deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.google_container;
      LinearLayout googleContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleContainer == null) {
        break missingId;
      }

      id = R.id.reset_password;
      MaterialButton resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      // The root stands in as the root field. The cast fails with ClassCastException if the bound
      // view is not a CoordinatorLayout.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.settings_recycler;
      NestedScrollView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      id = R.id.toggle_connect_apple;
      MaterialButton toggleConnectApple = ViewBindings.findChildViewById(rootView, id);
      if (toggleConnectApple == null) {
        break missingId;
      }

      id = R.id.toggle_connect_google;
      MaterialButton toggleConnectGoogle = ViewBindings.findChildViewById(rootView, id);
      if (toggleConnectGoogle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is turned into its own binding here, after its view was found under
      // the root.
      ToolbarSettingsBinding binding_toolbar = ToolbarSettingsBinding.bind(toolbar);

      return new FragmentSettingsAccountSecurityBinding((CoordinatorLayout) rootView, appleContainer,
          buttonsRoot, container, deleteAccount, googleContainer, resetPassword, root,
          settingsRecycler, toggleConnectApple, toggleConnectGoogle, binding_toolbar);
    }
    // Runs only after a break. The int id is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
