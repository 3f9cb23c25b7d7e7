/*
 * Binds a layout whose root is itself a ViewPager2 and has no child views to look up, so the
 * binding holds only that root.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lordarex.zenvotia3.R;

public final class FragmentRecordDetailSwipeableBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  private FragmentRecordDetailSwipeableBinding(@NonNull ViewPager2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordDetailSwipeableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordDetailSwipeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the ViewPager2 root; attaching to the
    // parent, which must then be non-null, happens below.
    View root = inflater.inflate(R.layout.fragment_record_detail_swipeable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordDetailSwipeableBinding bind(@NonNull View rootView) {
    // Explicit null check, needed because no child lookup runs that would fail first; a null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ViewPager2, otherwise this cast throws ClassCastException.
    return new FragmentRecordDetailSwipeableBinding((ViewPager2) rootView);
  }
}
