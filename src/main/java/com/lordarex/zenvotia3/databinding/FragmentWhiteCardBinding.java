/*
 * Binds the fragment_white_card layout, a FrameLayout root holding thirty required descendants, to
 * final typed fields. The inflate overloads produce the root without attaching it and pass it to
 * bind. bind looks up every child by id in alphabetical field order and returns a binding only if
 * all are found. The first missing id produces a NullPointerException naming it. The root field is
 * the layout root itself, while scroll, unlike in bindings whose root is a scroll view, is a
 * separate child found by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.components.AnimatedSpinnerView;

public final class FragmentWhiteCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public root field refers to this same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved first in bind, so if several views are missing, the error names annual_checkbox
   * before any other.
   */
  @NonNull
  public final MaterialRadioButton annualCheckbox;

  /**
   * Declared as a plain View, so only View methods such as click listeners and visibility are
   * available on it without a cast.
   */
  @NonNull
  public final View annualClickView;

  @NonNull
  public final TextView annualDesc;

  @NonNull
  public final View annualSeparator;

  @NonNull
  public final TextView annualTitle;

  /**
   * Three separate LinearLayouts with no grouping in the binding; callers must handle each one
   * individually.
   */
  @NonNull
  public final LinearLayout benefit0;

  @NonNull
  public final LinearLayout benefit1;

  @NonNull
  public final LinearLayout benefit2;

  @NonNull
  public final FloatingActionButton closeFab;

  /**
   * The binding only holds the RecyclerView; an adapter and layout manager are not attached here,
   * so the caller must set them up.
   */
  @NonNull
  public final RecyclerView featuresTable;

  /**
   * Typed only as View; the binding gives no more specific API for it.
   */
  @NonNull
  public final View inputOverlay;

  @NonNull
  public final ImageView intLogo;

  @NonNull
  public final MaterialRadioButton monthlyCheckbox;

  @NonNull
  public final View monthlyClickView;

  @NonNull
  public final TextView monthlyDesc;

  @NonNull
  public final View monthlySeparator;

  @NonNull
  public final TextView monthlyTitle;

  @NonNull
  public final MaterialButton morePlansButton;

  @NonNull
  public final FrameLayout morePlansLayout;

  @NonNull
  public final MaterialCardView mostPopular;

  /**
   * An app-defined AnimatedSpinnerView; findChildViewById's generic return lets the lookup assign
   * it without an explicit cast.
   */
  @NonNull
  public final AnimatedSpinnerView progress;

  @NonNull
  public final MaterialButton restorePurchase;

  /**
   * Not looked up by id: bind casts the layout root and assigns it here, so root == getRoot().
   */
  @NonNull
  public final FrameLayout root;

  /**
   * A descendant found by id, not the root, so it can be absent and make bind throw.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout scrollRoot;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final MaterialButton subscribeSkipButton;

  @NonNull
  public final MaterialCardView subscriptionCard;

  @NonNull
  public final ConstraintLayout subscriptionContent;

  @NonNull
  public final MaterialCardView testimonialCard;

  /**
   * Private constructor taking all thirty-one views in field order; only bind calls it, once every
   * lookup is non-null.
   */
  private FragmentWhiteCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRadioButton annualCheckbox, @NonNull View annualClickView,
      @NonNull TextView annualDesc, @NonNull View annualSeparator, @NonNull TextView annualTitle,
      @NonNull LinearLayout benefit0, @NonNull LinearLayout benefit1,
      @NonNull LinearLayout benefit2, @NonNull FloatingActionButton closeFab,
      @NonNull RecyclerView featuresTable, @NonNull View inputOverlay, @NonNull ImageView intLogo,
      @NonNull MaterialRadioButton monthlyCheckbox, @NonNull View monthlyClickView,
      @NonNull TextView monthlyDesc, @NonNull View monthlySeparator, @NonNull TextView monthlyTitle,
      @NonNull MaterialButton morePlansButton, @NonNull FrameLayout morePlansLayout,
      @NonNull MaterialCardView mostPopular, @NonNull AnimatedSpinnerView progress,
      @NonNull MaterialButton restorePurchase, @NonNull FrameLayout root,
      @NonNull NestedScrollView scroll, @NonNull LinearLayout scrollRoot,
      @NonNull MaterialButton subscribeButton, @NonNull MaterialButton subscribeSkipButton,
      @NonNull MaterialCardView subscriptionCard, @NonNull ConstraintLayout subscriptionContent,
      @NonNull MaterialCardView testimonialCard) {
    this.rootView = rootView;
    this.annualCheckbox = annualCheckbox;
    this.annualClickView = annualClickView;
    this.annualDesc = annualDesc;
    this.annualSeparator = annualSeparator;
    this.annualTitle = annualTitle;
    this.benefit0 = benefit0;
    this.benefit1 = benefit1;
    this.benefit2 = benefit2;
    this.closeFab = closeFab;
    this.featuresTable = featuresTable;
    this.inputOverlay = inputOverlay;
    this.intLogo = intLogo;
    this.monthlyCheckbox = monthlyCheckbox;
    this.monthlyClickView = monthlyClickView;
    this.monthlyDesc = monthlyDesc;
    this.monthlySeparator = monthlySeparator;
    this.monthlyTitle = monthlyTitle;
    this.morePlansButton = morePlansButton;
    this.morePlansLayout = morePlansLayout;
    this.mostPopular = mostPopular;
    this.progress = progress;
    this.restorePurchase = restorePurchase;
    this.root = root;
    this.scroll = scroll;
    this.scrollRoot = scrollRoot;
    this.subscribeButton = subscribeButton;
    this.subscribeSkipButton = subscribeSkipButton;
    this.subscriptionCard = subscriptionCard;
    this.subscriptionContent = subscriptionContent;
    this.testimonialCard = testimonialCard;
  }

  /**
   * Returns the FrameLayout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root is left unattached and gets no LayoutParams from a container.
   */
  @NonNull
  public static FragmentWhiteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout root; a given parent still
    // decides which LayoutParams type the root receives.
    View root = inflater.inflate(R.layout.fragment_white_card, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhiteCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: set id, search the descendants of rootView, and
    // break to the error path on null, so id always names the failed view.
    missingId: {
      id = R.id.annual_checkbox;
      MaterialRadioButton annualCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (annualCheckbox == null) {
        break missingId;
      }

      id = R.id.annual_click_view;
      View annualClickView = ViewBindings.findChildViewById(rootView, id);
      if (annualClickView == null) {
        break missingId;
      }

      id = R.id.annual_desc;
      TextView annualDesc = ViewBindings.findChildViewById(rootView, id);
      if (annualDesc == null) {
        break missingId;
      }

      id = R.id.annual_separator;
      View annualSeparator = ViewBindings.findChildViewById(rootView, id);
      if (annualSeparator == null) {
        break missingId;
      }

      id = R.id.annual_title;
      TextView annualTitle = ViewBindings.findChildViewById(rootView, id);
      if (annualTitle == null) {
        break missingId;
      }

      id = R.id.benefit_0;
      LinearLayout benefit0 = ViewBindings.findChildViewById(rootView, id);
      if (benefit0 == null) {
        break missingId;
      }

      id = R.id.benefit_1;
      LinearLayout benefit1 = ViewBindings.findChildViewById(rootView, id);
      if (benefit1 == null) {
        break missingId;
      }

      id = R.id.benefit_2;
      LinearLayout benefit2 = ViewBindings.findChildViewById(rootView, id);
      if (benefit2 == null) {
        break missingId;
      }

      id = R.id.close_fab;
      FloatingActionButton closeFab = ViewBindings.findChildViewById(rootView, id);
      if (closeFab == null) {
        break missingId;
      }

      id = R.id.features_table;
      RecyclerView featuresTable = ViewBindings.findChildViewById(rootView, id);
      if (featuresTable == null) {
        break missingId;
      }

      id = R.id.input_overlay;
      View inputOverlay = ViewBindings.findChildViewById(rootView, id);
      if (inputOverlay == null) {
        break missingId;
      }

      id = R.id.int_logo;
      ImageView intLogo = ViewBindings.findChildViewById(rootView, id);
      if (intLogo == null) {
        break missingId;
      }

      id = R.id.monthly_checkbox;
      MaterialRadioButton monthlyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCheckbox == null) {
        break missingId;
      }

      id = R.id.monthly_click_view;
      View monthlyClickView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyClickView == null) {
        break missingId;
      }

      id = R.id.monthly_desc;
      TextView monthlyDesc = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDesc == null) {
        break missingId;
      }

      id = R.id.monthly_separator;
      View monthlySeparator = ViewBindings.findChildViewById(rootView, id);
      if (monthlySeparator == null) {
        break missingId;
      }

      id = R.id.monthly_title;
      TextView monthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTitle == null) {
        break missingId;
      }

      id = R.id.more_plans_button;
      MaterialButton morePlansButton = ViewBindings.findChildViewById(rootView, id);
      if (morePlansButton == null) {
        break missingId;
      }

      id = R.id.more_plans_layout;
      FrameLayout morePlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (morePlansLayout == null) {
        break missingId;
      }

      id = R.id.most_popular;
      MaterialCardView mostPopular = ViewBindings.findChildViewById(rootView, id);
      if (mostPopular == null) {
        break missingId;
      }

      // progress is checked just before restore_purchase, so when both are missing the error names
      // progress.
      id = R.id.progress;
      AnimatedSpinnerView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.restore_purchase;
      MaterialButton restorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchase == null) {
        break missingId;
      }

      // This cast runs only after the twenty-one lookups above; a root that is not a FrameLayout
      // then fails with ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      // Searched for like the other children even though its field name matches the root's role in
      // other bindings.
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

      id = R.id.subscribe_button;
      MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_skip_button;
      MaterialButton subscribeSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSkipButton == null) {
        break missingId;
      }

      id = R.id.subscription_card;
      MaterialCardView subscriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCard == null) {
        break missingId;
      }

      id = R.id.subscription_content;
      ConstraintLayout subscriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContent == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all thirty ids were found.
      id = R.id.testimonial_card;
      MaterialCardView testimonialCard = ViewBindings.findChildViewById(rootView, id);
      if (testimonialCard == null) {
        break missingId;
      }

      // rootView is cast again to fill the private root field; it is the same object already held
      // in root.
      return new FragmentWhiteCardBinding((FrameLayout) rootView, annualCheckbox, annualClickView,
          annualDesc, annualSeparator, annualTitle, benefit0, benefit1, benefit2, closeFab,
          featuresTable, inputOverlay, intLogo, monthlyCheckbox, monthlyClickView, monthlyDesc,
          monthlySeparator, monthlyTitle, morePlansButton, morePlansLayout, mostPopular, progress,
          restorePurchase, root, scroll, scrollRoot, subscribeButton, subscribeSkipButton,
          subscriptionCard, subscriptionContent, testimonialCard);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // close_fab gives a message ending in id/close_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
