/*
 * Holds typed references to the views of the survey container dialog layout: back and skip
 * controls in their containers, a page indicator area and a ViewPager2. inflate loads
 * R.layout.dialog_survey_container and hands the result to bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up eight children by id, in order, and builds the object
 * only when all of them exist; otherwise it throws and names the first missing one. The root field
 * is the same ConstraintLayout that getRoot returns.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordarex.zenvotia3.R;

public final class DialogSurveyContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final FrameLayout backContainer;

  @NonNull
  public final RelativeLayout indicatorLayout;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View pageIndicator;

  @NonNull
  public final LinearLayout pageIndicatorLinear;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView skip;

  @NonNull
  public final FrameLayout skipContainer;

  private DialogSurveyContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton back, @NonNull FrameLayout backContainer,
      @NonNull RelativeLayout indicatorLayout, @NonNull View pageIndicator,
      @NonNull LinearLayout pageIndicatorLinear, @NonNull ViewPager2 pager,
      @NonNull ConstraintLayout root, @NonNull TextView skip, @NonNull FrameLayout skipContainer) {
    this.rootView = rootView;
    this.back = back;
    this.backContainer = backContainer;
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
  public static DialogSurveyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurveyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the parent, when given, only supplies layout params. attachToParent
    // true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_survey_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurveyContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the failure path after this block can report exactly
    // which view was absent. The first null ends the search.
    missingId: {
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

      id = R.id.indicator_layout;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      // Only presence is checked here; a view of any type satisfies this View field.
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

      // The root is not searched among the children, so it needs no missing-id check. The cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skip_container;
      FrameLayout skipContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipContainer == null) {
        break missingId;
      }

      return new DialogSurveyContainerBinding((ConstraintLayout) rootView, back, backContainer,
          indicatorLayout, pageIndicator, pageIndicatorLinear, pager, root, skip, skipContainer);
    }
    // Reached only through a break, with id holding the missing view's id. For example, it holds
    // R.id.skip when every view before skip was found but skip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
