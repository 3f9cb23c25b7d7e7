/*
 * Wraps the card built from item_insight_mood_over_time, holding final references to its line
 * chart, the mood switch and its icon row, the happy, normal and sad icon groups, several scrim
 * views, a title text and a nested binding for the included blank slate. Either inflate overload
 * loads the layout and calls bind, which finds each required child by id in a fixed order and
 * binds the blank slate through its own binding class. Only when every lookup succeeds are the
 * results passed to the private constructor. Callers get the card from getRoot and work with the
 * children through the fields.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class ItemInsightMoodOverTimeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final InsightsBlankSlateBinding blankSlate;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView happyMood;

  @NonNull
  public final View happyMoodCircle;

  @NonNull
  public final FrameLayout happyMoodLayout;

  @NonNull
  public final ConstraintLayout insightContainer;

  @NonNull
  public final FrameLayout labelScrimLeft;

  @NonNull
  public final FrameLayout labelScrimRight;

  /**
   * The layout must declare this chart class under mood_over_time, or the assignment from the
   * generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LineChart moodOverTime;

  /**
   * The same object as rootView; bind assigns both from the root cast to MaterialCardView.
   */
  @NonNull
  public final MaterialCardView moodOverTimeInsightCard;

  @NonNull
  public final SwitchCompat moodSwitch;

  @NonNull
  public final ImageView normalMood;

  @NonNull
  public final View normalMoodCircle;

  @NonNull
  public final FrameLayout normalMoodLayout;

  @NonNull
  public final ImageView sadMood;

  @NonNull
  public final View sadMoodCircle;

  @NonNull
  public final FrameLayout sadMoodLayout;

  @NonNull
  public final View scrimView;

  @NonNull
  public final View scrimViewRight;

  @NonNull
  public final View scrimViewSolid;

  @NonNull
  public final LinearLayout switchIconsView;

  @NonNull
  public final TextView textMoodOverTime;

  /**
   * Private, so instances exist only after bind has found all children; the parameter order must
   * match the call at the end of bind, because several adjacent parameters share the type View and
   * a swap would still compile.
   */
  private ItemInsightMoodOverTimeBinding(@NonNull MaterialCardView rootView,
      @NonNull InsightsBlankSlateBinding blankSlate, @NonNull FrameLayout contentLayout,
      @NonNull ImageView happyMood, @NonNull View happyMoodCircle,
      @NonNull FrameLayout happyMoodLayout, @NonNull ConstraintLayout insightContainer,
      @NonNull FrameLayout labelScrimLeft, @NonNull FrameLayout labelScrimRight,
      @NonNull LineChart moodOverTime, @NonNull MaterialCardView moodOverTimeInsightCard,
      @NonNull SwitchCompat moodSwitch, @NonNull ImageView normalMood,
      @NonNull View normalMoodCircle, @NonNull FrameLayout normalMoodLayout,
      @NonNull ImageView sadMood, @NonNull View sadMoodCircle, @NonNull FrameLayout sadMoodLayout,
      @NonNull View scrimView, @NonNull View scrimViewRight, @NonNull View scrimViewSolid,
      @NonNull LinearLayout switchIconsView, @NonNull TextView textMoodOverTime) {
    this.rootView = rootView;
    this.blankSlate = blankSlate;
    this.contentLayout = contentLayout;
    this.happyMood = happyMood;
    this.happyMoodCircle = happyMoodCircle;
    this.happyMoodLayout = happyMoodLayout;
    this.insightContainer = insightContainer;
    this.labelScrimLeft = labelScrimLeft;
    this.labelScrimRight = labelScrimRight;
    this.moodOverTime = moodOverTime;
    this.moodOverTimeInsightCard = moodOverTimeInsightCard;
    this.moodSwitch = moodSwitch;
    this.normalMood = normalMood;
    this.normalMoodCircle = normalMoodCircle;
    this.normalMoodLayout = normalMoodLayout;
    this.sadMood = sadMood;
    this.sadMoodCircle = sadMoodCircle;
    this.sadMoodLayout = sadMoodLayout;
    this.scrimView = scrimView;
    this.scrimViewRight = scrimViewRight;
    this.scrimViewSolid = scrimViewSolid;
    this.switchIconsView = switchIconsView;
    this.textMoodOverTime = textMoodOverTime;
  }

  /**
   * Returns the card root, which is also exposed as moodOverTimeInsightCard.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root comes
   * back unattached and without parent-derived layout params.
   */
  @NonNull
  public static ItemInsightMoodOverTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so layout params can be built from it; attaching is left
   * to addView, which runs when attachToParent is true and needs a non-null parent in that case.
   */
  @NonNull
  public static ItemInsightMoodOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_insight_mood_over_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if each of the twenty-one required ids resolves beneath rootView;
   * otherwise throws NullPointerException naming the first missing one in lookup order.
   */
  @NonNull
  public static ItemInsightMoodOverTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.blank_slate;
      View blankSlate = ViewBindings.findChildViewById(rootView, id);
      if (blankSlate == null) {
        break missingId;
      }
      // The nested binding is built right after blank_slate is found, before the later lookups,
      // and is simply dropped if a later id turns out missing.
      InsightsBlankSlateBinding binding_blankSlate = InsightsBlankSlateBinding.bind(blankSlate);

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.happy_mood;
      ImageView happyMood = ViewBindings.findChildViewById(rootView, id);
      if (happyMood == null) {
        break missingId;
      }

      id = R.id.happy_mood_circle;
      View happyMoodCircle = ViewBindings.findChildViewById(rootView, id);
      if (happyMoodCircle == null) {
        break missingId;
      }

      id = R.id.happy_mood_layout;
      FrameLayout happyMoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (happyMoodLayout == null) {
        break missingId;
      }

      id = R.id.insight_container;
      ConstraintLayout insightContainer = ViewBindings.findChildViewById(rootView, id);
      if (insightContainer == null) {
        break missingId;
      }

      id = R.id.label_scrim_left;
      FrameLayout labelScrimLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelScrimLeft == null) {
        break missingId;
      }

      id = R.id.label_scrim_right;
      FrameLayout labelScrimRight = ViewBindings.findChildViewById(rootView, id);
      if (labelScrimRight == null) {
        break missingId;
      }

      id = R.id.mood_over_time;
      LineChart moodOverTime = ViewBindings.findChildViewById(rootView, id);
      if (moodOverTime == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, midway through the lookups; a root of another
      // type therefore throws ClassCastException only after the first nine ids have been found.
      MaterialCardView moodOverTimeInsightCard = (MaterialCardView) rootView;

      id = R.id.mood_switch;
      SwitchCompat moodSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moodSwitch == null) {
        break missingId;
      }

      id = R.id.normal_mood;
      ImageView normalMood = ViewBindings.findChildViewById(rootView, id);
      if (normalMood == null) {
        break missingId;
      }

      id = R.id.normal_mood_circle;
      View normalMoodCircle = ViewBindings.findChildViewById(rootView, id);
      if (normalMoodCircle == null) {
        break missingId;
      }

      id = R.id.normal_mood_layout;
      FrameLayout normalMoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalMoodLayout == null) {
        break missingId;
      }

      id = R.id.sad_mood;
      ImageView sadMood = ViewBindings.findChildViewById(rootView, id);
      if (sadMood == null) {
        break missingId;
      }

      id = R.id.sad_mood_circle;
      View sadMoodCircle = ViewBindings.findChildViewById(rootView, id);
      if (sadMoodCircle == null) {
        break missingId;
      }

      id = R.id.sad_mood_layout;
      FrameLayout sadMoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (sadMoodLayout == null) {
        break missingId;
      }

      id = R.id.scrim_view;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      // The calendar binding also looks up scrim_view_right; each binding searches only beneath
      // its own root, so the two lookups do not clash.
      id = R.id.scrim_view_right;
      View scrimViewRight = ViewBindings.findChildViewById(rootView, id);
      if (scrimViewRight == null) {
        break missingId;
      }

      id = R.id.scrim_view_solid;
      View scrimViewSolid = ViewBindings.findChildViewById(rootView, id);
      if (scrimViewSolid == null) {
        break missingId;
      }

      id = R.id.switch_icons_view;
      LinearLayout switchIconsView = ViewBindings.findChildViewById(rootView, id);
      if (switchIconsView == null) {
        break missingId;
      }

      id = R.id.text_mood_over_time;
      TextView textMoodOverTime = ViewBindings.findChildViewById(rootView, id);
      if (textMoodOverTime == null) {
        break missingId;
      }

      return new ItemInsightMoodOverTimeBinding((MaterialCardView) rootView, binding_blankSlate,
          contentLayout, happyMood, happyMoodCircle, happyMoodLayout, insightContainer,
          labelScrimLeft, labelScrimRight, moodOverTime, moodOverTimeInsightCard, moodSwitch,
          normalMood, normalMoodCircle, normalMoodLayout, sadMood, sadMoodCircle, sadMoodLayout,
          scrimView, scrimViewRight, scrimViewSolid, switchIconsView, textMoodOverTime);
    }
    // If, for example, mood_switch is absent, id still holds R.id.mood_switch at the break, and
    // its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
