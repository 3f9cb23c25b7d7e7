/*
 * Turns the guide tile layout into typed references to its seven child views. Both inflate
 * overloads produce the layout root and pass it to bind. bind finds the children by ID in a fixed
 * order and calls the private constructor only after all are found. The first missing ID stops the
 * lookups and becomes the text of a NullPointerException, so no binding holds a null view.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.lordarex.zenvotia3.R;

/**
 * Binding for item_content_guide: a guide tile with its card, image, blur placeholder, title,
 * description and draft badge.
 */
public final class ItemContentGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View blurHashView;

  @NonNull
  public final FrameLayout blurView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView draftBadge;

  @NonNull
  public final MaterialCardView guideCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after checking every view, so each field is non-null.
   */
  private ItemContentGuideBinding(@NonNull FrameLayout rootView, @NonNull View blurHashView,
      @NonNull FrameLayout blurView, @NonNull TextView descriptionTextView, @NonNull TextView
      draftBadge, @NonNull MaterialCardView guideCard, @NonNull ImageView imageView, @NonNull
      TextView titleTextView) {
    this.rootView = rootView;
    this.blurHashView = blurHashView;
    this.blurView = blurView;
    this.descriptionTextView = descriptionTextView;
    this.draftBadge = draftBadge;
    this.guideCard = guideCard;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root, which bind needs, while parent still
    // supplies LayoutParams; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_content_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.blur_hash_view;
      // Typed as a plain View, this lookup accepts a view of any class and fails only when no view
      // has the ID.
      View blurHashView = ViewBindings.findChildViewById(rootView, id);
      if (blurHashView == null) {
        break missingId;
      }

      id = R.id.blur_view;
      // Lookups run in this order and stop at the first gap, so with both blur_view and
      // title_text_view absent the error names blur_view; a view here that is not a FrameLayout
      // throws ClassCastException instead.
      FrameLayout blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.draft_badge;
      TextView draftBadge = ViewBindings.findChildViewById(rootView, id);
      if (draftBadge == null) {
        break missingId;
      }

      id = R.id.guide_card;
      // A view with this ID that is not a MaterialCardView throws ClassCastException here rather
      // than taking the missingId path.
      MaterialCardView guideCard = ViewBindings.findChildViewById(rootView, id);
      if (guideCard == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a FrameLayout.
      return new ItemContentGuideBinding((FrameLayout) rootView, blurHashView, blurView,
          descriptionTextView, draftBadge, guideCard, imageView, titleTextView);
    }
    // id holds the ID that failed, so with draft_badge absent the message ends in id/draft_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
