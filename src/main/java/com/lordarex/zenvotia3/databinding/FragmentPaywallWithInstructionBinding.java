/*
 * Binds the views of the fragment_paywall_with_instruction layout to typed, non-null fields so
 * callers reach them without their own lookups. Callers get an instance from inflate, which
 * creates the view tree and passes its root to bind, or from bind directly with a root that is
 * already inflated. bind resolves each required ID in a fixed order. It then either builds the
 * object through the private constructor or stops at the first absent ID with a
 * NullPointerException naming it. Once built, the instance only holds references and performs no
 * further lookups.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

/**
 * Implements ViewBinding so code holding the generic interface can reach the layout root through
 * getRoot.
 */
public final class FragmentPaywallWithInstructionBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout, exposed only through getRoot. bind casts the root to
   * this type, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The close control is an AppCompatImageView rather than a button, and bind assigns the lookup
   * result into this type, so the view under R.id.closeButton must be one.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageView fiveDaysCvImage;

  @NonNull
  public final TextView fiveDaysCvText;

  /**
   * Nested ConstraintLayout found by ID below the root; it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout guideContainer;

  @NonNull
  public final CardView guideFiveDaysCardView;

  @NonNull
  public final TextView guideFiveDaysDescription;

  @NonNull
  public final TextView guideFiveDaysTitle;

  @NonNull
  public final CardView guideSevenDaysCardView;

  @NonNull
  public final TextView guideSevenDaysDescription;

  @NonNull
  public final TextView guideSevenDaysTitle;

  @NonNull
  public final CardView guideTodayCardView;

  @NonNull
  public final TextView guideTodayDescription;

  @NonNull
  public final TextView guideTodayTitle;

  /**
   * line1 and line2 are typed as plain View, so any widget the layout places under those IDs
   * passes the cast in bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView paywallTitle;

  @NonNull
  public final ImageView sevenDaysCvImage;

  @NonNull
  public final TextView sevenDaysCvText;

  @NonNull
  public final TextView subscribeInfoText;

  @NonNull
  public final ImageView todayCvImage;

  @NonNull
  public final TextView todayCvText;

  @NonNull
  public final MaterialButton viewOtherPlansButton;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the fields are final and never reassigned afterwards.
   */
  private FragmentPaywallWithInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull MaterialButton continueButton,
      @NonNull ImageView fiveDaysCvImage, @NonNull TextView fiveDaysCvText,
      @NonNull ConstraintLayout guideContainer, @NonNull CardView guideFiveDaysCardView,
      @NonNull TextView guideFiveDaysDescription, @NonNull TextView guideFiveDaysTitle,
      @NonNull CardView guideSevenDaysCardView, @NonNull TextView guideSevenDaysDescription,
      @NonNull TextView guideSevenDaysTitle, @NonNull CardView guideTodayCardView,
      @NonNull TextView guideTodayDescription, @NonNull TextView guideTodayTitle,
      @NonNull View line1, @NonNull View line2, @NonNull TextView paywallTitle,
      @NonNull ImageView sevenDaysCvImage, @NonNull TextView sevenDaysCvText,
      @NonNull TextView subscribeInfoText, @NonNull ImageView todayCvImage,
      @NonNull TextView todayCvText, @NonNull MaterialButton viewOtherPlansButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.fiveDaysCvImage = fiveDaysCvImage;
    this.fiveDaysCvText = fiveDaysCvText;
    this.guideContainer = guideContainer;
    this.guideFiveDaysCardView = guideFiveDaysCardView;
    this.guideFiveDaysDescription = guideFiveDaysDescription;
    this.guideFiveDaysTitle = guideFiveDaysTitle;
    this.guideSevenDaysCardView = guideSevenDaysCardView;
    this.guideSevenDaysDescription = guideSevenDaysDescription;
    this.guideSevenDaysTitle = guideSevenDaysTitle;
    this.guideTodayCardView = guideTodayCardView;
    this.guideTodayDescription = guideTodayDescription;
    this.guideTodayTitle = guideTodayTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.paywallTitle = paywallTitle;
    this.sevenDaysCvImage = sevenDaysCvImage;
    this.sevenDaysCvText = sevenDaysCvText;
    this.subscribeInfoText = subscribeInfoText;
    this.todayCvImage = todayCvImage;
    this.todayCvText = todayCvText;
    this.viewOtherPlansButton = viewOtherPlansButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the layout is inflated detached and no parent layout
   * parameters are applied.
   */
  @NonNull
  public static FragmentPaywallWithInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentPaywallWithInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters from it,
    // while attaching is left to the explicit addView below. bind therefore receives the layout
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_paywall_with_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated tree lacks any required ID, bind throws here, possibly after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, such as a root inflated elsewhere; the lookups
   * search the root's descendants by ID.
   */
  @NonNull
  public static FragmentPaywallWithInstructionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before searching. When a lookup returns null and breaks out
    // of this block, id still holds the ID that failed, so the code after the block can name it.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById is generic, so its result is cast to the declared type; a view of an
      // incompatible class under this ID fails with ClassCastException rather than the
      // missing-view error.
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        // Stops at the first absent view and skips the later IDs, so only one missing ID is
        // reported even if several are absent.
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fiveDaysCvImage;
      ImageView fiveDaysCvImage = ViewBindings.findChildViewById(rootView, id);
      if (fiveDaysCvImage == null) {
        break missingId;
      }

      id = R.id.fiveDaysCvText;
      TextView fiveDaysCvText = ViewBindings.findChildViewById(rootView, id);
      if (fiveDaysCvText == null) {
        break missingId;
      }

      id = R.id.guideContainer;
      ConstraintLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.guideFiveDaysCardView;
      CardView guideFiveDaysCardView = ViewBindings.findChildViewById(rootView, id);
      if (guideFiveDaysCardView == null) {
        break missingId;
      }

      id = R.id.guideFiveDaysDescription;
      TextView guideFiveDaysDescription = ViewBindings.findChildViewById(rootView, id);
      if (guideFiveDaysDescription == null) {
        break missingId;
      }

      id = R.id.guideFiveDaysTitle;
      TextView guideFiveDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideFiveDaysTitle == null) {
        break missingId;
      }

      id = R.id.guideSevenDaysCardView;
      CardView guideSevenDaysCardView = ViewBindings.findChildViewById(rootView, id);
      if (guideSevenDaysCardView == null) {
        break missingId;
      }

      id = R.id.guideSevenDaysDescription;
      TextView guideSevenDaysDescription = ViewBindings.findChildViewById(rootView, id);
      if (guideSevenDaysDescription == null) {
        break missingId;
      }

      id = R.id.guideSevenDaysTitle;
      TextView guideSevenDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideSevenDaysTitle == null) {
        break missingId;
      }

      id = R.id.guideTodayCardView;
      CardView guideTodayCardView = ViewBindings.findChildViewById(rootView, id);
      if (guideTodayCardView == null) {
        break missingId;
      }

      id = R.id.guideTodayDescription;
      TextView guideTodayDescription = ViewBindings.findChildViewById(rootView, id);
      if (guideTodayDescription == null) {
        break missingId;
      }

      id = R.id.guideTodayTitle;
      TextView guideTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTodayTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.paywallTitle;
      TextView paywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallTitle == null) {
        break missingId;
      }

      id = R.id.sevenDaysCvImage;
      ImageView sevenDaysCvImage = ViewBindings.findChildViewById(rootView, id);
      if (sevenDaysCvImage == null) {
        break missingId;
      }

      id = R.id.sevenDaysCvText;
      TextView sevenDaysCvText = ViewBindings.findChildViewById(rootView, id);
      if (sevenDaysCvText == null) {
        break missingId;
      }

      id = R.id.subscribeInfoText;
      TextView subscribeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoText == null) {
        break missingId;
      }

      id = R.id.todayCvImage;
      ImageView todayCvImage = ViewBindings.findChildViewById(rootView, id);
      if (todayCvImage == null) {
        break missingId;
      }

      id = R.id.todayCvText;
      TextView todayCvText = ViewBindings.findChildViewById(rootView, id);
      if (todayCvText == null) {
        break missingId;
      }

      id = R.id.viewOtherPlansButton;
      MaterialButton viewOtherPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherPlansButton == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each @NonNull field receives a
      // real view.
      return new FragmentPaywallWithInstructionBinding((ConstraintLayout) rootView, closeButton,
          continueButton, fiveDaysCvImage, fiveDaysCvText, guideContainer, guideFiveDaysCardView,
          guideFiveDaysDescription, guideFiveDaysTitle, guideSevenDaysCardView,
          guideSevenDaysDescription, guideSevenDaysTitle, guideTodayCardView,
          guideTodayDescription, guideTodayTitle, line1, line2, paywallTitle, sevenDaysCvImage,
          sevenDaysCvText, subscribeInfoText, todayCvImage, todayCvText, viewOtherPlansButton);
    }
    // Example: if closeButton resolves but continueButton does not, id equals R.id.continueButton
    // here and getResourceName yields a name of the form package:id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended to a fixed
    // prefix, instead of a binding with a null field reaching the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
