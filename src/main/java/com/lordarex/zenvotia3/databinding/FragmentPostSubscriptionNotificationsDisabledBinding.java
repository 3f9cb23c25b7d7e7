/*
 * Wraps the view tree of the fragment_post_subscription_notifications_disabled layout and gives
 * typed access to ten of its views plus the root. The inflate overloads build the tree with a
 * LayoutInflater and hand it to bind. bind looks up each child by id, casts the root to
 * CoordinatorLayout, and throws a NullPointerException naming the first id it cannot find. Only
 * bind creates instances, so a binding that exists had every field found when it was built; the
 * fields are final and never reassigned.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class FragmentPostSubscriptionNotificationsDisabledBinding implements ViewBinding {
  /**
   * Same object as postSubscriptionRoot, returned by getRoot as the ViewBinding root.
   */
  private final CoordinatorLayout rootView;

  public final MaterialCardView bottomButtonWrap;

  public final Guideline bottomGuideline;

  public final TextView dismissLink;

  public final MaterialButton notificationsButton;

  public final ImageView notificationsDisabled;

  /**
   * Not found by id: bind stores the root view itself here, because the child lookup only searches
   * below the root.
   */
  public final CoordinatorLayout postSubscriptionRoot;

  public final NestedScrollView scroll;

  public final ConstraintLayout scrollRoot;

  public final TextView subtitle;

  public final TextView title;

  private FragmentPostSubscriptionNotificationsDisabledBinding(CoordinatorLayout rootView,
      MaterialCardView bottomButtonWrap, Guideline bottomGuideline, TextView dismissLink,
      MaterialButton notificationsButton, ImageView notificationsDisabled,
      CoordinatorLayout postSubscriptionRoot, NestedScrollView scroll, ConstraintLayout scrollRoot,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.bottomButtonWrap = bottomButtonWrap;
    this.bottomGuideline = bottomGuideline;
    this.dismissLink = dismissLink;
    this.notificationsButton = notificationsButton;
    this.notificationsDisabled = notificationsDisabled;
    this.postSubscriptionRoot = postSubscriptionRoot;
    this.scroll = scroll;
    this.scrollRoot = scrollRoot;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostSubscriptionNotificationsDisabledBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostSubscriptionNotificationsDisabledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself. A given parent only
    // supplies layout params, and attaching happens below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_post_subscription_notifications_disabled, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostSubscriptionNotificationsDisabledBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are absent only the first one in this
      // sequence is reported.
      id = R.id.bottomButtonWrap;
      MaterialCardView bottomButtonWrap = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonWrap == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.dismiss_link;
      TextView dismissLink = ViewBindings.findChildViewById(rootView, id);
      if (dismissLink == null) {
        break missingId;
      }

      id = R.id.notifications_button;
      MaterialButton notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.notifications_disabled;
      ImageView notificationsDisabled = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDisabled == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout; no lookup is
      // done, so this view cannot trigger the missing-id path.
      CoordinatorLayout postSubscriptionRoot = (CoordinatorLayout) rootView;

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      ConstraintLayout scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentPostSubscriptionNotificationsDisabledBinding((CoordinatorLayout) rootView,
          bottomButtonWrap, bottomGuideline, dismissLink, notificationsButton, notificationsDisabled,
          postSubscriptionRoot, scroll, scrollRoot, subtitle, title);
    }
    // Builds the message from the full resource name. For example, a missing R.id.title gives
    // "Missing required view with ID: com.lordarex.zenvotia3:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
