/*
 * Gives typed access to the subscription_premium_feature_item_new_style layout. Its views carry
 * the same IDs and types as those bound by SubscriptionPremiumFeatureItemBinding: a LinearLayout
 * root, a title and two icons. inflate builds the tree and hands it to bind, which finds each
 * child in order and throws on the first missing one. Code that fills a row therefore touches the
 * same fields whichever of the two bindings it holds.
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
public final class SubscriptionPremiumFeatureItemNewStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, not a nested view; bind assigns rootView here after casting it to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout featureItem;

  @NonNull
  public final TextView featureTitle;

  @NonNull
  public final ImageView iconBasic;

  @NonNull
  public final ImageView iconPremium;

  private SubscriptionPremiumFeatureItemNewStyleBinding(@NonNull LinearLayout rootView,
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
  public static SubscriptionPremiumFeatureItemNewStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPremiumFeatureItemNewStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout params on the root; attachment, if
    // requested, is done by addView below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.subscription_premium_feature_item_new_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPremiumFeatureItemNewStyleBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor, leaving id at the failed ID; e.g. an
    // absent icon_premium, after title and basic icon are found, yields a message naming
    // icon_premium.
    missingId: {
      // Runs first, so a root of another type throws ClassCastException before any child lookup.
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

      return new SubscriptionPremiumFeatureItemNewStyleBinding((LinearLayout) rootView, featureItem,
          featureTitle, iconBasic, iconPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
