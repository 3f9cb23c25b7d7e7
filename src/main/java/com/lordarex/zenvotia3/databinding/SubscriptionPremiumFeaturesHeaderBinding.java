/*
 * Wraps the subscription_premium_features_header layout, whose root is a LinearLayout and the only
 * view bound here. inflate builds the tree and passes it to bind. bind looks up no child views, so
 * the only ways it fails are a null root or a root that is not a LinearLayout.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordarex.zenvotia3.R;

public final class SubscriptionPremiumFeaturesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, so featureItem and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout featureItem;

  private SubscriptionPremiumFeaturesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout featureItem) {
    this.rootView = rootView;
    this.featureItem = featureItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPremiumFeaturesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPremiumFeaturesHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachment is a separate addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_premium_features_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPremiumFeaturesHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root, and the
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout featureItem = (LinearLayout) rootView;

    return new SubscriptionPremiumFeaturesHeaderBinding((LinearLayout) rootView, featureItem);
  }
}
