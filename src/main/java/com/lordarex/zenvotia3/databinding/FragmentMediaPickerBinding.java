/*
 * Holds typed references to the fragment_media_picker layout's three action buttons and its Epoxy
 * Carousel. The top element is a ConstraintLayout, reachable only through getRoot, since no public
 * field aliases it. inflate builds the tree and forwards it to bind. bind resolves four ids in
 * order and throws a NullPointerException naming the first one it cannot find. If every view is
 * present, it constructs an instance whose fields never change.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class FragmentMediaPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCamera;

  @NonNull
  public final MaterialButton buttonCameraVideo;

  @NonNull
  public final MaterialButton buttonGallery;

  /**
   * Epoxy's Carousel, a RecyclerView subclass; the binding only stores it, and what it shows is
   * set by code outside this class.
   */
  @NonNull
  public final Carousel mediaCarousel;

  private FragmentMediaPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCamera, @NonNull MaterialButton buttonCameraVideo,
      @NonNull MaterialButton buttonGallery, @NonNull Carousel mediaCarousel) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonCameraVideo = buttonCameraVideo;
    this.buttonGallery = buttonGallery;
    this.mediaCarousel = mediaCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns this layout's own root; parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_media_picker, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup breaks out of this block straight to the throw, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.button_camera;
      MaterialButton buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.button_camera_video;
      MaterialButton buttonCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCameraVideo == null) {
        break missingId;
      }

      id = R.id.button_gallery;
      MaterialButton buttonGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonGallery == null) {
        break missingId;
      }

      id = R.id.media_carousel;
      Carousel mediaCarousel = ViewBindings.findChildViewById(rootView, id);
      if (mediaCarousel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentMediaPickerBinding((ConstraintLayout) rootView, buttonCamera,
          buttonCameraVideo, buttonGallery, mediaCarousel);
    }
    // Example: if the carousel is absent, the message ends with the resource name
    // ":id/media_carousel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
