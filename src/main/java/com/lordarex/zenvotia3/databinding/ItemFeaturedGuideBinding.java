/*
 * Wraps one inflated featured-guide item and holds typed references to its card, image and title.
 * inflate builds the layout and passes the root to bind. bind can also take a root built
 * elsewhere. bind resolves the three children by ID below the root and constructs the binding only
 * when all three are found. Otherwise it throws with the name of the first missing ID.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import com.lordarex.zenvotia3.R;

/**
 * Binding for item_featured_guide: a featured guide with its bordered card, image and title.
 */
public final class ItemFeaturedGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView borderCard;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView titleTextView;

  private ItemFeaturedGuideBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView
      borderCard, @NonNull ShapeableImageView imageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.borderCard = borderCard;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is given to the inflater as false, so the parent only supplies layout params.
    // The view is added by the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_featured_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.border_card;
      // The search covers the views under the root, not the root itself. The order border_card,
      // image_view, title_text_view decides which ID is reported when more than one is absent.
      MaterialCardView borderCard = ViewBindings.findChildViewById(rootView, id);
      if (borderCard == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException after the three
      // children have already been found.
      return new ItemFeaturedGuideBinding((FrameLayout) rootView, borderCard, imageView,
          titleTextView);
    }
    // The name has the form com.lordarex.zenvotia3:id/title_text_view. It is the text that follows
    // the fixed prefix in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
