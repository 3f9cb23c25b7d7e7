/*
 * Binds the subscription settings layout, including its subscription card, three info rows, manage
 * button, error text and footer, into a single holder of typed references. inflate creates the
 * tree, optionally attaches it and passes it to bind. bind resolves each child in field-name order
 * and wraps the three included rows and the toolbar in their own bindings. The object is built
 * only if every lookup succeeds; otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

/**
 * Suppresses the nullness checker's warning on bind's == null tests, which guard lookups that can
 * return null.
 */
@SuppressWarnings("org.checkerframework.checker.nullness.NullTest")
public final class FragmentSettingsSubscriptionBinding implements ViewBinding {
  /**
   * Same instance as settingsRoot, exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * currentPeriod, renewsOn and subscribedSince are nested bindings over included preference rows,
   * not views, so their text is set through each binding's own fields.
   */
  @NonNull
  public final SettingsPreferenceItemNoIconBinding currentPeriod;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView lifetimeFooter;

  @NonNull
  public final MaterialButton manageSubscription;

  @NonNull
  public final SettingsPreferenceItemNoIconBinding renewsOn;

  @NonNull
  public final NestedScrollView settingsRecycler;

  @NonNull
  public final CoordinatorLayout settingsRoot;

  @NonNull
  public final SettingsPreferenceItemNoIconBinding subscribedSince;

  @NonNull
  public final MaterialCardView subscriptionCard;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final ToolbarSettingsBinding toolbar;

  /**
   * Private, so a binding with a missing view can never be constructed; bind throws first.
   */
  private FragmentSettingsSubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container,
      @NonNull SettingsPreferenceItemNoIconBinding currentPeriod, @NonNull TextView errorText,
      @NonNull TextView lifetimeFooter, @NonNull MaterialButton manageSubscription,
      @NonNull SettingsPreferenceItemNoIconBinding renewsOn,
      @NonNull NestedScrollView settingsRecycler, @NonNull CoordinatorLayout settingsRoot,
      @NonNull SettingsPreferenceItemNoIconBinding subscribedSince,
      @NonNull MaterialCardView subscriptionCard, @NonNull TextView subscriptionTitle,
      @NonNull ToolbarSettingsBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.currentPeriod = currentPeriod;
    this.errorText = errorText;
    this.lifetimeFooter = lifetimeFooter;
    this.manageSubscription = manageSubscription;
    this.renewsOn = renewsOn;
    this.settingsRecycler = settingsRecycler;
    this.settingsRoot = settingsRoot;
    this.subscribedSince = subscribedSince;
    this.subscriptionCard = subscriptionCard;
    this.subscriptionTitle = subscriptionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no parent-derived layout params until something
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent instead of
    // the new view when it attaches itself. Attaching by hand below keeps the inflated root
    // available for bind.
    View root = inflater.inflate(R.layout.fragment_settings_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break carries the id of the first view that was
    // not found. Order runs from container to toolbar.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.current_period;
      View currentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (currentPeriod == null) {
        break missingId;
      }
      // The found row is passed to its own binding class, which resolves the row's inner views.
      SettingsPreferenceItemNoIconBinding binding_currentPeriod = SettingsPreferenceItemNoIconBinding.bind(currentPeriod);

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.lifetime_footer;
      TextView lifetimeFooter = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeFooter == null) {
        break missingId;
      }

      id = R.id.manage_subscription;
      MaterialButton manageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscription == null) {
        break missingId;
      }

      id = R.id.renews_on;
      View renewsOn = ViewBindings.findChildViewById(rootView, id);
      if (renewsOn == null) {
        break missingId;
      }
      // If renews_on is absent, the three earlier lookups have already succeeded and currentPeriod
      // has already been bound; that work is discarded when the exception is thrown.
      SettingsPreferenceItemNoIconBinding binding_renewsOn = SettingsPreferenceItemNoIconBinding.bind(renewsOn);

      id = R.id.settings_recycler;
      NestedScrollView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      // Taken from rootView, not looked up, since findChildViewById searches only descendants and
      // never matches rootView itself. The cast throws ClassCastException if the layout root is
      // not a CoordinatorLayout.
      CoordinatorLayout settingsRoot = (CoordinatorLayout) rootView;

      id = R.id.subscribed_since;
      View subscribedSince = ViewBindings.findChildViewById(rootView, id);
      if (subscribedSince == null) {
        break missingId;
      }
      SettingsPreferenceItemNoIconBinding binding_subscribedSince = SettingsPreferenceItemNoIconBinding.bind(subscribedSince);

      id = R.id.subscription_card;
      MaterialCardView subscriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCard == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSettingsBinding binding_toolbar = ToolbarSettingsBinding.bind(toolbar);

      // The constructor gets rootView cast a second time as well as settingsRoot, so both fields
      // hold the same view.
      return new FragmentSettingsSubscriptionBinding((CoordinatorLayout) rootView, container,
          binding_currentPeriod, errorText, lifetimeFooter, manageSubscription,
          binding_renewsOn, settingsRecycler, settingsRoot, binding_subscribedSince,
          subscriptionCard, subscriptionTitle, binding_toolbar);
    }
    // Example: with only subscription_card missing, id remains R.id.subscription_card and the
    // message ends in its package:id/subscription_card resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
