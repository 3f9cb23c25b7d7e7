/*
 * Binds the tablet settings layout, which has a collapsing app bar, an expanded title, a scrim and
 * an Epoxy menu list, into typed references under a LinearLayout root. inflate creates the tree,
 * optionally attaches it and calls bind. bind resolves each child by id and builds the object only
 * after all of them are found. Unlike the other settings bindings here, the toolbar is found
 * directly as a MaterialToolbar, and no included layout is wrapped in a nested binding.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.lordarex.zenvotia3.R;

public final class FragmentSettingsTabletBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout, returned by getRoot. It is a different object from
   * the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView expandedTitle;

  @NonNull
  public final LinearLayout expandedTitleLayout;

  /**
   * A CoordinatorLayout child whose id is root. Despite its name it is not what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Held as a plain View because the binding needs no subtype for it.
   */
  @NonNull
  public final View scrimView;

  @NonNull
  public final EpoxyRecyclerView settingsMenuRecycler;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSettingsTabletBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView expandedTitle, @NonNull LinearLayout expandedTitleLayout,
      @NonNull CoordinatorLayout root, @NonNull View scrimView,
      @NonNull EpoxyRecyclerView settingsMenuRecycler, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.expandedTitle = expandedTitle;
    this.expandedTitleLayout = expandedTitleLayout;
    this.root = root;
    this.scrimView = scrimView;
    this.settingsMenuRecycler = settingsMenuRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned instead of the parent. The addView
    // below performs the attach when it is requested.
    View root = inflater.inflate(R.layout.fragment_settings_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTabletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from appBar to toolbar; the id left set when the block breaks is the first one
    // missing in that order.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.expanded_title;
      TextView expandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitle == null) {
        break missingId;
      }

      id = R.id.expanded_title_layout;
      LinearLayout expandedTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitleLayout == null) {
        break missingId;
      }

      // Finds the descendant with id root, which can be found because it is a child; rootView
      // itself is never searched by findChildViewById.
      id = R.id.root;
      CoordinatorLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.settings_menu_recycler;
      EpoxyRecyclerView settingsMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a layout whose top view is another type
      // fails with ClassCastException after every lookup has succeeded.
      return new FragmentSettingsTabletBinding((LinearLayout) rootView, appBar, collapsingToolbar,
          expandedTitle, expandedTitleLayout, root, scrimView, settingsMenuRecycler, toolbar);
    }
    // Example: if only scrimView is absent, id stays R.id.scrimView and the message ends in its
    // package:id/scrimView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
