/*
 * Holds typed references to the named views of the fragment_login_email_password layout: the
 * email, password and confirm-password fields with their layouts, the two buttons, the loading
 * overlay and its spinner. inflate builds the view tree from the layout and passes its root to
 * bind. bind looks up each required id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. If every view is found, bind hands them all to the private
 * constructor, so a finished instance never changes. getRoot returns the top FrameLayout, which
 * toplevel also points to.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.components.AnimatedSpinnerView;

/**
 * Once bind succeeds, every public field is final and non-null, so callers read views straight
 * from the fields instead of calling findViewById again.
 */
public final class FragmentLoginEmailPasswordBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind stores this same FrameLayout in
   * toplevel as well.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final LinearLayout buttonsRoot;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final RelativeLayout loadingOverlay;

  @NonNull
  public final TextInputEditText passwordConfirmEdit;

  @NonNull
  public final TextInputLayout passwordConfirmLayout;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView passwordLength;

  @NonNull
  public final AnimatedSpinnerView progress;

  /**
   * A LinearLayout child found by its own id, not the object returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialButton signInSignUpButton;

  /**
   * Same object as rootView, because bind casts the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout toplevel;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentLoginEmailPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowBack, @NonNull LinearLayout buttonsRoot, @NonNull TextView disclaimer,
      @NonNull TextInputEditText emailEdit, @NonNull TextInputLayout emailLayout,
      @NonNull MaterialButton forgotPasswordButton, @NonNull RelativeLayout loadingOverlay,
      @NonNull TextInputEditText passwordConfirmEdit,
      @NonNull TextInputLayout passwordConfirmLayout, @NonNull TextInputEditText passwordEdit,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView passwordLength,
      @NonNull AnimatedSpinnerView progress, @NonNull LinearLayout root,
      @NonNull NestedScrollView scroll, @NonNull MaterialButton signInSignUpButton,
      @NonNull FrameLayout toplevel) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.buttonsRoot = buttonsRoot;
    this.disclaimer = disclaimer;
    this.emailEdit = emailEdit;
    this.emailLayout = emailLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loadingOverlay = loadingOverlay;
    this.passwordConfirmEdit = passwordConfirmEdit;
    this.passwordConfirmLayout = passwordConfirmLayout;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.passwordLength = passwordLength;
    this.progress = progress;
    this.root = root;
    this.scroll = scroll;
    this.signInSignUpButton = signInSignUpButton;
    this.toplevel = toplevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the layout's top element are not resolved
    // against any container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; parent, when given, only supplies layout parameters, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_login_email_password, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still set to the view that was not found. If several views are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.arrow_back;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id; a view with this id but of another class fails at the assignment with
      // ClassCastException instead.
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.buttons_root;
      LinearLayout buttonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRoot == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.email_edit;
      TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      RelativeLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.password_confirm_edit;
      TextInputEditText passwordConfirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmEdit == null) {
        break missingId;
      }

      id = R.id.password_confirm_layout;
      TextInputLayout passwordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmLayout == null) {
        break missingId;
      }

      id = R.id.password_edit;
      TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_length;
      TextView passwordLength = ViewBindings.findChildViewById(rootView, id);
      if (passwordLength == null) {
        break missingId;
      }

      id = R.id.progress;
      AnimatedSpinnerView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sign_in_sign_up_button;
      MaterialButton signInSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signInSignUpButton == null) {
        break missingId;
      }

      // toplevel needs no lookup and can never be missing, because it is rootView cast to its
      // layout type.
      FrameLayout toplevel = (FrameLayout) rootView;

      return new FragmentLoginEmailPasswordBinding((FrameLayout) rootView, arrowBack, buttonsRoot,
          disclaimer, emailEdit, emailLayout, forgotPasswordButton, loadingOverlay,
          passwordConfirmEdit, passwordConfirmLayout, passwordEdit, passwordLayout, passwordLength,
          progress, root, scroll, signInSignUpButton, toplevel);
    }
    // If the disclaimer lookup failed, id holds R.id.disclaimer, and the message ends with its
    // resource name in package:type/entry form, ending in ":id/disclaimer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
