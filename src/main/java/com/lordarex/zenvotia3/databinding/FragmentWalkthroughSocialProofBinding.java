/*
 * Binds the fragment_walkthrough_social_proof layout, whose NestedScrollView root holds a title, a
 * review RecyclerView, a row of three selector cards and a continue button. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up seven children in a fixed order and
 * constructs the binding only if all are present. Every public field is final and non-null once an
 * instance exists, so callers can use them without checks.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class FragmentWalkthroughSocialProofBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container itself, not its content.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RecyclerView reviewRv;

  @NonNull
  public final LinearLayoutCompat selectorItems;

  /**
   * Fields follow the alphabetical order of their names, which is why selectorThree comes before
   * selectorTwo. The constructor and bind use the same order, so positional arguments must stay
   * aligned when any of them change.
   */
  @NonNull
  public final CardView selectorOne;

  @NonNull
  public final CardView selectorThree;

  @NonNull
  public final CardView selectorTwo;

  @NonNull
  public final TextView socialProofTitle;

  private FragmentWalkthroughSocialProofBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton continueButton, @NonNull RecyclerView reviewRv,
      @NonNull LinearLayoutCompat selectorItems, @NonNull CardView selectorOne,
      @NonNull CardView selectorThree, @NonNull CardView selectorTwo,
      @NonNull TextView socialProofTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.reviewRv = reviewRv;
    this.selectorItems = selectorItems;
    this.selectorOne = selectorOne;
    this.selectorThree = selectorThree;
    this.selectorTwo = selectorTwo;
    this.socialProofTitle = socialProofTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughSocialProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughSocialProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The view is added below only if attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_walkthrough_social_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughSocialProofBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so breaking out of this labeled block leaves the ID of
    // the first missing view for the message below.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.review_rv;
      RecyclerView reviewRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewRv == null) {
        break missingId;
      }

      id = R.id.selector_items;
      LinearLayoutCompat selectorItems = ViewBindings.findChildViewById(rootView, id);
      if (selectorItems == null) {
        break missingId;
      }

      id = R.id.selector_one;
      CardView selectorOne = ViewBindings.findChildViewById(rootView, id);
      if (selectorOne == null) {
        break missingId;
      }

      id = R.id.selector_three;
      CardView selectorThree = ViewBindings.findChildViewById(rootView, id);
      if (selectorThree == null) {
        break missingId;
      }

      id = R.id.selector_two;
      CardView selectorTwo = ViewBindings.findChildViewById(rootView, id);
      if (selectorTwo == null) {
        break missingId;
      }

      id = R.id.social_proof_title;
      TextView socialProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialProofTitle == null) {
        break missingId;
      }

      // Arguments are positional and match the constructor order. Swapping selectorTwo and
      // selectorThree would still compile but would bind the wrong cards, since both are CardView.
      return new FragmentWalkthroughSocialProofBinding((NestedScrollView) rootView, continueButton,
          reviewRv, selectorItems, selectorOne, selectorThree, selectorTwo, socialProofTitle);
    }
    // For example, a layout without review_rv stops at that lookup, and the message ends in
    // id/review_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
