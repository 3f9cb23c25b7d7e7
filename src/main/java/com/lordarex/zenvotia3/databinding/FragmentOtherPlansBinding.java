/*
 * Gives typed access to the other-plans screen, a ConstraintLayout root holding three plan cards
 * (annual, lifetime and monthly) with title and price texts and a container layout each. It also
 * holds three advantage image and text pairs, a best-offer label, a title, a close image and a
 * continue button. Both inflate overloads create the tree from fragment_other_plans and hand it to
 * bind. bind resolves twenty-five children by id in a fixed order and stops at the first one it
 * cannot find, reporting that id in a NullPointerException. Only when all are found does it call
 * the private constructor, so every instance has all twenty-six view fields set.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentOtherPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field below is public and final and is filled once by the constructor from views
   * bind has already found, so none is null or reassignable after construction.
   */
  @NonNull
  public final ImageView advantagesImage1;

  @NonNull
  public final ImageView advantagesImage2;

  @NonNull
  public final ImageView advantagesImage3;

  @NonNull
  public final TextView advantagesText1;

  @NonNull
  public final TextView advantagesText2;

  @NonNull
  public final TextView advantagesText3;

  @NonNull
  public final AppCompatTextView annualPlanTitle;

  @NonNull
  public final AppCompatTextView annualPrice;

  @NonNull
  public final AppCompatTextView annualPricePerMonth;

  @NonNull
  public final CardView annualSubscribeButton;

  @NonNull
  public final ConstraintLayout annualSubscribeView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView labelBestOffer;

  @NonNull
  public final AppCompatTextView lifeTimePlanTitle;

  @NonNull
  public final AppCompatTextView lifeTimePrice;

  @NonNull
  public final AppCompatTextView lifeTimePricePerMonth;

  @NonNull
  public final CardView lifeTimeSubscribeButton;

  @NonNull
  public final ConstraintLayout lifeTimeSubscribeView;

  @NonNull
  public final AppCompatTextView monthlyPlanPrice;

  @NonNull
  public final AppCompatTextView monthlyPlanTitle;

  @NonNull
  public final CardView monthlySubscribeButton;

  @NonNull
  public final ConstraintLayout monthlySubscribeView;

  @NonNull
  public final TextView otherPlansTitle;

  @NonNull
  public final ConstraintLayout plansContainer;

  /**
   * The same object as rootView. bind assigns the root itself here instead of looking it up, so
   * this field is never reported missing.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match bind's
   * return statement exactly, since many parameters share a type and a swapped pair would still
   * compile.
   */
  private FragmentOtherPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advantagesImage1, @NonNull ImageView advantagesImage2,
      @NonNull ImageView advantagesImage3, @NonNull TextView advantagesText1,
      @NonNull TextView advantagesText2, @NonNull TextView advantagesText3,
      @NonNull AppCompatTextView annualPlanTitle, @NonNull AppCompatTextView annualPrice,
      @NonNull AppCompatTextView annualPricePerMonth, @NonNull CardView annualSubscribeButton,
      @NonNull ConstraintLayout annualSubscribeView, @NonNull AppCompatImageView closeButton,
      @NonNull MaterialButton continueButton, @NonNull TextView labelBestOffer,
      @NonNull AppCompatTextView lifeTimePlanTitle, @NonNull AppCompatTextView lifeTimePrice,
      @NonNull AppCompatTextView lifeTimePricePerMonth, @NonNull CardView lifeTimeSubscribeButton,
      @NonNull ConstraintLayout lifeTimeSubscribeView,
      @NonNull AppCompatTextView monthlyPlanPrice, @NonNull AppCompatTextView monthlyPlanTitle,
      @NonNull CardView monthlySubscribeButton, @NonNull ConstraintLayout monthlySubscribeView,
      @NonNull TextView otherPlansTitle, @NonNull ConstraintLayout plansContainer,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.advantagesImage1 = advantagesImage1;
    this.advantagesImage2 = advantagesImage2;
    this.advantagesImage3 = advantagesImage3;
    this.advantagesText1 = advantagesText1;
    this.advantagesText2 = advantagesText2;
    this.advantagesText3 = advantagesText3;
    this.annualPlanTitle = annualPlanTitle;
    this.annualPrice = annualPrice;
    this.annualPricePerMonth = annualPricePerMonth;
    this.annualSubscribeButton = annualSubscribeButton;
    this.annualSubscribeView = annualSubscribeView;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.labelBestOffer = labelBestOffer;
    this.lifeTimePlanTitle = lifeTimePlanTitle;
    this.lifeTimePrice = lifeTimePrice;
    this.lifeTimePricePerMonth = lifeTimePricePerMonth;
    this.lifeTimeSubscribeButton = lifeTimeSubscribeButton;
    this.lifeTimeSubscribeView = lifeTimeSubscribeView;
    this.monthlyPlanPrice = monthlyPlanPrice;
    this.monthlyPlanTitle = monthlyPlanTitle;
    this.monthlySubscribeButton = monthlySubscribeButton;
    this.monthlySubscribeView = monthlySubscribeView;
    this.otherPlansTitle = otherPlansTitle;
    this.plansContainer = plansContainer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentOtherPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_other_plans, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherPlansBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id names exactly the view that
      // was not found. For example, if annualPrice is absent, the six advantage checks and
      // annualPlanTitle pass, id is left at R.id.annualPrice, and no later view is searched.
      id = R.id.advantagesImage1;
      ImageView advantagesImage1 = ViewBindings.findChildViewById(rootView, id);
      if (advantagesImage1 == null) {
        break missingId;
      }

      id = R.id.advantagesImage2;
      ImageView advantagesImage2 = ViewBindings.findChildViewById(rootView, id);
      if (advantagesImage2 == null) {
        break missingId;
      }

      id = R.id.advantagesImage3;
      ImageView advantagesImage3 = ViewBindings.findChildViewById(rootView, id);
      if (advantagesImage3 == null) {
        break missingId;
      }

      id = R.id.advantagesText1;
      TextView advantagesText1 = ViewBindings.findChildViewById(rootView, id);
      if (advantagesText1 == null) {
        break missingId;
      }

      id = R.id.advantagesText2;
      TextView advantagesText2 = ViewBindings.findChildViewById(rootView, id);
      if (advantagesText2 == null) {
        break missingId;
      }

      id = R.id.advantagesText3;
      TextView advantagesText3 = ViewBindings.findChildViewById(rootView, id);
      if (advantagesText3 == null) {
        break missingId;
      }

      id = R.id.annualPlanTitle;
      AppCompatTextView annualPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (annualPlanTitle == null) {
        break missingId;
      }

      id = R.id.annualPrice;
      AppCompatTextView annualPrice = ViewBindings.findChildViewById(rootView, id);
      if (annualPrice == null) {
        break missingId;
      }

      id = R.id.annualPricePerMonth;
      AppCompatTextView annualPricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (annualPricePerMonth == null) {
        break missingId;
      }

      // Each lookup returns the type of the variable it is assigned to. A view that has the right
      // id but is not a CardView fails here with a ClassCastException rather than being reported
      // missing.
      id = R.id.annualSubscribeButton;
      CardView annualSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (annualSubscribeButton == null) {
        break missingId;
      }

      id = R.id.annualSubscribeView;
      ConstraintLayout annualSubscribeView = ViewBindings.findChildViewById(rootView, id);
      if (annualSubscribeView == null) {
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

      id = R.id.labelBestOffer;
      TextView labelBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (labelBestOffer == null) {
        break missingId;
      }

      id = R.id.lifeTimePlanTitle;
      AppCompatTextView lifeTimePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimePlanTitle == null) {
        break missingId;
      }

      id = R.id.lifeTimePrice;
      AppCompatTextView lifeTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimePrice == null) {
        break missingId;
      }

      id = R.id.lifeTimePricePerMonth;
      AppCompatTextView lifeTimePricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimePricePerMonth == null) {
        break missingId;
      }

      id = R.id.lifeTimeSubscribeButton;
      CardView lifeTimeSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimeSubscribeButton == null) {
        break missingId;
      }

      id = R.id.lifeTimeSubscribeView;
      ConstraintLayout lifeTimeSubscribeView = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimeSubscribeView == null) {
        break missingId;
      }

      id = R.id.monthlyPlanPrice;
      AppCompatTextView monthlyPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanPrice == null) {
        break missingId;
      }

      id = R.id.monthlyPlanTitle;
      AppCompatTextView monthlyPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanTitle == null) {
        break missingId;
      }

      id = R.id.monthlySubscribeButton;
      CardView monthlySubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubscribeButton == null) {
        break missingId;
      }

      id = R.id.monthlySubscribeView;
      ConstraintLayout monthlySubscribeView = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubscribeView == null) {
        break missingId;
      }

      id = R.id.otherPlansTitle;
      TextView otherPlansTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherPlansTitle == null) {
        break missingId;
      }

      id = R.id.plansContainer;
      ConstraintLayout plansContainer = ViewBindings.findChildViewById(rootView, id);
      if (plansContainer == null) {
        break missingId;
      }

      // The root view itself is used, so it needs no lookup or null check. The cast requires the
      // root to be a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // The root goes in twice, once as rootView and once as rootContainer, so getRoot and
      // rootContainer return the same instance.
      return new FragmentOtherPlansBinding((ConstraintLayout) rootView, advantagesImage1,
          advantagesImage2, advantagesImage3, advantagesText1, advantagesText2, advantagesText3,
          annualPlanTitle, annualPrice, annualPricePerMonth, annualSubscribeButton,
          annualSubscribeView, closeButton, continueButton, labelBestOffer, lifeTimePlanTitle,
          lifeTimePrice, lifeTimePricePerMonth, lifeTimeSubscribeButton, lifeTimeSubscribeView,
          monthlyPlanPrice, monthlyPlanTitle, monthlySubscribeButton, monthlySubscribeView,
          otherPlansTitle, plansContainer, rootContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an unset
    // view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
