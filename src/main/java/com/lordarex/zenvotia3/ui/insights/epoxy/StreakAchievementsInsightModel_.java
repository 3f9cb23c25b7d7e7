/*
 * Describes one row of an Epoxy list that shows four whole-number streak values, inflated from
 * item_insight_streak_achievements and bound through a StreakAchievementsHolder. Callers set the
 * values and optional lifecycle listeners through chained setters, and each setter calls
 * onMutation before it writes. The model is then added to an EpoxyController, which records its
 * hashCode. Epoxy later calls handlePreBind, handlePostBind, the visibility hooks and unbind, and
 * each hook forwards to its listener when one is set. equals and hashCode cover the four values
 * and whether each listener is present, and the change checks and list diffing compare exactly
 * these.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.R;

public class StreakAchievementsInsightModel_ extends StreakAchievementsInsightModel
    implements GeneratedModel<StreakAchievementsHolder>,
        StreakAchievementsInsightModelBuilder {
  /**
   * Listeners belong to this model instance and start null. Each hook skips its call when the
   * matching field is null, and reset clears all four.
   */
  private OnModelBoundListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The base add runs first. addWithDebugValidation then records this model's hashCode, so later
   * checks can tell whether the model changed after it was added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and throws through the base check if hashCode no longer matches the value
   * recorded in addTo. One way that happens is a setter being called after the model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StreakAchievementsHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the second check, so a listener that changes this model's
   * values makes that check fail with the during-bind message.
   */
  @Override
  public void handlePostBind(final StreakAchievementsHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Storing a listener counts as a mutation, because listener presence feeds hashCode. onMutation
   * therefore runs before the field is written.
   */
  @Override
  public StreakAchievementsInsightModel_ onBind(
      OnModelBoundListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the listener, the reverse of the visibility hooks below. The
   * listener therefore sees the holder after the model's own unbind work.
   */
  @Override
  public void unbind(StreakAchievementsHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StreakAchievementsInsightModel_ onUnbind(
      OnModelUnboundListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Here the listener is told first and the base handling follows.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final StreakAchievementsHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StreakAchievementsInsightModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passes the visible fractions and pixel sizes of the row to the listener, if one is set, and
   * then to the base model, without changing them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final StreakAchievementsHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StreakAchievementsInsightModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StreakAchievementsInsightModel_, StreakAchievementsHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each value setter calls onMutation, writes through the base setter and returns this for
   * chaining. Any int is accepted, including zero and negative numbers.
   */
  @Override
  public StreakAchievementsInsightModel_ currentStreakAchievement(
      int currentStreakAchievement) {
    onMutation();
    super.setCurrentStreakAchievement(currentStreakAchievement);
    return this;
  }

  /**
   * The no-argument form with the same name reads the value back from the base model.
   */
  public int currentStreakAchievement() {
    return super.getCurrentStreakAchievement();
  }

  @Override
  public StreakAchievementsInsightModel_ nextStreakAchievement(
      int nextStreakAchievement) {
    onMutation();
    super.setNextStreakAchievement(nextStreakAchievement);
    return this;
  }

  public int nextStreakAchievement() {
    return super.getNextStreakAchievement();
  }

  @Override
  public StreakAchievementsInsightModel_ currentStreak(int currentStreak) {
    onMutation();
    super.setCurrentStreak(currentStreak);
    return this;
  }

  public int currentStreak() {
    return super.getCurrentStreak();
  }

  @Override
  public StreakAchievementsInsightModel_ recordStreak(int recordStreak) {
    onMutation();
    super.setRecordStreak(recordStreak);
    return this;
  }

  public int recordStreak() {
    return super.getRecordStreak();
  }

  /**
   * The id overloads only delegate to the base model and narrow the return type, so a chain keeps
   * access to this model's own setters.
   */
  @Override
  public StreakAchievementsInsightModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StreakAchievementsInsightModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StreakAchievementsInsightModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StreakAchievementsInsightModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StreakAchievementsInsightModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StreakAchievementsInsightModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * A layout set here replaces the one from getDefaultLayout for this instance.
   */
  @Override
  public StreakAchievementsInsightModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StreakAchievementsInsightModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide change only the base visibility flag, and show(false) has the
   * same effect as hide.
   */
  @Override
  public StreakAchievementsInsightModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StreakAchievementsInsightModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StreakAchievementsInsightModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each call makes a new, empty holder; the parent view is not used.
   */
  @Override
  protected StreakAchievementsHolder createNewHolder(ViewParent parent) {
    return new StreakAchievementsHolder();
  }

  /**
   * Listeners are dropped and all four values set to zero before the base reset clears the fields
   * it owns, leaving a blank model.
   */
  @Override
  public StreakAchievementsInsightModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setCurrentStreakAchievement(0);
    super.setNextStreakAchievement(0);
    super.setCurrentStreak(0);
    super.setRecordStreak(0);
    super.reset();
    return this;
  }

  /**
   * Equal only when both objects are this class, the base fields match, each listener slot is set
   * on both sides or on neither, and all four values match. Listeners are compared by presence and
   * not identity, so replacing one non-null listener with another keeps two models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StreakAchievementsInsightModel_)) return false;
    if (!super.equals(o)) return false;
    StreakAchievementsInsightModel_ that = (StreakAchievementsInsightModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getCurrentStreakAchievement() != that.getCurrentStreakAchievement()) return false;
    if (getNextStreakAchievement() != that.getNextStreakAchievement()) return false;
    if (getCurrentStreak() != that.getCurrentStreak()) return false;
    if (getRecordStreak() != that.getRecordStreak()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when present and 0 when absent, mirroring equals. With a base hash of 1
    // and no listeners, these four lines give 31^4 = 923521.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Continuing with values 3, 7, 2 and 5: 923521*31+3 = 28629154, then 28629154*31+7 =
    // 887503781. The next multiply passes the int range and wraps around, as Java int arithmetic
    // does.
    result = 31 * result + getCurrentStreakAchievement();
    result = 31 * result + getNextStreakAchievement();
    result = 31 * result + getCurrentStreak();
    result = 31 * result + getRecordStreak();
    return result;
  }

  /**
   * Lists the four values and then appends the base model's own text.
   */
  @Override
  public String toString() {
    return "StreakAchievementsInsightModel_{"
        + "currentStreakAchievement=" + getCurrentStreakAchievement()
        + ", nextStreakAchievement=" + getNextStreakAchievement()
        + ", currentStreak=" + getCurrentStreak()
        + ", recordStreak=" + getRecordStreak()
        + "}"
        + super.toString();
  }

  /**
   * Used when no layout was set through layout(int).
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_insight_streak_achievements;
  }
}
