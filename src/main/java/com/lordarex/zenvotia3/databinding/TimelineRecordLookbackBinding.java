/*
 * Binds the timeline_record_lookback layout, a MaterialCardView root holding a plain View, a
 * FloatingActionButton, an ImageView and two TextViews, to typed fields. Both inflate overloads
 * pass the inflated root to bind. bind resolves click_view, close, image, text and title in that
 * order and creates the instance only if all five exist. A missing view ends in a
 * NullPointerException naming its ID, and a root that is not a MaterialCardView fails the final
 * cast.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordarex.zenvotia3.R;

public final class TimelineRecordLookbackBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View clickView;

  /**
   * Here close is a FloatingActionButton, unlike the ImageView of the same ID in the gratitude
   * snippet layout; each binding's lookup casts to its own field type.
   */
  @NonNull
  public final FloatingActionButton close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private TimelineRecordLookbackBinding(@NonNull MaterialCardView rootView,
      @NonNull View clickView, @NonNull FloatingActionButton close, @NonNull ImageView image,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.close = close;
    this.image = image;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineRecordLookbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineRecordLookbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_record_lookback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineRecordLookbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.close;
      // The generic lookup casts at this assignment, so a close view of another class throws
      // ClassCastException instead of the missing-ID error.
      FloatingActionButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TimelineRecordLookbackBinding((MaterialCardView) rootView, clickView, close, image,
          text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
