/*
 * Provides typed references to the fragment_timeline_viewpager_temp layout: a SwitchCompat, a
 * LinearLayout of switch icons and a ViewPager2, all inside a ConstraintLayout root. Both inflate
 * methods funnel into bind, which checks the three required children in order and builds the
 * instance through the private constructor. The public root field and getRoot return the same
 * ConstraintLayout.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lordarex.zenvotia3.R;

public final class FragmentTimelineViewpagerTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat moodSwitch;

  /**
   * Set from the cast root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout switchIconsView;

  @NonNull
  public final ViewPager2 timelinePager;

  private FragmentTimelineViewpagerTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat moodSwitch, @NonNull ConstraintLayout root,
      @NonNull LinearLayout switchIconsView, @NonNull ViewPager2 timelinePager) {
    this.rootView = rootView;
    this.moodSwitch = moodSwitch;
    this.root = root;
    this.switchIconsView = switchIconsView;
    this.timelinePager = timelinePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineViewpagerTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineViewpagerTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The view is added below only if attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timeline_viewpager_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineViewpagerTempBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each required ID is stored in id before its lookup, so breaking out of the block leaves the
    // failing ID for the error message.
    missingId: {
      id = R.id.mood_switch;
      SwitchCompat moodSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moodSwitch == null) {
        break missingId;
      }

      // The cast sits between lookups but is not one of them. A root of another type throws
      // ClassCastException, and the missing-ID path is never reached.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.switch_icons_view;
      LinearLayout switchIconsView = ViewBindings.findChildViewById(rootView, id);
      if (switchIconsView == null) {
        break missingId;
      }

      id = R.id.timelinePager;
      ViewPager2 timelinePager = ViewBindings.findChildViewById(rootView, id);
      if (timelinePager == null) {
        break missingId;
      }

      return new FragmentTimelineViewpagerTempBinding((ConstraintLayout) rootView, moodSwitch, root,
          switchIconsView, timelinePager);
    }
    // For example, a layout without timelinePager leaves id at R.id.timelinePager, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
