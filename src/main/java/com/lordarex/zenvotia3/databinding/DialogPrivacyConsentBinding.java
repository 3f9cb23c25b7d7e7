/*
 * Holds typed references to the views of the privacy consent dialog layout. Callers get an
 * instance in one of two ways: inflate loads R.layout.dialog_privacy_consent and passes the result
 * to bind, or an already inflated view goes straight to bind. bind resolves seven child views by
 * id in a fixed order. It builds the object only when all of them are found; otherwise it throws
 * and names the first absent id.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class DialogPrivacyConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agree;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialCardView policiesCard;

  @NonNull
  public final LinearLayout policiesDataLinear;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DialogPrivacyConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agree, @NonNull MaterialButton cancel,
      @NonNull MaterialCardView policiesCard, @NonNull LinearLayout policiesDataLinear,
      @NonNull TextView privacyPolicy, @NonNull TextView termsOfUse, @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.cancel = cancel;
    this.policiesCard = policiesCard;
    this.policiesDataLinear = policiesDataLinear;
    this.privacyPolicy = privacyPolicy;
    this.termsOfUse = termsOfUse;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attachment, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent only supplies layout params and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_privacy_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyConsentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. When a lookup returns null and breaks out of this
    // block, id therefore names the first missing view, and later ids are never checked.
    missingId: {
      id = R.id.agree;
      MaterialButton agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.policies_card;
      MaterialCardView policiesCard = ViewBindings.findChildViewById(rootView, id);
      if (policiesCard == null) {
        break missingId;
      }

      id = R.id.policies_data_linear;
      LinearLayout policiesDataLinear = ViewBindings.findChildViewById(rootView, id);
      if (policiesDataLinear == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogPrivacyConsentBinding((ConstraintLayout) rootView, agree, cancel, policiesCard,
          policiesDataLinear, privacyPolicy, termsOfUse, title);
    }
    // getResourceName turns the int id into its readable resource name for the message, e.g. one
    // ending in id/agree when agree is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
