/*
 * Gives typed access to the subscription_premium_feature_item layout, whose LinearLayout root
 * holds a title and two icons. inflate builds the view tree and passes it to bind. bind checks for
 * the title, then the basic icon, then the premium icon, and throws on the first one that is
 * absent, so a returned binding has no null field.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

/**
 * One of the features compared between the basic and premium plans,
 * with a title and an icon for each plan.
 */
public final class SubscriptionPremiumFeatureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind stores the root LinearLayout here too, so featureItem and getRoot() are
   * the same object.
   */
  @NonNull
  public final LinearLayout featureItem;

  @NonNull
  public final TextView featureTitle;

  @NonNull
  public final ImageView iconBasic;

  @NonNull
  public final ImageView iconPremium;

  private SubscriptionPremiumFeatureItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout featureItem, @NonNull TextView featureTitle,
      @NonNull ImageView iconBasic, @NonNull ImageView iconPremium) {
    this.rootView = rootView;
    this.featureItem = featureItem;
    this.featureTitle = featureTitle;
    this.iconBasic = iconBasic;
    this.iconPremium = iconPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPremiumFeatureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPremiumFeatureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the addView below attaches
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_premium_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPremiumFeatureItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that a break reports that exact view; e.g. with
    // feature_title present and icon_basic absent, the message names icon_basic and icon_premium
    // is never searched for.
    missingId: {
      // Cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child can be reported.
      LinearLayout featureItem = (LinearLayout) rootView;

      id = R.id.feature_title;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.icon_basic;
      ImageView iconBasic = ViewBindings.findChildViewById(rootView, id);
      if (iconBasic == null) {
        break missingId;
      }

      id = R.id.icon_premium;
      ImageView iconPremium = ViewBindings.findChildViewById(rootView, id);
      if (iconPremium == null) {
        break missingId;
      }

      return new SubscriptionPremiumFeatureItemBinding((LinearLayout) rootView, featureItem,
          featureTitle, iconBasic, iconPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
