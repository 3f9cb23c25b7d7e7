/*
 * Gives typed access to the views of the fragment_timeline layout, which has a CoordinatorLayout
 * root. The two inflate methods inflate that layout and pass its root to bind, and bind can also
 * be called on a view inflated elsewhere. bind checks fifteen children in a fixed order and wraps
 * the included search field in its own SearchFieldBinding. It then passes everything to the
 * private constructor. rootView and the public root field refer to the same CoordinatorLayout, so
 * getRoot and root give the same view.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.components.AnimatedSpinnerView;
import com.lordarex.zenvotia3.ui.components.EpoxyAutoplayRecyclerView;

public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout appbarRoot;

  @NonNull
  public final TextView cancelSearchText;

  @NonNull
  public final ConstraintLayout defaultToolbarContainer;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final ConstraintLayout menuBar;

  @NonNull
  public final ImageView menuCalendar;

  @NonNull
  public final ImageView menuLogo;

  @NonNull
  public final ImageView menuSearchBtn;

  @NonNull
  public final ImageView menuSettings;

  @NonNull
  public final AnimatedSpinnerView progress;

  @NonNull
  public final EpoxyAutoplayRecyclerView recycler;

  /**
   * Set from the cast of rootView in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ConstraintLayout searchBarToolbarContainer;

  /**
   * A nested binding, not a view. The searchField child is an included layout whose own views are
   * reached through this object's fields and its getRoot.
   */
  @NonNull
  public final SearchFieldBinding searchField;

  @NonNull
  public final ImageView syncState;

  private FragmentTimelineBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout appbarRoot, @NonNull TextView cancelSearchText,
      @NonNull ConstraintLayout defaultToolbarContainer, @NonNull FrameLayout loadingOverlay,
      @NonNull ConstraintLayout menuBar, @NonNull ImageView menuCalendar,
      @NonNull ImageView menuLogo, @NonNull ImageView menuSearchBtn, @NonNull ImageView menuSettings,
      @NonNull AnimatedSpinnerView progress, @NonNull EpoxyAutoplayRecyclerView recycler,
      @NonNull CoordinatorLayout root, @NonNull ConstraintLayout searchBarToolbarContainer,
      @NonNull SearchFieldBinding searchField, @NonNull ImageView syncState) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbarRoot = appbarRoot;
    this.cancelSearchText = cancelSearchText;
    this.defaultToolbarContainer = defaultToolbarContainer;
    this.loadingOverlay = loadingOverlay;
    this.menuBar = menuBar;
    this.menuCalendar = menuCalendar;
    this.menuLogo = menuLogo;
    this.menuSearchBtn = menuSearchBtn;
    this.menuSettings = menuSettings;
    this.progress = progress;
    this.recycler = recycler;
    this.root = root;
    this.searchBarToolbarContainer = searchBarToolbarContainer;
    this.searchField = searchField;
    this.syncState = syncState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before every lookup, so a break leaves it holding the ID that failed. Lookups
    // run top to bottom and stop at the first missing view.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbar_root;
      CollapsingToolbarLayout appbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (appbarRoot == null) {
        break missingId;
      }

      id = R.id.cancelSearchText;
      TextView cancelSearchText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchText == null) {
        break missingId;
      }

      id = R.id.defaultToolbarContainer;
      ConstraintLayout defaultToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbarContainer == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.menu_bar;
      ConstraintLayout menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.menu_calendar;
      ImageView menuCalendar = ViewBindings.findChildViewById(rootView, id);
      if (menuCalendar == null) {
        break missingId;
      }

      id = R.id.menu_logo;
      ImageView menuLogo = ViewBindings.findChildViewById(rootView, id);
      if (menuLogo == null) {
        break missingId;
      }

      id = R.id.menu_search_btn;
      ImageView menuSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchBtn == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      ImageView menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.progress;
      AnimatedSpinnerView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      EpoxyAutoplayRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This cast is not a lookup and cannot break out of the block. If the root is not a
      // CoordinatorLayout, it throws ClassCastException instead of reporting a missing ID.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.searchBarToolbarContainer;
      ConstraintLayout searchBarToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarToolbarContainer == null) {
        break missingId;
      }

      id = R.id.searchField;
      // Looked up as a plain View because it is the root of an included layout. Its contents are
      // checked by SearchFieldBinding.bind just below.
      View searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }
      // Any failure inside SearchFieldBinding.bind surfaces from this call, before syncState has
      // been checked.
      SearchFieldBinding binding_searchField = SearchFieldBinding.bind(searchField);

      id = R.id.sync_state;
      ImageView syncState = ViewBindings.findChildViewById(rootView, id);
      if (syncState == null) {
        break missingId;
      }

      // rootView is passed twice, once as rootView and once through root, and both refer to the
      // one CoordinatorLayout.
      return new FragmentTimelineBinding((CoordinatorLayout) rootView, appBar, appbarRoot,
          cancelSearchText, defaultToolbarContainer, loadingOverlay, menuBar, menuCalendar, menuLogo,
          menuSearchBtn, menuSettings, progress, recycler, root, searchBarToolbarContainer,
          binding_searchField, syncState);
    }
    // Converts the ID left in id to its resource name. For example, a layout without sync_state
    // yields a message ending in id/sync_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
