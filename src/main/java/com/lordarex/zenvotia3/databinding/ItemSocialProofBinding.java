/*
 * Binds one inflated review row and gives typed access to its image and two text views. inflate
 * builds the row and hands it to bind. bind can also be called on a tree inflated elsewhere. bind
 * searches the three IDs below the root and builds the binding only when all are present.
 * Otherwise it throws with the first missing ID's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

/**
 * Binding for item_social_proof: one review with the reviewer's image, name and text.
 */
public final class ItemSocialProofBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reviewImage;

  @NonNull
  public final TextView reviewName;

  @NonNull
  public final TextView reviewText;

  private ItemSocialProofBinding(@NonNull LinearLayout rootView, @NonNull ImageView reviewImage,
      @NonNull TextView reviewName, @NonNull TextView reviewText) {
    this.rootView = rootView;
    this.reviewImage = reviewImage;
    this.reviewName = reviewName;
    this.reviewText = reviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params only, with attaching turned off. The
    // addView below attaches the row and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_social_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialProofBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The lookup order review_image, review_name, review_text fixes which ID is reported. A row
      // missing both name and text reports review_name.
      id = R.id.review_image;
      ImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      id = R.id.review_name;
      TextView reviewName = ViewBindings.findChildViewById(rootView, id);
      if (reviewName == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemSocialProofBinding((LinearLayout) rootView, reviewImage, reviewName,
          reviewText);
    }
    // The reported name looks like com.lordarex.zenvotia3:id/review_text and follows the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
