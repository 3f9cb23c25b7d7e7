/*
 * Wraps one inflated timeline start journal layout and holds typed references to its root frame, a
 * button, and two text views named date and text. Callers get an instance from inflate, which
 * builds the view tree and hands it to bind, or they call bind directly on a tree they already
 * have. bind looks up each required child in a fixed order and fails on the first one that is
 * absent, so a built instance always holds all three views.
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

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class TimelineStartJournalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView text;

  private TimelineStartJournalBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull TextView date, @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.date = date;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineStartJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineStartJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // stays false so that inflate returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.timeline_start_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineStartJournalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TimelineStartJournalBinding((FrameLayout) rootView, button, date, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
