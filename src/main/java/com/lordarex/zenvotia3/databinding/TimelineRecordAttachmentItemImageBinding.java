/*
 * Binds the timeline_record_attachment_item_image layout, a MaterialCardView root holding a plain
 * View and an ImageView, to typed fields. Inflating through either overload ends in bind, which
 * looks up click_view_image and then image. If either is absent, it throws a NullPointerException
 * naming the first one that is missing.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class TimelineRecordAttachmentItemImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as a plain View, so the layout may use any widget class under this ID without breaking
   * bind.
   */
  @NonNull
  public final View clickViewImage;

  @NonNull
  public final ImageView image;

  private TimelineRecordAttachmentItemImageBinding(@NonNull MaterialCardView rootView,
      @NonNull View clickViewImage, @NonNull ImageView image) {
    this.rootView = rootView;
    this.clickViewImage = clickViewImage;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineRecordAttachmentItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineRecordAttachmentItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent supplies LayoutParams only, and the addView
    // below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_record_attachment_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineRecordAttachmentItemImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.click_view_image;
      View clickViewImage = ViewBindings.findChildViewById(rootView, id);
      if (clickViewImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a MaterialCardView throws
      // ClassCastException here.
      return new TimelineRecordAttachmentItemImageBinding((MaterialCardView) rootView,
          clickViewImage, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
