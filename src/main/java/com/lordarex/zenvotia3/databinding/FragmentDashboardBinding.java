/*
 * Gives the dashboard screen typed, non-null handles on its views and its ConstraintLayout root.
 * Both inflate overloads build the tree from the dashboard layout and pass its root to bind. bind
 * resolves each child by id and throws a NullPointerException naming the first id it cannot find;
 * otherwise it hands every view to the private constructor. All fields are final, so a binding
 * stays tied to the tree it was bound to.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordarex.zenvotia3.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object as dashboardRoot too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addRecordBtn;

  @NonNull
  public final TextView adminBadge;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FragmentContainerView dashboardContainer;

  /**
   * Not looked up by id: findChildViewById searches only below the root, so bind casts the root
   * itself instead.
   */
  @NonNull
  public final ConstraintLayout dashboardRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView tabIndicator;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addRecordBtn, @NonNull TextView adminBadge,
      @NonNull BottomNavigationView bottomNav, @NonNull FragmentContainerView dashboardContainer,
      @NonNull ConstraintLayout dashboardRoot, @NonNull View divider,
      @NonNull MaterialCardView tabIndicator) {
    this.rootView = rootView;
    this.addRecordBtn = addRecordBtn;
    this.adminBadge = adminBadge;
    this.bottomNav = bottomNav;
    this.dashboardContainer = dashboardContainer;
    this.dashboardRoot = dashboardRoot;
    this.divider = divider;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams; whoever adds the
    // root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes LayoutParams and the root is added by
    // hand; attachToParent true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addRecordBtn;
      FloatingActionButton addRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRecordBtn == null) {
        break missingId;
      }

      id = R.id.admin_badge;
      TextView adminBadge = ViewBindings.findChildViewById(rootView, id);
      if (adminBadge == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.dashboard_container;
      FragmentContainerView dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      // This cast runs before divider and tab_indicator are checked, so a root of another type
      // throws ClassCastException here, not a missing-id error.
      ConstraintLayout dashboardRoot = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MaterialCardView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((ConstraintLayout) rootView, addRecordBtn, adminBadge,
          bottomNav, dashboardContainer, dashboardRoot, divider, tabIndicator);
    }
    // getResourceName expands the failed id to its package:id/entry form, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
