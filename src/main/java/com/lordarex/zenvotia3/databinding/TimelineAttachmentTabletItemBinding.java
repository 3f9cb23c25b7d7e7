/*
 * Gives typed access to the timeline_attachment_tablet_item layout: a MaterialCardView root
 * holding an image and a text view. inflate builds the tree and passes it to bind. bind casts the
 * root, then finds the image and then the text, throwing with the resource name of the first child
 * that is absent.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class TimelineAttachmentTabletItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Alias of the root card: bind stores the same rootView object here and in the private root
   * field.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private TimelineAttachmentTabletItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineAttachmentTabletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineAttachmentTabletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation without attaching; addView below performs the
    // attach and needs parent to be non-null.
    View root = inflater.inflate(R.layout.timeline_attachment_tablet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineAttachmentTabletItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the view that failed; e.g. if image is found
    // but text is not, the message ends with text's resource name.
    missingId: {
      // Done before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than the missing-view message.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TimelineAttachmentTabletItemBinding((MaterialCardView) rootView, container, image,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
