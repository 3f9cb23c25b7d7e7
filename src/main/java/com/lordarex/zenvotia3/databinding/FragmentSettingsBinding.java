/*
 * Binds the views of the main settings layout to typed final fields: a collapsing app bar with
 * toolbar and expanded title, a scrim view, and an Epoxy recycler for the settings menu. Both
 * inflate overloads inflate R.layout.fragment_settings and hand the root to bind. bind requires
 * every one of these views and throws naming the first one that is absent.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView expandedTitle;

  @NonNull
  public final LinearLayout expandedTitleLayout;

  /**
   * Holds the same object as rootView, exposed as a public field next to getRoot.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries the scrimView id.
   */
  @NonNull
  public final View scrimView;

  @NonNull
  public final EpoxyRecyclerView settingsMenuRecycler;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attachment happens through addView below, so
    // bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that a break keeps the missing view's id. For example, if
    // app_bar is found but collapsing_toolbar is not, the message names collapsing_toolbar. Later
    // lookups are skipped.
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

      // The root is used directly as the root field. A non-CoordinatorLayout root makes this cast
      // throw ClassCastException.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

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

      return new FragmentSettingsBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          expandedTitle, expandedTitleLayout, root, scrimView, settingsMenuRecycler, toolbar);
    }
    // Reached only by a break. The message carries the full resource name derived from the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
