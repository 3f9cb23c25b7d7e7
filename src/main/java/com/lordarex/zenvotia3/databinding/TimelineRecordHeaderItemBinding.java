/*
 * Wraps the timeline_record_header_item layout, whose root is itself the header TextView. bind
 * therefore does no child lookups, and the binding exposes that one view through both getRoot and
 * headerText.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordarex.zenvotia3.R;

public final class TimelineRecordHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, because bind passes rootView for both constructor arguments.
   */
  @NonNull
  public final TextView headerText;

  private TimelineRecordHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineRecordHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineRecordHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_record_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineRecordHeaderItemBinding bind(@NonNull View rootView) {
    // An explicit null check, since no ID lookup runs that would otherwise catch a missing root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView headerText = (TextView) rootView;

    return new TimelineRecordHeaderItemBinding((TextView) rootView, headerText);
  }
}
