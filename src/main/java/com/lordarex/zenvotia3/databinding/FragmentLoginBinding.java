/*
 * Turns the login layout into typed references, two of which are bindings of included layouts.
 * Both inflate overloads produce the layout root and pass it to bind. bind finds each view by ID
 * in a fixed order, binds each include through its own bind, and calls the private constructor
 * only once every view is found. The first missing ID ends the lookups and names itself in a
 * NullPointerException.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

/**
 * Binding for fragment_login. Its ConstraintLayout root holds the header, the two included button
 * layouts (sign-up and sign-in), the mode toggle, the disclaimer and the loading overlay.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView headerDesc;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout loadingOverlay;

  @NonNull
  public final LoginButtonsSignInBinding loginButtons;

  @NonNull
  public final LoginButtonsSignUpBinding signupButtons;

  @NonNull
  public final TextView signupSigninToggle;

  /**
   * Only bind calls this, so every view and both nested bindings are non-null by the time they are
   * stored.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBack,
      @NonNull TextView disclaimer, @NonNull TextView headerDesc, @NonNull TextView headerText,
      @NonNull RelativeLayout loadingOverlay, @NonNull LoginButtonsSignInBinding loginButtons,
      @NonNull LoginButtonsSignUpBinding signupButtons, @NonNull TextView signupSigninToggle) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.disclaimer = disclaimer;
    this.headerDesc = headerDesc;
    this.headerText = headerText;
    this.loadingOverlay = loadingOverlay;
    this.loginButtons = loginButtons;
    this.signupButtons = signupButtons;
    this.signupSigninToggle = signupSigninToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root, which bind needs, while parent still
    // supplies LayoutParams; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap, so with both disclaimer and
      // signup_signin_toggle absent the error names disclaimer.
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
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

      id = R.id.loading_overlay;
      RelativeLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.login_buttons;
      // The include is looked up as a plain View because only its root is needed here, so no class
      // check applies at this step.
      View loginButtons = ViewBindings.findChildViewById(rootView, id);
      if (loginButtons == null) {
        break missingId;
      }
      // The include's root goes to the nested bind; anything that call throws passes through
      // unchanged, so this method's own check covers only that the root exists.
      LoginButtonsSignInBinding binding_loginButtons = LoginButtonsSignInBinding.bind(loginButtons);

      id = R.id.signup_buttons;
      View signupButtons = ViewBindings.findChildViewById(rootView, id);
      if (signupButtons == null) {
        break missingId;
      }
      // Same as the sign-in buttons: the nested bind receives the include's root, and any
      // exception it raises propagates past missingId.
      LoginButtonsSignUpBinding binding_signupButtons = LoginButtonsSignUpBinding.bind(signupButtons);

      id = R.id.signup_signin_toggle;
      TextView signupSigninToggle = ViewBindings.findChildViewById(rootView, id);
      if (signupSigninToggle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, arrowBack, disclaimer,
          headerDesc, headerText, loadingOverlay, binding_loginButtons, binding_signupButtons,
          signupSigninToggle);
    }
    // id holds the ID that failed, so with login_buttons absent the message ends in
    // id/login_buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
