/*
 * Binds the views of the weekly-mood insight card, including a CombinedChart and a nested
 * blank-slate layout, to typed fields. The inflate methods create the card and hand it to bind,
 * which resolves each required child by id in a fixed order. The blank-slate child is wrapped in
 * its own binding, and the card itself fills weeklyInsightCard. A missing child ends bind with a
 * NullPointerException naming the first absent id. The object only holds these references
 * afterwards.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class ItemInsightWeeklyMoodBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same card is also stored in weeklyInsightCard.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A nested binding through which the views inside the blank_slate child are reached.
   */
  @NonNull
  public final InsightsBlankSlateBinding blankSlate;

  @NonNull
  public final ConstraintLayout insightContainer;

  @NonNull
  public final TextView textWeeklyMood;

  @NonNull
  public final MaterialCardView weeklyInsightCard;

  @NonNull
  public final CombinedChart weeklyMoodChart;

  @NonNull
  public final FrameLayout weeklyMoodChartContainer;

  private ItemInsightWeeklyMoodBinding(@NonNull MaterialCardView rootView,
      @NonNull InsightsBlankSlateBinding blankSlate,
      @NonNull ConstraintLayout insightContainer, @NonNull TextView textWeeklyMood,
      @NonNull MaterialCardView weeklyInsightCard, @NonNull CombinedChart weeklyMoodChart,
      @NonNull FrameLayout weeklyMoodChartContainer) {
    this.rootView = rootView;
    this.blankSlate = blankSlate;
    this.insightContainer = insightContainer;
    this.textWeeklyMood = textWeeklyMood;
    this.weeklyInsightCard = weeklyInsightCard;
    this.weeklyMoodChart = weeklyMoodChart;
    this.weeklyMoodChartContainer = weeklyMoodChartContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightWeeklyMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightWeeklyMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here, because attachToRoot is false. The card is attached
    // below when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_insight_weekly_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightWeeklyMoodBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the view that was
    // missing.
    int id;
    // Any failed lookup breaks straight to the error path after this labeled block and skips the
    // constructor call.
    missingId: {
      id = R.id.blank_slate;
      View blankSlate = ViewBindings.findChildViewById(rootView, id);
      if (blankSlate == null) {
        break missingId;
      }
      // The nested bind resolves the children of the blank_slate view itself.
      InsightsBlankSlateBinding binding_blankSlate = InsightsBlankSlateBinding.bind(blankSlate);

      id = R.id.insight_container;
      ConstraintLayout insightContainer = ViewBindings.findChildViewById(rootView, id);
      if (insightContainer == null) {
        break missingId;
      }

      id = R.id.text_weekly_mood;
      TextView textWeeklyMood = ViewBindings.findChildViewById(rootView, id);
      if (textWeeklyMood == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup; a root of another type throws ClassCastException
      // here.
      MaterialCardView weeklyInsightCard = (MaterialCardView) rootView;

      id = R.id.weekly_mood_chart;
      CombinedChart weeklyMoodChart = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMoodChart == null) {
        break missingId;
      }

      id = R.id.weekly_mood_chart_container;
      FrameLayout weeklyMoodChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMoodChartContainer == null) {
        break missingId;
      }

      // Example: if weekly_mood_chart is missing, the first three lookups succeed and the
      // exception names R.id.weekly_mood_chart.
      return new ItemInsightWeeklyMoodBinding((MaterialCardView) rootView, binding_blankSlate,
          insightContainer, textWeeklyMood, weeklyInsightCard, weeklyMoodChart,
          weeklyMoodChartContainer);
    }
    // Converts the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
