/*
 * Binds the gift layout, which puts a continue button, three images and a title under a
 * ConstraintLayout. Either inflate method builds the tree without letting the inflater attach it,
 * adds it to a parent only when asked, and passes the top view to bind. bind resolves each
 * required child by id in a fixed order, then either returns a binding with all of them or throws
 * naming the first id not found.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class BlackFridayGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * The three image fields share one type and are told apart only by the id each was found under.
   */
  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final AppCompatImageView giftStarImage;

  @NonNull
  public final AppCompatImageView giftStarsImage;

  @NonNull
  public final AppCompatTextView giftTitle;

  private BlackFridayGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull AppCompatImageView giftImage,
      @NonNull AppCompatImageView giftStarImage, @NonNull AppCompatImageView giftStarsImage,
      @NonNull AppCompatTextView giftTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.giftImage = giftImage;
    this.giftStarImage = giftStarImage;
    this.giftStarsImage = giftStarsImage;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackFridayGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackFridayGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.black_friday_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackFridayGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If giftStarImage is absent, continueButton and giftImage are found first, then the break
      // leaves id at R.id.giftStarImage, and that id is reported.
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.giftImage;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.giftStarImage;
      AppCompatImageView giftStarImage = ViewBindings.findChildViewById(rootView, id);
      if (giftStarImage == null) {
        break missingId;
      }

      id = R.id.giftStarsImage;
      AppCompatImageView giftStarsImage = ViewBindings.findChildViewById(rootView, id);
      if (giftStarsImage == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      AppCompatTextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout, even after every
      // child was found.
      return new BlackFridayGiftBinding((ConstraintLayout) rootView, continueButton, giftImage,
          giftStarImage, giftStarsImage, giftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
