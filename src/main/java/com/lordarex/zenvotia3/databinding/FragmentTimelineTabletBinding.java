/*
 * Binds the fragment_timeline_tablet layout, whose LinearLayout root holds an included timeline
 * layout reached through a nested FragmentTimelineBinding. inflate and bind follow the same path
 * as the single-screen bindings, with one required child, tablet_timeline.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class FragmentTimelineTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentTimelineBinding tabletTimeline;

  private FragmentTimelineTabletBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentTimelineBinding tabletTimeline) {
    this.rootView = rootView;
    this.tabletTimeline = tabletTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_timeline_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineTabletBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.tablet_timeline;
      View tabletTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tabletTimeline == null) {
        break missingId;
      }
      // The child found by tablet_timeline goes to FragmentTimelineBinding.bind, so it must be a
      // CoordinatorLayout containing every view that class requires. A missing inner view throws
      // from that call and names the inner view's ID.
      FragmentTimelineBinding binding_tabletTimeline = FragmentTimelineBinding.bind(tabletTimeline);

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentTimelineTabletBinding((LinearLayout) rootView, binding_tabletTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
