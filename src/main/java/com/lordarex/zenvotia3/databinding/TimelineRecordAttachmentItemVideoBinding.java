/*
 * Binds the timeline_record_attachment_item_video layout, a MaterialCardView root holding a plain
 * View, an ExoPlayer PlayerView and an ImageView. Either inflate overload passes the inflated root
 * to bind. bind resolves click_view, player_view and thumbnail in that order and builds the
 * binding only when all three exist; otherwise it throws a NullPointerException naming the first
 * missing ID.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class TimelineRecordAttachmentItemVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View clickView;

  /**
   * No player is set on this view here; the binding only stores the reference.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView thumbnail;

  private TimelineRecordAttachmentItemVideoBinding(@NonNull MaterialCardView rootView,
      @NonNull View clickView, @NonNull PlayerView playerView, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.playerView = playerView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineRecordAttachmentItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineRecordAttachmentItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the card itself. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.timeline_record_attachment_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineRecordAttachmentItemVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.player_view;
      // findChildViewById is generic, so a view under player_view that is not a PlayerView fails
      // with ClassCastException at this assignment rather than with the missing-ID error.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new TimelineRecordAttachmentItemVideoBinding((MaterialCardView) rootView, clickView,
          playerView, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
