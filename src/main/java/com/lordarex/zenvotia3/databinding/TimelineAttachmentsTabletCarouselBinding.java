/*
 * Wraps the timeline_attachments_tablet_carousel layout, whose LinearLayout root is the only view
 * it binds. inflate creates the tree and passes it to bind. bind checks only that the root is
 * non-null and is a LinearLayout, so content placed in attachmentsLinear goes straight into the
 * root.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordarex.zenvotia3.R;

public final class TimelineAttachmentsTabletCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; no child lookup stands behind it.
   */
  @NonNull
  public final LinearLayout attachmentsLinear;

  private TimelineAttachmentsTabletCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentsLinear) {
    this.rootView = rootView;
    this.attachmentsLinear = attachmentsLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineAttachmentsTabletCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineAttachmentsTabletCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the new root detached while still using parent's layout params; the optional
    // addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.timeline_attachments_tablet_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineAttachmentsTabletCarouselBinding bind(@NonNull View rootView) {
    // No child IDs are looked up here, so this check is the only guard against a null root, and
    // its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout attachmentsLinear = (LinearLayout) rootView;

    return new TimelineAttachmentsTabletCarouselBinding((LinearLayout) rootView, attachmentsLinear);
  }
}
