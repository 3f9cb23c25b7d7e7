/*
 * Turns the guides screen layout into typed, non-null view references. Either inflate overload
 * produces the layout root and passes it to bind. bind looks up six children by ID in a fixed
 * order, reuses the root as motionRoot, and calls the private constructor only after every lookup
 * succeeds. The first missing ID stops the lookups and becomes the text of a NullPointerException,
 * so a caller gets a complete binding or an exception, never a partial one.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import com.lordarex.zenvotia3.R;

/**
 * Binding for fragment_guides. Its CoordinatorLayout root, also bound as motionRoot, holds the
 * collapsing app bar with its title and toolbar, the guides recycler and the floating button.
 */
public final class FragmentGuidesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appbarTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialButton floatingButton;

  @NonNull
  public final MaterialToolbar guidesToolbar;

  /**
   * Same object as the value getRoot() returns, and not looked up among the children.
   */
  @NonNull
  public final CoordinatorLayout motionRoot;

  @NonNull
  public final EpoxyRecyclerView recycler;

  /**
   * Only bind calls this, after checking every view, so each field is non-null; rootView and
   * motionRoot receive the same object.
   */
  private FragmentGuidesBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView appbarTitle, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull
      MaterialButton floatingButton, @NonNull MaterialToolbar guidesToolbar, @NonNull
      CoordinatorLayout motionRoot, @NonNull EpoxyRecyclerView recycler) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbarTitle = appbarTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.floatingButton = floatingButton;
    this.guidesToolbar = guidesToolbar;
    this.motionRoot = motionRoot;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root, which bind needs, while parent still
    // supplies LayoutParams; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_guides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Lookups run in this order and stop at the first gap, so with both app_bar and recycler
      // absent the error names app_bar.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbar_title;
      // findChildViewById searches below rootView; a view with this ID that is not a TextView
      // throws ClassCastException here rather than reaching the missingId path.
      TextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.floating_button;
      MaterialButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.guides_toolbar;
      MaterialToolbar guidesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (guidesToolbar == null) {
        break missingId;
      }

      // id is left as it was because the root needs no lookup; a root that is not a
      // CoordinatorLayout throws ClassCastException here, before recycler is checked.
      CoordinatorLayout motionRoot = (CoordinatorLayout) rootView;

      id = R.id.recycler;
      EpoxyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentGuidesBinding((CoordinatorLayout) rootView, appBar, appbarTitle,
          collapsingToolbar, floatingButton, guidesToolbar, motionRoot, recycler);
    }
    // id still holds the ID that failed, so with only recycler absent the resource name, and the
    // message, end in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
