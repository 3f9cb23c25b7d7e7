/*
 * Describes one Epoxy list row that holds a list of ChartDay entries, inflated from
 * item_insight_weekly_mood and bound through a WeeklyMoodInsightHolder. The chartData setter and
 * each listener setter call onMutation, write the field and return this for chaining. Once the
 * model is added to an EpoxyController its hashCode is recorded and checked again before and after
 * binding. The list content and the presence of each listener must therefore stay fixed from add
 * until bind finishes. Lifecycle hooks forward to the stored listeners and to the base model, and
 * reset clears the list and all listeners.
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
import com.lordarex.zenvotia3.ui.insights.data.ChartDay;

import java.util.List;

public class WeeklyMoodInsightModel_ extends WeeklyMoodInsightModel
    implements GeneratedModel<WeeklyMoodInsightHolder>,
        WeeklyMoodInsightModelBuilder {
  /**
   * All four start null. In equals and hashCode only whether each one is present counts, not which
   * object it is.
   */
  private OnModelBoundListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * addWithDebugValidation runs after the base add and records the current hashCode, which
   * includes the chart list's own hashCode.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails if the model differs from its state at add time, for example when chartData was replaced
   * or the stored list was edited after the add.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WeeklyMoodInsightHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs first and the check second, so a listener that edits chartData during bind
   * trips the during-bind message.
   */
  @Override
  public void handlePostBind(final WeeklyMoodInsightHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Every listener setter follows this pattern: onMutation, then store. Passing null clears the
   * slot and flips its bit in hashCode.
   */
  @Override
  public WeeklyMoodInsightModel_ onBind(
      OnModelBoundListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener fires only after the base unbind has run.
   */
  @Override
  public void unbind(WeeklyMoodInsightHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WeeklyMoodInsightModel_ onUnbind(
      OnModelUnboundListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener gets the new state before the base model does.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final WeeklyMoodInsightHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WeeklyMoodInsightModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WeeklyMoodInsightHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WeeklyMoodInsightModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WeeklyMoodInsightModel_, WeeklyMoodInsightHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the caller's list reference as it is, so later edits to that list change this model's
   * equals and hashCode. null is allowed and is equal only to null.
   */
  @Override
  public WeeklyMoodInsightModel_ chartData(List<ChartDay> chartData) {
    onMutation();
    this.chartData = chartData;
    return this;
  }

  /**
   * Returns the stored reference itself, so editing the result edits the model.
   */
  public List<ChartDay> chartData() {
    return this.chartData;
  }

  /**
   * Only delegates to the base model and narrows the return type for chaining.
   */
  @Override
  public WeeklyMoodInsightModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WeeklyMoodInsightModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WeeklyMoodInsightModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WeeklyMoodInsightModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WeeklyMoodInsightModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WeeklyMoodInsightModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Takes the place of getDefaultLayout's value for this instance.
   */
  @Override
  public WeeklyMoodInsightModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WeeklyMoodInsightModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WeeklyMoodInsightModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WeeklyMoodInsightModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WeeklyMoodInsightModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Builds an empty holder on each call, and parent is ignored.
   */
  @Override
  protected WeeklyMoodInsightHolder createNewHolder(ViewParent parent) {
    return new WeeklyMoodInsightHolder();
  }

  /**
   * Listeners and the chart list are cleared before the base reset, leaving the model as if new.
   */
  @Override
  public WeeklyMoodInsightModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.chartData = null;
    super.reset();
    return this;
  }

  /**
   * Equal when both are this class, the base fields match, each listener is present on both sides
   * or on neither, and the lists are equal. List.equals checks the size and then each ChartDay in
   * order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WeeklyMoodInsightModel_)) return false;
    if (!super.equals(o)) return false;
    WeeklyMoodInsightModel_ that = (WeeklyMoodInsightModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (chartData != null ? !chartData.equals(that.chartData) : that.chartData != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With a base hash of 1, no listeners and a null list, these four steps give 923521, and the
    // list step then gives 923521*31+0 = 28629151.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A non-null list adds its List.hashCode, so an empty list adds 1 here while null adds 0, and
    // the two also differ in equals.
    result = 31 * result + (chartData != null ? chartData.hashCode() : 0);
    return result;
  }

  /**
   * chartData is printed through the list's toString, or as null when unset, before the base text.
   */
  @Override
  public String toString() {
    return "WeeklyMoodInsightModel_{"
        + "chartData=" + chartData
        + "}"
        + super.toString();
  }

  /**
   * Used only when layout(int) has not set another layout.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_insight_weekly_mood;
  }
}
