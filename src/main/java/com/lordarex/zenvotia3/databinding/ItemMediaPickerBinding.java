/*
 * Binds one media-picker item to typed fields: a clickable card, an image, a remove button, a
 * spinner and a nested small video controller. The inflate methods create the layout and pass it
 * to bind, which resolves each required child by id in a fixed order. The root fills the root
 * field, and the video child is wrapped in its own binding. The first id that cannot be found ends
 * bind with a NullPointerException naming it.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.components.AnimatedSpinnerView;

public final class ItemMediaPickerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view in the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView clickView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FloatingActionButton removeIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AnimatedSpinnerView spinner;

  /**
   * A nested binding over the video child; the controller views inside it are reached through this
   * object.
   */
  @NonNull
  public final VideoAttachmentSmallControllerBinding video;

  private ItemMediaPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView clickView, @NonNull ImageView image,
      @NonNull FloatingActionButton removeIcon, @NonNull ConstraintLayout root,
      @NonNull AnimatedSpinnerView spinner, @NonNull VideoAttachmentSmallControllerBinding video) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.image = image;
    this.removeIcon = removeIcon;
    this.root = root;
    this.spinner = spinner;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply LayoutParams without attaching. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_view;
      MaterialCardView clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.removeIcon;
      FloatingActionButton removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      // Comes from the root rather than a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.spinner;
      AnimatedSpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.video;
      View video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }
      // The video view is only found here, and the nested bind then resolves that view's own
      // children.
      VideoAttachmentSmallControllerBinding binding_video = VideoAttachmentSmallControllerBinding.bind(video);

      // Example: if spinner is missing, the three lookups before it succeed and the break leaves
      // id set to R.id.spinner, which the exception reports.
      return new ItemMediaPickerBinding((ConstraintLayout) rootView, clickView, image, removeIcon,
          root, spinner, binding_video);
    }
    // id names the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
