/*
 * Wraps the card built from the item_insight_average_mood layout in an object whose final fields
 * point straight at its child views, so callers read them without calling findViewById themselves.
 * Either inflate overload loads the layout and hands its root to bind. bind looks up each required
 * child by id in a fixed order and, only when all are found, passes them to the private
 * constructor. The binding keeps no state beyond these references, and getRoot returns the card
 * that holds them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class ItemInsightAverageMoodBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView averageMoodInsightCard;

  @NonNull
  public final LinearLayout lastWeekLinear;

  @NonNull
  public final View lastWeekMoodCircle;

  @NonNull
  public final ImageView lastWeekMoodFace;

  @NonNull
  public final FrameLayout lastWeekMoodLayout;

  @NonNull
  public final TextView lastWeekMoodText;

  @NonNull
  public final TextView lastWeekTitle;

  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final LinearLayout thisWeekLinear;

  @NonNull
  public final View thisWeekMoodCircle;

  @NonNull
  public final ImageView thisWeekMoodFace;

  @NonNull
  public final FrameLayout thisWeekMoodLayout;

  @NonNull
  public final TextView thisWeekMoodText;

  @NonNull
  public final TextView thisWeekTitle;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ItemInsightAverageMoodBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView averageMoodInsightCard, @NonNull LinearLayout lastWeekLinear,
      @NonNull View lastWeekMoodCircle, @NonNull ImageView lastWeekMoodFace,
      @NonNull FrameLayout lastWeekMoodLayout, @NonNull TextView lastWeekMoodText,
      @NonNull TextView lastWeekTitle, @NonNull LinearLayout linearRoot,
      @NonNull LinearLayout thisWeekLinear, @NonNull View thisWeekMoodCircle,
      @NonNull ImageView thisWeekMoodFace, @NonNull FrameLayout thisWeekMoodLayout,
      @NonNull TextView thisWeekMoodText, @NonNull TextView thisWeekTitle) {
    this.rootView = rootView;
    this.averageMoodInsightCard = averageMoodInsightCard;
    this.lastWeekLinear = lastWeekLinear;
    this.lastWeekMoodCircle = lastWeekMoodCircle;
    this.lastWeekMoodFace = lastWeekMoodFace;
    this.lastWeekMoodLayout = lastWeekMoodLayout;
    this.lastWeekMoodText = lastWeekMoodText;
    this.lastWeekTitle = lastWeekTitle;
    this.linearRoot = linearRoot;
    this.thisWeekLinear = thisWeekLinear;
    this.thisWeekMoodCircle = thisWeekMoodCircle;
    this.thisWeekMoodFace = thisWeekMoodFace;
    this.thisWeekMoodLayout = thisWeekMoodLayout;
    this.thisWeekMoodText = thisWeekMoodText;
    this.thisWeekTitle = thisWeekTitle;
  }

  /**
   * Returns the card itself, the view to place in a hierarchy; its children are reached through
   * the public fields.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one until some parent adds it.
   */
  @NonNull
  public static ItemInsightAverageMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater derive layout params from it, while false keeps the inflater
   * from attaching the root; attaching is then done by addView only when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ItemInsightAverageMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_insight_average_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id, in lookup order, that has no
   * matching view beneath rootView; if two are missing, only the earlier one is reported.
   */
  @NonNull
  public static ItemInsightAverageMoodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a MaterialCardView fails here with
      // ClassCastException before any id is checked.
      MaterialCardView averageMoodInsightCard = (MaterialCardView) rootView;

      // Each step stores the id before the lookup, so a break leaves id set to the view just found
      // missing; for example, a layout lacking last_week_title breaks with id equal to
      // R.id.last_week_title.
      id = R.id.last_week_linear;
      LinearLayout lastWeekLinear = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekLinear == null) {
        break missingId;
      }

      id = R.id.last_week_mood_circle;
      View lastWeekMoodCircle = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekMoodCircle == null) {
        break missingId;
      }

      id = R.id.last_week_mood_face;
      ImageView lastWeekMoodFace = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekMoodFace == null) {
        break missingId;
      }

      id = R.id.last_week_mood_layout;
      FrameLayout lastWeekMoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekMoodLayout == null) {
        break missingId;
      }

      id = R.id.last_week_mood_text;
      TextView lastWeekMoodText = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekMoodText == null) {
        break missingId;
      }

      id = R.id.last_week_title;
      TextView lastWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekTitle == null) {
        break missingId;
      }

      id = R.id.linear_root;
      LinearLayout linearRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearRoot == null) {
        break missingId;
      }

      id = R.id.this_week_linear;
      LinearLayout thisWeekLinear = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekLinear == null) {
        break missingId;
      }

      id = R.id.this_week_mood_circle;
      View thisWeekMoodCircle = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekMoodCircle == null) {
        break missingId;
      }

      id = R.id.this_week_mood_face;
      ImageView thisWeekMoodFace = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekMoodFace == null) {
        break missingId;
      }

      id = R.id.this_week_mood_layout;
      FrameLayout thisWeekMoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekMoodLayout == null) {
        break missingId;
      }

      id = R.id.this_week_mood_text;
      TextView thisWeekMoodText = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekMoodText == null) {
        break missingId;
      }

      id = R.id.this_week_title;
      TextView thisWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekTitle == null) {
        break missingId;
      }

      return new ItemInsightAverageMoodBinding((MaterialCardView) rootView, averageMoodInsightCard,
          lastWeekLinear, lastWeekMoodCircle, lastWeekMoodFace, lastWeekMoodLayout, lastWeekMoodText,
          lastWeekTitle, linearRoot, thisWeekLinear, thisWeekMoodCircle, thisWeekMoodFace,
          thisWeekMoodLayout, thisWeekMoodText, thisWeekTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so the message reads
    // "Missing required view with ID: " followed by that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
