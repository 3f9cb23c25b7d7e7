/*
 * Holds typed references to the views of the fragment_login_intro layout: its header texts, logo,
 * disclaimer and the create-account and login buttons. inflate creates the tree and passes its
 * root to bind. bind resolves seven ids in a fixed order and throws a NullPointerException naming
 * the first absent one; otherwise it builds an unchanging holder through the private constructor.
 * The layout's top element is a NestedScrollView, which both getRoot and scroll return.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class FragmentLoginIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout accountButtons;

  @NonNull
  public final MaterialButton buttonCreateAccount;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView headerDesc;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView logoCircle;

  /**
   * Refers to the same NestedScrollView as rootView; bind obtains it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final NestedScrollView scroll;

  private FragmentLoginIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountButtons, @NonNull MaterialButton buttonCreateAccount,
      @NonNull MaterialButton buttonLogin, @NonNull TextView disclaimer,
      @NonNull TextView headerDesc, @NonNull TextView headerText, @NonNull ImageView logoCircle,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.accountButtons = accountButtons;
    this.buttonCreateAccount = buttonCreateAccount;
    this.buttonLogin = buttonLogin;
    this.disclaimer = disclaimer;
    this.headerDesc = headerDesc;
    this.headerText = headerText;
    this.logoCircle = logoCircle;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and its top-level layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the result is always this layout's root; parent only
    // supplies layout parameters until it is attached below.
    View root = inflater.inflate(R.layout.fragment_login_intro, parent, false);
    // attachToParent = true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIntroBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null lookup breaks to the throw below, with id holding the failed view's id, so the
    // order of these blocks decides which id is reported when several are missing.
    missingId: {
      id = R.id.account_buttons;
      LinearLayout accountButtons = ViewBindings.findChildViewById(rootView, id);
      if (accountButtons == null) {
        break missingId;
      }

      id = R.id.button_create_account;
      MaterialButton buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.header_desc;
      TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerDesc == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.logo_circle;
      ImageView logoCircle = ViewBindings.findChildViewById(rootView, id);
      if (logoCircle == null) {
        break missingId;
      }

      // Cannot be missing; if rootView is not a NestedScrollView, this cast and the one below
      // throw ClassCastException.
      NestedScrollView scroll = (NestedScrollView) rootView;

      return new FragmentLoginIntroBinding((NestedScrollView) rootView, accountButtons,
          buttonCreateAccount, buttonLogin, disclaimer, headerDesc, headerText, logoCircle, scroll);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string. For example,
    // a missing logo reports a name ending in ":id/logo_circle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
