/*
 * Holds typed references to every id-bearing view of the fragment_subscription_promo layout,
 * resolved once after inflation. Most of these are per-plan controls for annual, monthly and
 * lifetime options, next to headings, lists, buttons and a progress spinner. The inflate overloads
 * inflate the layout and hand the new root to bind. bind searches for each child in a fixed order
 * and either builds the binding with every field filled or throws an exception naming the first
 * missing id. Callers may therefore use any field without null checks.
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

/**
 * The public fields are final and set once by the private constructor, which bind calls after all
 * lookups succeed.
 */
public final class FragmentSubscriptionPromoBinding implements ViewBinding {
  /**
   * The same object as the public root field. getRoot returns it typed as FrameLayout to meet the
   * ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The annual, monthly and lifetime plans each bind a radio button, a click view, a title and a
   * description under matching names. Code that handles one plan can mirror the others by prefix.
   */
  @NonNull
  public final MaterialRadioButton annualCheckbox;

  @NonNull
  public final View annualClickView;

  @NonNull
  public final TextView annualDesc;

  /**
   * Only the annual and monthly groups have a separator field; the lifetime group has none.
   */
  @NonNull
  public final View annualSeparator;

  @NonNull
  public final TextView annualTitle;

  @NonNull
  public final FloatingActionButton closeFab;

  /**
   * featuresTable and rvBenefits are both RecyclerViews. Each needs its own adapter set by the
   * caller before it shows items.
   */
  @NonNull
  public final RecyclerView featuresTable;

  @NonNull
  public final View inputOverlay;

  @NonNull
  public final ImageView intLogo;

  @NonNull
  public final MaterialRadioButton lifetimeCheckbox;

  @NonNull
  public final View lifetimeClickView;

  @NonNull
  public final TextView lifetimeDesc;

  @NonNull
  public final TextView lifetimeTitle;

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

  @NonNull
  public final TextView paywallLabel;

  @NonNull
  public final TextView paywallSubtitle;

  @NonNull
  public final TextView paywallTitle;

