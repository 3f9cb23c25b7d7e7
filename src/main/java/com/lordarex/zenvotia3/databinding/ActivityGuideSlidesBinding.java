/*
 * Holds direct references to the views of the guide slides layout, so callers can reach the pager,
 * the navigation and play buttons, the media seek bar and the indicators without repeated id
 * lookups. Both inflate overloads expand R.layout.activity_guide_slides and hand the result to
 * bind. bind resolves every required id under the root and builds the instance through the private
 * constructor. The fields are final and set only there, so a binding stays tied to the views of
 * the one tree it was built from.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.components.AnimatedSpinnerView;

public final class ActivityGuideSlidesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout only after all
   * lookups succeed, so a root of another type fails with ClassCastException rather than the
   * missing-view error.
   */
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

  @NonNull
  public final AppCompatSeekBar mediaSeekBar;

  @NonNull
  public final MaterialCardView mediaSeekBarShadow;

  @NonNull
  public final ImageView networkOffIndicator;

  /**
   * Typed as a plain View, so any view class under page_indicator is accepted without a cast
   * failure.
   */
  @NonNull
  public final View pageIndicator;

  @NonNull
  public final LinearLayout pageIndicatorLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FloatingActionButton playPause;

  @NonNull
  public final AnimatedSpinnerView progress;

  @NonNull
  public final FloatingActionButton skip;

  @NonNull
  public final FrameLayout skipContainer;

  private ActivityGuideSlidesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton back, @NonNull FrameLayout backContainer,
      @NonNull FloatingActionButton forward, @NonNull RelativeLayout indicatorLayout,
      @NonNull AppCompatSeekBar mediaSeekBar, @NonNull MaterialCardView mediaSeekBarShadow,
      @NonNull ImageView networkOffIndicator, @NonNull View pageIndicator,
      @NonNull LinearLayout pageIndicatorLayout, @NonNull ViewPager2 pager,
      @NonNull FloatingActionButton playPause, @NonNull AnimatedSpinnerView progress,
      @NonNull FloatingActionButton skip, @NonNull FrameLayout skipContainer) {
    this.rootView = rootView;
    this.back = back;
    this.backContainer = backContainer;
    this.forward = forward;
    this.indicatorLayout = indicatorLayout;
    this.mediaSeekBar = mediaSeekBar;
    this.mediaSeekBarShadow = mediaSeekBarShadow;
    this.networkOffIndicator = networkOffIndicator;
    this.pageIndicator = pageIndicator;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.pager = pager;
    this.playPause = playPause;
    this.progress = progress;
    this.skip = skip;
    this.skipContainer = skipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityGuideSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false leaves attachment
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_guide_slides, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, from back through skip_container, and reports only the first
   * absent one even when several are missing. A view found under an id but of a different class
   * than its local variable fails with ClassCastException at the assignment.
   */
  @NonNull
  public static ActivityGuideSlidesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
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

      id = R.id.media_seek_bar;
      AppCompatSeekBar mediaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mediaSeekBar == null) {
        break missingId;
      }

      id = R.id.media_seek_bar_shadow;
      MaterialCardView mediaSeekBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (mediaSeekBarShadow == null) {
        break missingId;
      }

      id = R.id.network_off_indicator;
      ImageView networkOffIndicator = ViewBindings.findChildViewById(rootView, id);
      if (networkOffIndicator == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      View pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.page_indicator_layout;
      LinearLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.play_pause;
      FloatingActionButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.progress;
      AnimatedSpinnerView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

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

      // Reached only when all fourteen lookups returned non-null views.
      return new ActivityGuideSlidesBinding((ConstraintLayout) rootView, back, backContainer,
          forward, indicatorLayout, mediaSeekBar, mediaSeekBarShadow, networkOffIndicator,
          pageIndicator, pageIndicatorLayout, pager, playPause, progress, skip, skipContainer);
    }
    // Reached only through a break, with id still holding the resource id that failed;
    // getResourceName turns it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // "com.lordarex.zenvotia3:id/pager", so the first absent view can be
    // identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
