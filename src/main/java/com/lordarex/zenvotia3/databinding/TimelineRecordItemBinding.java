/*
 * Binds the timeline_record_item layout: a FrameLayout root with two TextViews, two plain Views, a
 * LinearLayout and an included record_base section. bind looks up the direct children by ID and
 * passes the record_base view to TimelineRecordItemBaseBinding.bind, which turns its eight
 * children into a nested binding. This instance is built only after every lookup succeeds. A
 * missing child at either level ends in a NullPointerException naming the first ID not found.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class TimelineRecordItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView completeButtonTablet;

  @NonNull
  public final View gradientView;

  @NonNull
  public final LinearLayout linear;

  /**
   * A nested binding for the included section; its getRoot is the view found under record_base.
   */
  @NonNull
  public final TimelineRecordItemBaseBinding recordBase;

  /**
   * Same FrameLayout as rootView; bind takes it from the root itself instead of looking it up.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View timelineDivider;

  private TimelineRecordItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView completeButton, @NonNull TextView completeButtonTablet,
      @NonNull View gradientView, @NonNull LinearLayout linear,
      @NonNull TimelineRecordItemBaseBinding recordBase, @NonNull FrameLayout root,
      @NonNull View timelineDivider) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.completeButtonTablet = completeButtonTablet;
    this.gradientView = gradientView;
    this.linear = linear;
    this.recordBase = recordBase;
    this.root = root;
    this.timelineDivider = timelineDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineRecordItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.complete_button;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.complete_button_tablet;
      TextView completeButtonTablet = ViewBindings.findChildViewById(rootView, id);
      if (completeButtonTablet == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.record_base;
      // Found as a plain View because only the nested bind below depends on its contents.
      View recordBase = ViewBindings.findChildViewById(rootView, id);
      if (recordBase == null) {
        break missingId;
      }
      // The nested bind checks its own eight IDs and throws on its own, outside this labeled
      // block. Its message therefore names an ID from the base layout, such as dateDay, never
      // record_base.
      TimelineRecordItemBaseBinding binding_recordBase = TimelineRecordItemBaseBinding.bind(recordBase);

      FrameLayout root = (FrameLayout) rootView;

      // Checked after the nested bind, so when a base child and timeline_divider are both absent,
      // the base child is the one reported.
      id = R.id.timeline_divider;
      View timelineDivider = ViewBindings.findChildViewById(rootView, id);
      if (timelineDivider == null) {
        break missingId;
      }

      return new TimelineRecordItemBinding((FrameLayout) rootView, completeButton,
          completeButtonTablet, gradientView, linear, binding_recordBase, root, timelineDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
