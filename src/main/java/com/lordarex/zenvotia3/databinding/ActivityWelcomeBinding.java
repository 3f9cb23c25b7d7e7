/*
 * Binds the welcome layout, whose children include a ViewPager2, floating action buttons with
 * their containers, and page indicator views. inflate builds the tree unattached, optionally adds
 * it to a parent, and hands the top view to bind. bind resolves each required child by id in a
 * fixed order and throws naming the first one absent. The top view is stored twice: as the private
 * reference behind getRoot and as the public root field.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordarex.zenvotia3.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final FrameLayout backContainer;

  @NonNull
  public final FloatingActionButton forward;

  @NonNull
  public final RelativeLayout indicatorLayout;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View pageIndicator;

  @NonNull
  public final LinearLayout pageIndicatorLinear;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Not looked up: bind fills it with the top view itself, so this field and getRoot() always
   * return the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FloatingActionButton skip;

  @NonNull
  public final FrameLayout skipContainer;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton back, @NonNull FrameLayout backContainer,
      @NonNull FloatingActionButton forward, @NonNull RelativeLayout indicatorLayout,
      @NonNull View pageIndicator, @NonNull LinearLayout pageIndicatorLinear,
      @NonNull ViewPager2 pager, @NonNull ConstraintLayout root,
      @NonNull FloatingActionButton skip, @NonNull FrameLayout skipContainer) {
    this.rootView = rootView;
    this.back = back;
    this.backContainer = backContainer;
    this.forward = forward;
    this.indicatorLayout = indicatorLayout;
    this.pageIndicator = pageIndicator;
    this.pageIndicatorLinear = pageIndicatorLinear;
    this.pager = pager;
    this.root = root;
    this.skip = skip;
    this.skipContainer = skipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own top view rather than the parent; the
    // following lines attach it and need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If pager is missing, the six earlier lookups succeed, id still holds R.id.pager at the
      // break, and the exception names pager; the skip views are then never searched.
      id = R.id.back;
      FloatingActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_container;
      FrameLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.forward;
      FloatingActionButton forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      View pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.page_indicator_linear;
      LinearLayout pageIndicatorLinear = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLinear == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The top view is cast rather than searched for, because the search covers only views
      // beneath it; this cast runs before the skip lookups, so a non-ConstraintLayout root throws
      // ClassCastException even if skip is also absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.skip;
      FloatingActionButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skip_container;
      FrameLayout skipContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipContainer == null) {
        break missingId;
      }

      // The same cast is repeated for the private top view, so both references point to one
      // object.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, back, backContainer, forward,
          indicatorLayout, pageIndicator, pageIndicatorLinear, pager, root, skip, skipContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
