/*
 * Binds the fragment_post_subscription_access_media layout to typed fields. It is a
 * CoordinatorLayout holding a scrollable content area, a top image, a title and subtitle, camera
 * and photo-library buttons, a later link and a bottom card. inflate builds the tree and passes
 * its root to bind. bind either returns a fully populated instance or throws NullPointerException
 * naming the first required ID not found. The object holds only view references and no other
 * state.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class FragmentPostSubscriptionAccessMediaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView bottomButtonWrap;

  /**
   * Guideline is a ConstraintLayout helper view; it is bound like the other views and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton enableCameraButton;

  @NonNull
  public final MaterialButton enablePhotoLibraryButton;

  @NonNull
  public final TextView laterLink;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, with no separate ID
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout postSubscriptionRoot;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ConstraintLayout scrollRoot;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImage;

  /**
   * Receives only views that bind has already checked for null, in the same order as the fields.
   */
  private FragmentPostSubscriptionAccessMediaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView bottomButtonWrap, @NonNull Guideline bottomGuideline,
      @NonNull MaterialButton enableCameraButton, @NonNull MaterialButton enablePhotoLibraryButton,
      @NonNull TextView laterLink, @NonNull CoordinatorLayout postSubscriptionRoot,
      @NonNull NestedScrollView scroll, @NonNull ConstraintLayout scrollRoot,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.bottomButtonWrap = bottomButtonWrap;
    this.bottomGuideline = bottomGuideline;
    this.enableCameraButton = enableCameraButton;
    this.enablePhotoLibraryButton = enablePhotoLibraryButton;
    this.laterLink = laterLink;
    this.postSubscriptionRoot = postSubscriptionRoot;
    this.scroll = scroll;
    this.scrollRoot = scrollRoot;
    this.subtitle = subtitle;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostSubscriptionAccessMediaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostSubscriptionAccessMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so it only contributes layout parameters. The root
    // is added to parent by the explicit addView only when attachToParent is true, and in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_post_subscription_access_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostSubscriptionAccessMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first, so a break leaves id set to the missing view's ID
    // for the message after the block.
    missingId: {
      id = R.id.bottomButtonWrap;
      MaterialCardView bottomButtonWrap = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonWrap == null) {
        break missingId;
      }

      // Resource IDs use underscores while fields use camel case, so R.id.bottom_guideline maps to
      // bottomGuideline.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.enable_camera_button;
      MaterialButton enableCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (enableCameraButton == null) {
        break missingId;
      }

      id = R.id.enable_photo_library_button;
      MaterialButton enablePhotoLibraryButton = ViewBindings.findChildViewById(rootView, id);
      if (enablePhotoLibraryButton == null) {
        break missingId;
      }

      id = R.id.later_link;
      TextView laterLink = ViewBindings.findChildViewById(rootView, id);
      if (laterLink == null) {
        break missingId;
      }

      // Uses the root argument directly, so no null check applies. A root of another class fails
      // this cast with ClassCastException before the later lookups run.
      CoordinatorLayout postSubscriptionRoot = (CoordinatorLayout) rootView;

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      ConstraintLayout scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, giving the same object as postSubscriptionRoot.
      return new FragmentPostSubscriptionAccessMediaBinding((CoordinatorLayout) rootView,
          bottomButtonWrap, bottomGuideline, enableCameraButton, enablePhotoLibraryButton,
          laterLink, postSubscriptionRoot, scroll, scrollRoot, subtitle, title, topImage);
    }
    // Example: if only R.id.top_image is absent, all earlier lookups pass, id ends as
    // R.id.top_image, and the message ends with a name of the form package:id/top_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
