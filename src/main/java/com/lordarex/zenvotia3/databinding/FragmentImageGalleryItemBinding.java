/*
 * Ties the gallery item layout to typed fields: inflate turns the layout into views and hands the
 * root to bind, which looks up the three children by ID and fails on the first one missing. The
 * constructor is private, so every instance comes from bind with all three views found.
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

import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.components.AnimatedSpinnerView;

/**
 * Binding for fragment_image_gallery_item: a FrameLayout root with the photo, its loading spinner
 * and the error text.
 */
public final class FragmentImageGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final AnimatedSpinnerView progress;

  private FragmentImageGalleryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView
      errorText, @NonNull ImageView photoView, @NonNull AnimatedSpinnerView progress) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.photoView = photoView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its layout_ attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that root is the layout's own FrameLayout, which
    // bind needs; when attaching is asked for, it is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_image_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageGalleryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    // Views are checked in the order error_text, photo_view, progress, so only the first one
    // missing is reported.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress;
      AnimatedSpinnerView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // bind must get the layout's root: the cast throws ClassCastException for any view that is
      // not a FrameLayout.
      return new FragmentImageGalleryItemBinding((FrameLayout) rootView, errorText, photoView,
          progress);
    }
    // For a missing photo_view the message ends with com.lordarex.zenvotia3:id/photo_view, the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
