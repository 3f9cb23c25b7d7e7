/*
 * Holds typed references to the views of the post-subscription widget layout, so callers reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind resolves each required child by id in a fixed order and builds the binding only when every
 * lookup succeeds. The first missing id aborts with an exception naming that resource. The root
 * must be a CoordinatorLayout, and it is exposed both through getRoot and through
 * postSubscriptionRoot.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class FragmentPostSubscriptionWidgetBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; it is the same object as
   * postSubscriptionRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView bottomButtonWrap;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Not filled by an id lookup: bind stores the cast root view here, so this field and getRoot
   * return the same instance.
   */
  @NonNull
  public final CoordinatorLayout postSubscriptionRoot;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout scrollRoot;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topImage;

  @NonNull
  public final TextView widgetDesc1;

  @NonNull
  public final TextView widgetDesc2;

  /**
   * Private, so instances come only from bind, after every view has been found non-null; all
   * fields are final and set once here.
   */
  private FragmentPostSubscriptionWidgetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView bottomButtonWrap, @NonNull Guideline bottomGuideline,
      @NonNull ImageView headerBg, @NonNull MaterialButton nextButton,
      @NonNull CoordinatorLayout postSubscriptionRoot, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout scrollRoot, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull FrameLayout topImage, @NonNull TextView widgetDesc1,
      @NonNull TextView widgetDesc2) {
    this.rootView = rootView;
    this.bottomButtonWrap = bottomButtonWrap;
    this.bottomGuideline = bottomGuideline;
    this.headerBg = headerBg;
    this.nextButton = nextButton;
    this.postSubscriptionRoot = postSubscriptionRoot;
    this.scroll = scroll;
    this.scrollRoot = scrollRoot;
    this.subtitle = subtitle;
    this.title = title;
    this.topImage = topImage;
    this.widgetDesc1 = widgetDesc1;
    this.widgetDesc2 = widgetDesc2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostSubscriptionWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-supplied layout params until it is
    // added to a parent somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostSubscriptionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. attachToRoot stays
    // false and attaching happens below, which keeps the return value the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_post_subscription_widget, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostSubscriptionWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the view that
    // was absent. Only the first missing view in this order is reported: if both scroll and title
    // are absent, the error names scroll.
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

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Cast of the root itself. A root that is not a CoordinatorLayout throws ClassCastException
      // here, after the four lookups above have passed.
      CoordinatorLayout postSubscriptionRoot = (CoordinatorLayout) rootView;

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      LinearLayout scrollRoot = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.top_image;
      FrameLayout topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.widget_desc1;
      TextView widgetDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetDesc1 == null) {
        break missingId;
      }

      id = R.id.widget_desc2;
      TextView widgetDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetDesc2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // argument, so it and postSubscriptionRoot are one object.
      return new FragmentPostSubscriptionWidgetBinding((CoordinatorLayout) rootView,
          bottomButtonWrap, bottomGuideline, headerBg, nextButton, postSubscriptionRoot, scroll,
          scrollRoot, subtitle, title, topImage, widgetDesc1, widgetDesc2);
    }
    // Path after a break: id still holds the failed lookup's id, which is turned into its full
    // resource name, of the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
