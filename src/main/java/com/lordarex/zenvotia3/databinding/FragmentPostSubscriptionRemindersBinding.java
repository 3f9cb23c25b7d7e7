/*
 * Wraps the view tree of the fragment_post_subscription_reminders layout and exposes 23 typed
 * views plus the root. These include a Slider with a count label, two card groups that each hold a
 * container, a title and a value text, and a next button. The inflate overloads create the tree
 * and pass it to bind. bind looks up 22 views by id and uses the root itself for the 23rd. It
 * throws NullPointerException for the first id it cannot resolve, so a constructed binding never
 * holds a null view. The public fields are final and set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.lordarex.zenvotia3.R;

public final class FragmentPostSubscriptionRemindersBinding implements ViewBinding {
  /**
   * Same instance as postSubscriptionRoot; getRoot returns it.
   */
  private final CoordinatorLayout rootView;

  public final MaterialCardView bottomButtonWrap;

  public final Guideline bottomGuideline;

  public final LinearLayout containerInspiration;

  public final TextView inspirationRemindersCountLabel;

  public final Slider inspirationRemindersSlider;

  public final MaterialButton nextButton;

  /**
   * Filled from the root view by a cast, not by an id lookup, because the child search does not
   * match the root itself.
   */
  public final CoordinatorLayout postSubscriptionRoot;

  public final LinearLayout remindersBottomLinear;

  public final MaterialCardView remindersFromCard;

  public final ConstraintLayout remindersFromContainer;

  public final TextView remindersFromTitle;

  public final TextView remindersFromValue;

  public final MaterialCardView remindersToCard;

  public final ConstraintLayout remindersToContainer;

  public final TextView remindersToTitle;

  public final TextView remindersToValue;

  public final NestedScrollView scroll;

  public final LinearLayout scrollRoot;

  public final TextView subtitle;

  public final TextView title;

  public final MaterialCardView titleSliderContainer;

  public final LinearLayout titleSliderLinear;

  public final ImageView topImage;

  /**
   * Private so bind is the only way in; it passes each lookup result after its null check, which
   * keeps every field non-null.
   */
  private FragmentPostSubscriptionRemindersBinding(CoordinatorLayout rootView,
      MaterialCardView bottomButtonWrap, Guideline bottomGuideline, LinearLayout containerInspiration,
      TextView inspirationRemindersCountLabel, Slider inspirationRemindersSlider,
      MaterialButton nextButton, CoordinatorLayout postSubscriptionRoot,
      LinearLayout remindersBottomLinear, MaterialCardView remindersFromCard,
      ConstraintLayout remindersFromContainer, TextView remindersFromTitle, TextView remindersFromValue,
      MaterialCardView remindersToCard, ConstraintLayout remindersToContainer,
      TextView remindersToTitle, TextView remindersToValue, NestedScrollView scroll,
      LinearLayout scrollRoot, TextView subtitle, TextView title,
      MaterialCardView titleSliderContainer, LinearLayout titleSliderLinear, ImageView topImage) {
    this.rootView = rootView;
    this.bottomButtonWrap = bottomButtonWrap;
    this.bottomGuideline = bottomGuideline;
    this.containerInspiration = containerInspiration;
    this.inspirationRemindersCountLabel = inspirationRemindersCountLabel;
    this.inspirationRemindersSlider = inspirationRemindersSlider;
    this.nextButton = nextButton;
    this.postSubscriptionRoot = postSubscriptionRoot;
    this.remindersBottomLinear = remindersBottomLinear;
    this.remindersFromCard = remindersFromCard;
    this.remindersFromContainer = remindersFromContainer;
    this.remindersFromTitle = remindersFromTitle;
    this.remindersFromValue = remindersFromValue;
    this.remindersToCard = remindersToCard;
    this.remindersToContainer = remindersToContainer;
    this.remindersToTitle = remindersToTitle;
    this.remindersToValue = remindersToValue;
    this.scroll = scroll;
    this.scrollRoot = scrollRoot;
    this.subtitle = subtitle;
    this.title = title;
    this.titleSliderContainer = titleSliderContainer;
    this.titleSliderLinear = titleSliderLinear;
    this.topImage = topImage;
  }

  /**
   * Returns the same view on every call, namely the one bind was given.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostSubscriptionRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostSubscriptionRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; a non-null parent only supplies layout
    // params. Attaching is done next, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_post_subscription_reminders, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostSubscriptionRemindersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error reports only the
      // first one in this sequence.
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

      id = R.id.container_inspiration;
      LinearLayout containerInspiration = ViewBindings.findChildViewById(rootView, id);
      if (containerInspiration == null) {
        break missingId;
      }

      id = R.id.inspiration_reminders_count_label;
      TextView inspirationRemindersCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (inspirationRemindersCountLabel == null) {
        break missingId;
      }

      id = R.id.inspiration_reminders_slider;
      // findChildViewById is generic, so the result is cast to Slider on assignment. A view with
      // this id but of another class throws ClassCastException instead of taking the missing-id
      // path.
      Slider inspirationRemindersSlider = ViewBindings.findChildViewById(rootView, id);
      if (inspirationRemindersSlider == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout postSubscriptionRoot = (CoordinatorLayout) rootView;

      id = R.id.reminders_bottom_linear;
      LinearLayout remindersBottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (remindersBottomLinear == null) {
        break missingId;
      }

      id = R.id.reminders_from_card;
      MaterialCardView remindersFromCard = ViewBindings.findChildViewById(rootView, id);
      if (remindersFromCard == null) {
        break missingId;
      }

      id = R.id.reminders_from_container;
      ConstraintLayout remindersFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (remindersFromContainer == null) {
        break missingId;
      }

      id = R.id.reminders_from_title;
      TextView remindersFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindersFromTitle == null) {
        break missingId;
      }

      id = R.id.reminders_from_value;
      TextView remindersFromValue = ViewBindings.findChildViewById(rootView, id);
      if (remindersFromValue == null) {
        break missingId;
      }

      id = R.id.reminders_to_card;
      MaterialCardView remindersToCard = ViewBindings.findChildViewById(rootView, id);
      if (remindersToCard == null) {
        break missingId;
      }

      id = R.id.reminders_to_container;
      ConstraintLayout remindersToContainer = ViewBindings.findChildViewById(rootView, id);
      if (remindersToContainer == null) {
        break missingId;
      }

      id = R.id.reminders_to_title;
      TextView remindersToTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindersToTitle == null) {
        break missingId;
      }

      id = R.id.reminders_to_value;
      TextView remindersToValue = ViewBindings.findChildViewById(rootView, id);
      if (remindersToValue == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      // In this layout scroll_root must be a LinearLayout, while the notifications-disabled
      // binding types the same id as a ConstraintLayout. Changing the view class here throws
      // ClassCastException at this assignment.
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

      id = R.id.title_slider_container;
      MaterialCardView titleSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleSliderContainer == null) {
        break missingId;
      }

      id = R.id.title_slider_linear;
      LinearLayout titleSliderLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleSliderLinear == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as postSubscriptionRoot, so both
      // fields refer to one object.
      return new FragmentPostSubscriptionRemindersBinding((CoordinatorLayout) rootView,
          bottomButtonWrap, bottomGuideline, containerInspiration, inspirationRemindersCountLabel,
          inspirationRemindersSlider, nextButton, postSubscriptionRoot, remindersBottomLinear,
          remindersFromCard, remindersFromContainer, remindersFromTitle, remindersFromValue,
          remindersToCard, remindersToContainer, remindersToTitle, remindersToValue, scroll,
          scrollRoot, subtitle, title, titleSliderContainer, titleSliderLinear, topImage);
    }
    // Turns the id left by the failed check into its full name. For example, a missing
    // R.id.top_image gives "Missing required view with ID: com.lordarex.zenvotia3:id/top_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
