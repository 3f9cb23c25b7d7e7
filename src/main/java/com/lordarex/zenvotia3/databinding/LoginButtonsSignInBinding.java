/*
 * Binds the inflated sign-in button group and gives typed access to its four buttons. inflate
 * builds the layout and passes the root to bind. bind can also be used on an existing tree. bind
 * resolves each button by ID below the root and builds the binding only when all four are found.
 * The field names and IDs for the Apple, Google and email buttons match those in
 * LoginButtonsSignUpBinding. Code that handles either group can therefore use the same names, with
 * loginFacebook present only here.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lordarex.zenvotia3.R;

/**
 * Binding for login_buttons_sign_in: the sign-in buttons (Apple, Facebook, Google, email) in a
 * LinearLayout root.
 */
public final class LoginButtonsSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton loginApple;

  @NonNull
  public final MaterialButton loginEmailPassword;

  @NonNull
  public final MaterialButton loginFacebook;

  @NonNull
  public final MaterialButton loginGoogle;

  private LoginButtonsSignInBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton
      loginApple, @NonNull MaterialButton loginEmailPassword, @NonNull MaterialButton loginFacebook,
      @NonNull MaterialButton loginGoogle) {
    this.rootView = rootView;
    this.loginApple = loginApple;
    this.loginEmailPassword = loginEmailPassword;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonsSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginButtonsSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params because attaching is forced off. The
    // addView below attaches the group and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.login_buttons_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginButtonsSignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Buttons are searched in the order login_apple, login_email_password, login_facebook,
      // login_google. A layout lacking both the Facebook and Google buttons reports only
      // login_facebook.
      id = R.id.login_apple;
      MaterialButton loginApple = ViewBindings.findChildViewById(rootView, id);
      if (loginApple == null) {
        break missingId;
      }

      id = R.id.login_email_password;
      MaterialButton loginEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailPassword == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      MaterialButton loginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_google;
      MaterialButton loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new LoginButtonsSignInBinding((LinearLayout) rootView, loginApple, loginEmailPassword,
          loginFacebook, loginGoogle);
    }
    // A missing Google button, for example, gives com.lordarex.zenvotia3:id/login_google in the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
