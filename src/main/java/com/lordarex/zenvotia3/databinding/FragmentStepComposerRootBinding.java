/*
 * Wraps the fragment_step_composer_root layout by resolving each of its id-bearing child views
 * once and keeping them in final public fields, so callers never call findViewById themselves.
 * Either inflate overload inflates the layout and then passes the new root to bind. bind looks up
 * the children in a fixed order and builds an instance only if every one is found. If any is
 * missing, bind throws instead, so a returned binding never holds a null view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.Carousel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordarex.zenvotia3.R;

/**
 * Instances come only from bind, which uses a private constructor. Every field therefore points
 * into one inflated view tree and stays fixed for the binding's lifetime.
 */
public final class FragmentStepComposerRootBinding implements ViewBinding {
  /**
   * Same object as the public root field. Kept private so that getRoot can return it with the
   * ConstraintLayout type that the ViewBinding contract asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton actionFab1;

  @NonNull
  public final FloatingActionButton actionFab2;

  @NonNull
  public final FloatingActionButton actionFabMediaPicker;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final FrameLayout backContainer;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout buttonsRow;

  @NonNull
  public final LinearLayout buttonsSuggestions;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final FloatingActionButton forward;

  @NonNull
  public final RelativeLayout indicatorLayout;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final FragmentContainerView mediaPickerFragment;

  /**
   * Held as a plain View, so a caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View pageIndicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * The layout's top-level view itself, not a child. bind fills it by casting rootView, so it and
   * getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FloatingActionButton skip;

  @NonNull
  public final FrameLayout skipContainer;

  @NonNull
  public final Carousel suggestionsScroll;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Only bind calls this, and only after all lookups have succeeded, so each argument is non-null.
   */
  private FragmentStepComposerRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton actionFab1, @NonNull FloatingActionButton actionFab2,
      @NonNull FloatingActionButton actionFabMediaPicker, @NonNull FloatingActionButton back,
      @NonNull FrameLayout backContainer, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout buttonsRow, @NonNull LinearLayout buttonsSuggestions,
      @NonNull MaterialButton continueButton, @NonNull FloatingActionButton forward,
      @NonNull RelativeLayout indicatorLayout, @NonNull Guideline leftGuideline,
      @NonNull FragmentContainerView mediaPickerFragment, @NonNull View pageIndicator,
      @NonNull ViewPager2 pager, @NonNull Guideline rightGuideline, @NonNull ConstraintLayout root,
      @NonNull FloatingActionButton skip, @NonNull FrameLayout skipContainer,
      @NonNull Carousel suggestionsScroll, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.actionFab1 = actionFab1;
    this.actionFab2 = actionFab2;
    this.actionFabMediaPicker = actionFabMediaPicker;
    this.back = back;
    this.backContainer = backContainer;
    this.bottomGuideline = bottomGuideline;
    this.buttonsRow = buttonsRow;
    this.buttonsSuggestions = buttonsSuggestions;
    this.continueButton = continueButton;
    this.forward = forward;
    this.indicatorLayout = indicatorLayout;
    this.leftGuideline = leftGuideline;
    this.mediaPickerFragment = mediaPickerFragment;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
    this.rightGuideline = rightGuideline;
    this.root = root;
    this.skip = skip;
    this.skipContainer = skipContainer;
    this.suggestionsScroll = suggestionsScroll;
    this.topGuideline = topGuideline;
  }

  /**
   * Returns the view that was inflated or passed to bind. This is the view a fragment would hand
   * back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepComposerRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepComposerRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through to the inflater. With true, inflate would return the
    // parent rather than the new layout root, and bind needs that root. The parent is still passed
    // so that its layout params are applied.
    View root = inflater.inflate(R.layout.fragment_step_composer_root, parent, false);
    if (attachToParent) {
      // attachToParent is true only if parent is non-null; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepComposerRootBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then holds its resource ID.
    int id;
    // Lookups run in field order, so when several views are absent, the exception names only the
    // first one. Finishing the block always means returning, so the code after it runs only after
    // a break.
    missingId: {
      id = R.id.action_fab_1;
      FloatingActionButton actionFab1 = ViewBindings.findChildViewById(rootView, id);
      if (actionFab1 == null) {
        break missingId;
      }

      id = R.id.action_fab_2;
      FloatingActionButton actionFab2 = ViewBindings.findChildViewById(rootView, id);
      if (actionFab2 == null) {
        break missingId;
      }

      id = R.id.action_fab_media_picker;
      FloatingActionButton actionFabMediaPicker = ViewBindings.findChildViewById(rootView, id);
      if (actionFabMediaPicker == null) {
        break missingId;
      }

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

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.buttons_row;
      ConstraintLayout buttonsRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRow == null) {
        break missingId;
      }

      id = R.id.buttons_suggestions;
      LinearLayout buttonsSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSuggestions == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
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

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.media_picker_fragment;
      FragmentContainerView mediaPickerFragment = ViewBindings.findChildViewById(rootView, id);
      if (mediaPickerFragment == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      View pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The root is the passed view itself, so it is cast rather than looked up. If rootView is
      // not a ConstraintLayout this throws a ClassCastException, not the missing-view error.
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

      id = R.id.suggestions_scroll;
      Carousel suggestionsScroll = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsScroll == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when every findChildViewById call returned non-null.
      return new FragmentStepComposerRootBinding((ConstraintLayout) rootView, actionFab1,
          actionFab2, actionFabMediaPicker, back, backContainer, bottomGuideline, buttonsRow,
          buttonsSuggestions, continueButton, forward, indicatorLayout, leftGuideline,
          mediaPickerFragment, pageIndicator, pager, rightGuideline, root, skip, skipContainer,
          suggestionsScroll, topGuideline);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.lordarex.zenvotia3:id/pager" if the pager lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class fails at bind time with the view's name, instead of
    // failing later at an unrelated use site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
