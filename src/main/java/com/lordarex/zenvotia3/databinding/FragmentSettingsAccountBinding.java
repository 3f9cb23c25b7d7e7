/*
 * Gives typed access to the views of the account settings layout under a CoordinatorLayout root.
 * Callers inflate through either inflate overload or hand an existing root to bind. bind resolves
 * every required view by id in a fixed order and, if one is absent, throws an exception naming the
 * first missing id before any binding is built. Four of the ids point at included layouts. These
 * are found as plain Views and wrapped in their own binding classes, three of them sharing one
 * preference-row binding type. The root is kept both as rootView and as settingsRoot.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class FragmentSettingsAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as settingsRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of one included preference row. emailSettings and personalization use the same binding
   * type for separate includes, so each field reaches only the children of its own row.
   */
  @NonNull
  public final SettingsPreferenceItemNoIconBinding accountSecurity;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView email;

  @NonNull
  public final SettingsPreferenceItemNoIconBinding emailSettings;

  @NonNull
  public final TextView joinedOn;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final SettingsPreferenceItemNoIconBinding personalization;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final NestedScrollView settingsRecycler;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout settingsRoot;

  @NonNull
  public final ToolbarSettingsBinding topBar;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final MaterialCardView userImageLayout;

  @NonNull
  public final ImageView userImagePlaceholder;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; the fields are
   * final and set once.
   */
  private FragmentSettingsAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SettingsPreferenceItemNoIconBinding accountSecurity,
      @NonNull LinearLayout container, @NonNull TextView email,
      @NonNull SettingsPreferenceItemNoIconBinding emailSettings, @NonNull TextView joinedOn,
      @NonNull MaterialButton logoutButton,
      @NonNull SettingsPreferenceItemNoIconBinding personalization,
      @NonNull LinearLayout scrollContainer, @NonNull NestedScrollView settingsRecycler,
      @NonNull CoordinatorLayout settingsRoot, @NonNull ToolbarSettingsBinding topBar,
      @NonNull ImageView userImage, @NonNull MaterialCardView userImageLayout,
      @NonNull ImageView userImagePlaceholder, @NonNull TextView userName) {
    this.rootView = rootView;
    this.accountSecurity = accountSecurity;
    this.container = container;
    this.email = email;
    this.emailSettings = emailSettings;
    this.joinedOn = joinedOn;
    this.logoutButton = logoutButton;
    this.personalization = personalization;
    this.scrollContainer = scrollContainer;
    this.settingsRecycler = settingsRecycler;
    this.settingsRoot = settingsRoot;
    this.topBar = topBar;
    this.userImage = userImage;
    this.userImageLayout = userImageLayout;
    this.userImagePlaceholder = userImagePlaceholder;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so the inflated root is
    // returned and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_settings_account, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id before looking up, so a break carries the first missing id in this
    // order out of the block. If both email and user_name are absent, the error names email.
    missingId: {
      id = R.id.account_security;
      // Included layout root, kept as a plain View until its own binding wraps it.
      View accountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurity == null) {
        break missingId;
      }
      // Wrapped right after the null check, before the next lookup runs; the same pattern repeats
      // for email_settings, personalization and top_bar.
      SettingsPreferenceItemNoIconBinding binding_accountSecurity = SettingsPreferenceItemNoIconBinding.bind(accountSecurity);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_settings;
      View emailSettings = ViewBindings.findChildViewById(rootView, id);
      if (emailSettings == null) {
        break missingId;
      }
      SettingsPreferenceItemNoIconBinding binding_emailSettings = SettingsPreferenceItemNoIconBinding.bind(emailSettings);

      id = R.id.joined_on;
      TextView joinedOn = ViewBindings.findChildViewById(rootView, id);
      if (joinedOn == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.personalization;
      View personalization = ViewBindings.findChildViewById(rootView, id);
      if (personalization == null) {
        break missingId;
      }
      SettingsPreferenceItemNoIconBinding binding_personalization = SettingsPreferenceItemNoIconBinding.bind(personalization);

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.settings_recycler;
      // The lookup result is cast on assignment, so a view of another type under this id throws
      // ClassCastException rather than reaching the null check.
      NestedScrollView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a CoordinatorLayout throws ClassCastException
      // here, after the lookups above have passed.
      CoordinatorLayout settingsRoot = (CoordinatorLayout) rootView;

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Binding of the included toolbar layout; its children are reached through topBar rather
      // than by looking them up on this root.
      ToolbarSettingsBinding binding_topBar = ToolbarSettingsBinding.bind(topBar);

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

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast root is passed both as rootView and as
      // settingsRoot.
      return new FragmentSettingsAccountBinding((CoordinatorLayout) rootView, binding_accountSecurity,
          container, email, binding_emailSettings, joinedOn, logoutButton, binding_personalization,
          scrollContainer, settingsRecycler, settingsRoot, binding_topBar, userImage,
          userImageLayout, userImagePlaceholder, userName);
    }
    // id still names the failed lookup, resolved to its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
