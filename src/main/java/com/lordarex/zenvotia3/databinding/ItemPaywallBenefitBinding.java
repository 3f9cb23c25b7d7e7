/*
 * Binds one inflated paywall-benefit row, giving typed access to its two text views. inflate
 * builds the row and calls bind. bind alone works on an existing tree. bind checks both IDs below
 * the root and returns a binding only when both exist.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

/**
 * Binding for item_paywall_benefit: one paywall benefit with its title and subtitle.
 */
public final class ItemPaywallBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benefitSubtitle;

  @NonNull
  public final TextView benefitTitle;

  private ItemPaywallBenefitBinding(@NonNull LinearLayout rootView, @NonNull TextView
      benefitSubtitle, @NonNull TextView benefitTitle) {
    this.rootView = rootView;
    this.benefitSubtitle = benefitSubtitle;
    this.benefitTitle = benefitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaywallBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaywallBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToParent stays false for the inflater. The
    // addView below does the attaching and relies on a non-null parent.
    View root = inflater.inflate(R.layout.item_paywall_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaywallBenefitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // benefit_subtitle is searched first, then benefit_title. If both are missing, the exception
      // names benefit_subtitle.
      id = R.id.benefit_subtitle;
      TextView benefitSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitSubtitle == null) {
        break missingId;
      }

      id = R.id.benefit_title;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemPaywallBenefitBinding((LinearLayout) rootView, benefitSubtitle, benefitTitle);
    }
    // A missing title gives the name com.lordarex.zenvotia3:id/benefit_title in the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
