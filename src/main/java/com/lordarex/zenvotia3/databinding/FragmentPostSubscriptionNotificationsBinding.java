/*
 * Binds the fragment_post_subscription_notifications layout to typed fields: a CoordinatorLayout
 * with a scroll area, a title and subtitle, a notifications button, a later link and a bottom
 * card. inflate creates the tree and hands its root to bind. bind checks each required ID in order
 * and returns the populated instance or throws NullPointerException naming the first ID not found.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentPostSubscriptionNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView bottomButtonWrap;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView laterLink;

  @NonNull
  public final MaterialButton notificationsButton;

  /**
   * Same object as rootView, assigned in bind by casting the root instead of looking it up by ID.
   */
  @NonNull
  public final CoordinatorLayout postSubscriptionRoot;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ConstraintLayout scrollRoot;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private so the only way to build an instance is through bind, after every view has been
   * checked for null.
   */
  private FragmentPostSubscriptionNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView bottomButtonWrap, @NonNull Guideline bottomGuideline,
      @NonNull TextView laterLink, @NonNull MaterialButton notificationsButton,
      @NonNull CoordinatorLayout postSubscriptionRoot, @NonNull NestedScrollView scroll,
      @NonNull ConstraintLayout scrollRoot, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomButtonWrap = bottomButtonWrap;
    this.bottomGuideline = bottomGuideline;
    this.laterLink = laterLink;
    this.notificationsButton = notificationsButton;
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
  public static FragmentPostSubscriptionNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostSubscriptionNotificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only takes layout parameters from parent.
    // Attaching is done by addView below, and only when attachToParent is true; in that case a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_post_subscription_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root, not the parent, even when the root has just been
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentPostSubscriptionNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that was searched for.
    missingId: {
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

      id = R.id.later_link;
      TextView laterLink = ViewBindings.findChildViewById(rootView, id);
      if (laterLink == null) {
        break missingId;
      }

      // R.id.notifications_button must hold a MaterialButton or a subclass, since the generic
      // lookup casts its result to the declared type.
      id = R.id.notifications_button;
      MaterialButton notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      // Needs no null check because it is the argument itself; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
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

      return new FragmentPostSubscriptionNotificationsBinding((CoordinatorLayout) rootView,
          bottomButtonWrap, bottomGuideline, laterLink, notificationsButton, postSubscriptionRoot,
          scroll, scrollRoot, subtitle, title);
    }
    // Example: if every view except R.id.subtitle is found, id is R.id.subtitle here and the
    // message ends with a name of the form package:id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
