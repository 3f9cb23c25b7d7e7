/*
 * Holds typed references to the fragment_login_intro_migration layout's header texts, logo,
 * disclaimer, button container and single continue button. inflate creates the tree and passes its
 * root to bind. bind checks six ids in order, stops with a NullPointerException naming the first
 * one it cannot find, and otherwise fills the private constructor. The top NestedScrollView is
 * reachable both through getRoot and through scroll.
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

public final class FragmentLoginIntroMigrationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout accountButtons;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView headerDesc;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView logoCircle;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by searching for a
   * child.
   */
  @NonNull
  public final NestedScrollView scroll;

  private FragmentLoginIntroMigrationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountButtons, @NonNull MaterialButton buttonContinue,
      @NonNull TextView disclaimer, @NonNull TextView headerDesc, @NonNull TextView headerText,
      @NonNull ImageView logoCircle, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.accountButtons = accountButtons;
    this.buttonContinue = buttonContinue;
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
  public static FragmentLoginIntroMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIntroMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is this layout's own top view and not the
    // parent; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_login_intro_migration, parent, false);
    // Precondition: parent is non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIntroMigrationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking from this labeled block skips the return and reaches the throw, with id still
    // naming the lookup that returned null.
    missingId: {
      id = R.id.account_buttons;
      // Searches the descendants of rootView; null means no view in the tree has this id.
      LinearLayout accountButtons = ViewBindings.findChildViewById(rootView, id);
      if (accountButtons == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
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

      // Cannot fail as a lookup; a root that is not a NestedScrollView makes this cast throw
      // ClassCastException.
      NestedScrollView scroll = (NestedScrollView) rootView;

      return new FragmentLoginIntroMigrationBinding((NestedScrollView) rootView, accountButtons,
          buttonContinue, disclaimer, headerDesc, headerText, logoCircle, scroll);
    }
    // Example: a missing continue button makes id equal R.id.button_continue, so the message ends
    // in ":id/button_continue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
