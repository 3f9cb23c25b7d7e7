/*
 * Declares the chained setters a caller uses to fill a StreakAchievementsInsightModel_ inside an
 * Epoxy build scope. Each method returns the builder, so calls can be strung together.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A type-safe builder interface for {@link StreakAchievementsInsightModel_} models.
 */
@EpoxyBuildScope
public interface StreakAchievementsInsightModelBuilder {
  /**
   * The id overloads give the model its identity for diffing. The multi-argument forms combine
   * several keys or numbers into one id.
   */
  StreakAchievementsInsightModelBuilder id(long id);

  StreakAchievementsInsightModelBuilder id(long id1, long id2);

  StreakAchievementsInsightModelBuilder id(CharSequence key);

  StreakAchievementsInsightModelBuilder id(CharSequence key, CharSequence... otherKeys);

  StreakAchievementsInsightModelBuilder id(CharSequence key, long id);

  StreakAchievementsInsightModelBuilder id(Number... ids);

  StreakAchievementsInsightModelBuilder layout(int layoutRes);

  /**
   * The listener setters name the concrete model and StreakAchievementsHolder types, so callbacks
   * receive them without casts.
   */
  StreakAchievementsInsightModelBuilder onBind(
      OnModelBoundListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> listener);

  StreakAchievementsInsightModelBuilder onUnbind(
      OnModelUnboundListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> listener);

  StreakAchievementsInsightModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> listener);

  StreakAchievementsInsightModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> listener);

  /**
   * The four streak and achievement values are primitive ints, so they can never be null.
   */
  StreakAchievementsInsightModelBuilder currentStreak(int currentStreak);

  StreakAchievementsInsightModelBuilder recordStreak(int recordStreak);

  StreakAchievementsInsightModelBuilder currentStreakAchievement(int currentStreakAchievement);

  StreakAchievementsInsightModelBuilder nextStreakAchievement(int nextStreakAchievement);

  /**
   * Lets a grid layout give this model a span other than its default.
   */
  StreakAchievementsInsightModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
