/*
 * Binds the views of the streak-and-achievements insight card to typed fields so callers do not
 * repeat id lookups. Both inflate methods end in bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves each required child by id in a fixed order and fills one field
 * directly from the root card. The first id that cannot be found aborts the bind with a
 * NullPointerException that names it. After construction the object only exposes these references
 * and keeps no other state.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class ItemInsightStreakAchievementsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same card here and to averageMoodInsightCard, so both
   * fields alias one view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout achievementsLinear;

  @NonNull
  public final MaterialCardView averageMoodInsightCard;

  @NonNull
  public final TextView currentAchievement;

  @NonNull
  public final TextView currentStreak;

  @NonNull
  public final LinearLayout currentStreakLinear;

  @NonNull
  public final TextView currentStreakSubtitle;

  @NonNull
  public final TextView nextAchievement;

  @NonNull
  public final TextView recordStreak;

  @NonNull
  public final LinearLayout recordStreakLinear;

  /**
   * Filled by an id lookup below the root, not from the root view itself like
   * averageMoodInsightCard.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final LinearLayout streaksLinear;

  @NonNull
  public final TextView thisWeekMoodText;

  private ItemInsightStreakAchievementsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout achievementsLinear,
      @NonNull MaterialCardView averageMoodInsightCard, @NonNull TextView currentAchievement,
      @NonNull TextView currentStreak, @NonNull LinearLayout currentStreakLinear,
      @NonNull TextView currentStreakSubtitle, @NonNull TextView nextAchievement,
      @NonNull TextView recordStreak, @NonNull LinearLayout recordStreakLinear,
      @NonNull LinearLayout rootLinear, @NonNull LinearLayout streaksLinear,
      @NonNull TextView thisWeekMoodText) {
    this.rootView = rootView;
    this.achievementsLinear = achievementsLinear;
    this.averageMoodInsightCard = averageMoodInsightCard;
    this.currentAchievement = currentAchievement;
    this.currentStreak = currentStreak;
    this.currentStreakLinear = currentStreakLinear;
    this.currentStreakSubtitle = currentStreakSubtitle;
    this.nextAchievement = nextAchievement;
    this.recordStreak = recordStreak;
    this.recordStreakLinear = recordStreakLinear;
    this.rootLinear = rootLinear;
    this.streaksLinear = streaksLinear;
    this.thisWeekMoodText = thisWeekMoodText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card has no container LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static ItemInsightStreakAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightStreakAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies LayoutParams. Attachment is done by hand
    // below, so the method still returns the inflated card rather than parent.
    View root = inflater.inflate(R.layout.item_insight_streak_achievements, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightStreakAchievementsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // A failed lookup breaks to the error path at the end of this labeled block. Only when all ten
    // lookups succeed does control reach the return.
    missingId: {
      id = R.id.achievements_linear;
      LinearLayout achievementsLinear = ViewBindings.findChildViewById(rootView, id);
      if (achievementsLinear == null) {
        break missingId;
      }

      // The root fills this field without a lookup. A root that is not a MaterialCardView throws
      // ClassCastException here rather than the missing-view error.
      MaterialCardView averageMoodInsightCard = (MaterialCardView) rootView;

      id = R.id.current_achievement;
      TextView currentAchievement = ViewBindings.findChildViewById(rootView, id);
      if (currentAchievement == null) {
        break missingId;
      }

      id = R.id.current_streak;
      TextView currentStreak = ViewBindings.findChildViewById(rootView, id);
      if (currentStreak == null) {
        break missingId;
      }

      id = R.id.current_streak_linear;
      LinearLayout currentStreakLinear = ViewBindings.findChildViewById(rootView, id);
      if (currentStreakLinear == null) {
        break missingId;
      }

      id = R.id.current_streak_subtitle;
      TextView currentStreakSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (currentStreakSubtitle == null) {
        break missingId;
      }

      id = R.id.next_achievement;
      TextView nextAchievement = ViewBindings.findChildViewById(rootView, id);
      if (nextAchievement == null) {
        break missingId;
      }

      id = R.id.record_streak;
      TextView recordStreak = ViewBindings.findChildViewById(rootView, id);
      if (recordStreak == null) {
        break missingId;
      }

      id = R.id.record_streak_linear;
      LinearLayout recordStreakLinear = ViewBindings.findChildViewById(rootView, id);
      if (recordStreakLinear == null) {
        break missingId;
      }

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.streaks_linear;
      LinearLayout streaksLinear = ViewBindings.findChildViewById(rootView, id);
      if (streaksLinear == null) {
        break missingId;
      }

      id = R.id.this_week_mood_text;
      TextView thisWeekMoodText = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekMoodText == null) {
        break missingId;
      }

      // Example: with record_streak absent, the five lookups before it succeed, the break leaves
      // id set to R.id.record_streak, and that is the name reported.
      return new ItemInsightStreakAchievementsBinding((MaterialCardView) rootView, achievementsLinear,
          averageMoodInsightCard, currentAchievement, currentStreak, currentStreakLinear,
          currentStreakSubtitle, nextAchievement, recordStreak, recordStreakLinear, rootLinear,
          streaksLinear, thisWeekMoodText);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
