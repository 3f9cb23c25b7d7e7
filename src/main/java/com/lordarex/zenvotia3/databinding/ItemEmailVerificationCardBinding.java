/*
 * Binds an inflated email-verification card and exposes its button and text view along with the
 * card itself. inflate builds the tree and calls bind. bind takes the root as the card, then looks
 * up the two children by ID. Because the card is the root, only the button and the text can be
 * reported missing. A root of the wrong type fails with a cast error instead.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.lordarex.zenvotia3.R;

/**
 * Binding for item_email_verification_card. Its MaterialCardView root, also bound as
 * emailNotVerifiedCard, holds the unverified address and the resend button.
 */
public final class ItemEmailVerificationCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the value getRoot() returns, and not looked up among the children.
   */
  @NonNull
  public final MaterialCardView emailNotVerifiedCard;

  @NonNull
  public final MaterialButton resendConfirmationButton;

  @NonNull
  public final TextView unverifiedEmailText;

  private ItemEmailVerificationCardBinding(@NonNull MaterialCardView rootView, @NonNull
      MaterialCardView emailNotVerifiedCard, @NonNull MaterialButton resendConfirmationButton,
      @NonNull TextView unverifiedEmailText) {
    this.rootView = rootView;
    this.emailNotVerifiedCard = emailNotVerifiedCard;
    this.resendConfirmationButton = resendConfirmationButton;
    this.unverifiedEmailText = unverifiedEmailText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailVerificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailVerificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attachToParent false, so layout params fit the
    // parent but the card is not yet added. The next lines add it when asked, and then the parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_email_verification_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailVerificationCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The root is taken as the card by a cast, not by a search. A root that is not a
      // MaterialCardView throws ClassCastException here, before any child lookup runs.
      MaterialCardView emailNotVerifiedCard = (MaterialCardView) rootView;

      // Children are searched below the root in the order resend_confirmation_button, then
      // unverified_email_text. If both are missing, the error names the button.
      id = R.id.resend_confirmation_button;
      MaterialButton resendConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (resendConfirmationButton == null) {
        break missingId;
      }

      id = R.id.unverified_email_text;
      TextView unverifiedEmailText = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailText == null) {
        break missingId;
      }

      // The same view object is passed twice, as rootView and as emailNotVerifiedCard, so both
      // fields and getRoot refer to one card.
      return new ItemEmailVerificationCardBinding((MaterialCardView) rootView, emailNotVerifiedCard,
          resendConfirmationButton, unverifiedEmailText);
    }
    // For example, a missing text view yields the name
    // com.lordarex.zenvotia3:id/unverified_email_text in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
