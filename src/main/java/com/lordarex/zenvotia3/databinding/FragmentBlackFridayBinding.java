/*
 * Holds typed references to the twelve child views of the Black Friday offer layout, whose root is
 * a LinearLayout. inflate loads R.layout.fragment_black_friday and passes the result to bind,
 * which can also be called directly on an existing view. bind resolves each child by id in the
 * order listed there and stores them through the private constructor. It throws a
 * NullPointerException naming the first id it cannot find. Callers read the public final fields
 * directly, and none of them can change after construction.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class FragmentBlackFridayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView annualSubscribeButton;

  @NonNull
  public final ConstraintLayout annualSubscribeView;

  @NonNull
  public final AppCompatTextView blackFridayBtnDescription;

  @NonNull
  public final AppCompatTextView blackFridayBtnText;

  @NonNull
  public final AppCompatTextView blackFridayDiscount;

  @NonNull
  public final AppCompatTextView blackFridayOffer;

  @NonNull
  public final AppCompatTextView blackFridayTitle;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final TextView labelDiscount;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentBlackFridayBinding(@NonNull LinearLayout rootView,
      @NonNull CardView annualSubscribeButton, @NonNull ConstraintLayout annualSubscribeView,
      @NonNull AppCompatTextView blackFridayBtnDescription,
      @NonNull AppCompatTextView blackFridayBtnText, @NonNull AppCompatTextView blackFridayDiscount,
      @NonNull AppCompatTextView blackFridayOffer, @NonNull AppCompatTextView blackFridayTitle,
      @NonNull ConstraintLayout buttonContainer, @NonNull AppCompatImageView closeButton,
      @NonNull MaterialButton continueButton, @NonNull AppCompatImageView imageLogo,
      @NonNull TextView labelDiscount) {
    this.rootView = rootView;
    this.annualSubscribeButton = annualSubscribeButton;
    this.annualSubscribeView = annualSubscribeView;
    this.blackFridayBtnDescription = blackFridayBtnDescription;
    this.blackFridayBtnText = blackFridayBtnText;
    this.blackFridayDiscount = blackFridayDiscount;
    this.blackFridayOffer = blackFridayOffer;
    this.blackFridayTitle = blackFridayTitle;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.imageLogo = imageLogo;
    this.labelDiscount = labelDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackFridayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackFridayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater. When attachToParent is true the view is added by
    // hand, and a null parent then throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_black_friday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackFridayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so a break out of this labelled block leaves id
    // pointing at the missing view. Later lookups are skipped, so only one missing id is ever
    // reported, even when several views are absent.
    missingId: {
      id = R.id.annualSubscribeButton;
      // findChildViewById searches the root's descendants, not the root itself.
      CardView annualSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (annualSubscribeButton == null) {
        break missingId;
      }

      id = R.id.annualSubscribeView;
      ConstraintLayout annualSubscribeView = ViewBindings.findChildViewById(rootView, id);
      if (annualSubscribeView == null) {
        break missingId;
      }

      id = R.id.blackFridayBtnDescription;
      AppCompatTextView blackFridayBtnDescription = ViewBindings.findChildViewById(rootView, id);
      if (blackFridayBtnDescription == null) {
        break missingId;
      }

      id = R.id.blackFridayBtnText;
      AppCompatTextView blackFridayBtnText = ViewBindings.findChildViewById(rootView, id);
      if (blackFridayBtnText == null) {
        break missingId;
      }

      id = R.id.blackFridayDiscount;
      AppCompatTextView blackFridayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (blackFridayDiscount == null) {
        break missingId;
      }

      id = R.id.blackFridayOffer;
      AppCompatTextView blackFridayOffer = ViewBindings.findChildViewById(rootView, id);
      if (blackFridayOffer == null) {
        break missingId;
      }

      id = R.id.blackFridayTitle;
      AppCompatTextView blackFridayTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackFridayTitle == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.labelDiscount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is anything other than a
      // LinearLayout, even when every child was found.
      return new FragmentBlackFridayBinding((LinearLayout) rootView, annualSubscribeButton,
          annualSubscribeView, blackFridayBtnDescription, blackFridayBtnText, blackFridayDiscount,
          blackFridayOffer, blackFridayTitle, buttonContainer, closeButton, continueButton,
          imageLogo, labelDiscount);
    }
    // getResourceName maps the int id to its entry name, so the message ends in something like
    // id/closeButton rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