  /**
   * Typed as the app's AnimatedSpinnerView. If the view with this id is another class, the typed
   * lookup in bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AnimatedSpinnerView progress;

  @NonNull
  public final MaterialButton restorePurchase;

  /**
   * This is the layout's top-level view, not a child. bind fills it by casting rootView, so it is
   * the same instance getRoot() returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvBenefits;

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
   * Every parameter is non-null because bind returns early with an exception before calling this
   * if any lookup fails.
   */
  private FragmentSubscriptionPromoBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRadioButton annualCheckbox, @NonNull View annualClickView,
      @NonNull TextView annualDesc, @NonNull View annualSeparator, @NonNull TextView annualTitle,
      @NonNull FloatingActionButton closeFab, @NonNull RecyclerView featuresTable,
      @NonNull View inputOverlay, @NonNull ImageView intLogo,
      @NonNull MaterialRadioButton lifetimeCheckbox, @NonNull View lifetimeClickView,
      @NonNull TextView lifetimeDesc, @NonNull TextView lifetimeTitle,
      @NonNull MaterialRadioButton monthlyCheckbox, @NonNull View monthlyClickView,
      @NonNull TextView monthlyDesc, @NonNull View monthlySeparator, @NonNull TextView monthlyTitle,
      @NonNull MaterialButton morePlansButton, @NonNull FrameLayout morePlansLayout,
      @NonNull MaterialCardView mostPopular, @NonNull TextView paywallLabel,
      @NonNull TextView paywallSubtitle, @NonNull TextView paywallTitle,
      @NonNull AnimatedSpinnerView progress, @NonNull MaterialButton restorePurchase,
      @NonNull FrameLayout root, @NonNull RecyclerView rvBenefits, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout scrollRoot, @NonNull MaterialButton subscribeButton,
      @NonNull MaterialButton subscribeSkipButton, @NonNull MaterialCardView subscriptionCard,
      @NonNull ConstraintLayout subscriptionContent, @NonNull MaterialCardView testimonialCard) {
    this.rootView = rootView;
    this.annualCheckbox = annualCheckbox;
    this.annualClickView = annualClickView;
    this.annualDesc = annualDesc;
    this.annualSeparator = annualSeparator;
    this.annualTitle = annualTitle;
    this.closeFab = closeFab;
    this.featuresTable = featuresTable;
    this.inputOverlay = inputOverlay;
    this.intLogo = intLogo;
    this.lifetimeCheckbox = lifetimeCheckbox;
    this.lifetimeClickView = lifetimeClickView;
    this.lifetimeDesc = lifetimeDesc;
    this.lifetimeTitle = lifetimeTitle;
    this.monthlyCheckbox = monthlyCheckbox;
    this.monthlyClickView = monthlyClickView;
    this.monthlyDesc = monthlyDesc;
    this.monthlySeparator = monthlySeparator;
    this.monthlyTitle = monthlyTitle;
    this.morePlansButton = morePlansButton;
    this.morePlansLayout = morePlansLayout;
    this.mostPopular = mostPopular;
    this.paywallLabel = paywallLabel;
    this.paywallSubtitle = paywallSubtitle;
    this.paywallTitle = paywallTitle;
    this.progress = progress;
    this.restorePurchase = restorePurchase;
    this.root = root;
    this.rvBenefits = rvBenefits;
    this.scroll = scroll;
    this.scrollRoot = scrollRoot;
    this.subscribeButton = subscribeButton;
    this.subscribeSkipButton = subscribeSkipButton;
    this.subscriptionCard = subscriptionCard;
    this.subscriptionContent = subscriptionContent;
    this.testimonialCard = testimonialCard;
  }

  /**
   * Returns the inflated top-level view, the one to attach to a container or return as a
   * fragment's content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_* attributes have no parent to build params from, so
    // they are ignored until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed. Attaching through the inflater would make it return the parent
    // instead of the layout root, and bind must search the layout root. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_subscription_promo, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though the root may
    // already be in the parent.
    return bind(root);
  }

  /**
   * Can also be used on a view tree inflated elsewhere, as long as it comes from this layout with
   * a FrameLayout root. Other trees end in a ClassCastException or the missing-view exception.
   */
  @NonNull
  public static FragmentSubscriptionPromoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then holds its resource ID.
    int id;
    // Lookups follow the field order. If annual_desc and close_fab were both absent, the block
    // would break at annual_desc, and that name alone would appear in the message. Falling off the
    // end never happens, because the last statement returns.
    missingId: {
      // findChildViewById returns the type the variable asks for. A view with this id but a
      // different class fails here with a ClassCastException, not by breaking out.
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

      id = R.id.lifetime_checkbox;
      MaterialRadioButton lifetimeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeCheckbox == null) {
        break missingId;
      }

      id = R.id.lifetime_click_view;
      View lifetimeClickView = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeClickView == null) {
        break missingId;
      }

      id = R.id.lifetime_desc;
      TextView lifetimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeDesc == null) {
        break missingId;
      }

      id = R.id.lifetime_title;
      TextView lifetimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeTitle == null) {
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

      id = R.id.paywall_label;
      TextView paywallLabel = ViewBindings.findChildViewById(rootView, id);
      if (paywallLabel == null) {
        break missingId;
      }

      id = R.id.paywall_subtitle;
      TextView paywallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallSubtitle == null) {
        break missingId;
      }

      id = R.id.paywall_title;
      TextView paywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallTitle == null) {
        break missingId;
      }

      // The spinner is found like the platform views. A layout that lacks it aborts the whole
      // bind, not just this field.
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

      // Not a lookup, so id keeps the restore_purchase value. A non-FrameLayout root fails here
      // with a ClassCastException before the later lookups run.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rv_benefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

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

      id = R.id.testimonial_card;
      MaterialCardView testimonialCard = ViewBindings.findChildViewById(rootView, id);
      if (testimonialCard == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view, so each constructor argument is
      // non-null.
      return new FragmentSubscriptionPromoBinding((FrameLayout) rootView, annualCheckbox,
          annualClickView, annualDesc, annualSeparator, annualTitle, closeFab, featuresTable,
          inputOverlay, intLogo, lifetimeCheckbox, lifetimeClickView, lifetimeDesc, lifetimeTitle,
          monthlyCheckbox, monthlyClickView, monthlyDesc, monthlySeparator, monthlyTitle,
          morePlansButton, morePlansLayout, mostPopular, paywallLabel, paywallSubtitle, paywallTitle,
          progress, restorePurchase, root, rvBenefits, scroll, scrollRoot, subscribeButton,
          subscribeSkipButton, subscriptionCard, subscriptionContent, testimonialCard);
    }
    // Resolves the saved id to its full name, for example "com.lordarex.zenvotia3:id/progress"
    // when the spinner lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null. A mismatch between this class
    // and the layout surfaces at bind time, naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
