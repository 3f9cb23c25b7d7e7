/*
 * Backs the calendar row on the insights screen as an Epoxy model. It carries the selected month,
 * start date, a LiveData of month and day entries, a locale and a month-scroll callback, each set
 * through chainable setters that call onMutation before writing the field. Binding runs
 * handlePreBind, then the superclass bind, then handlePostBind, with state checks on both sides.
 * equals and hashCode decide when Epoxy treats the row as changed, but most fields count only by
 * whether they are set. Rows use the item_insight_calendar layout and a new CalendarInsightHolder
 * per view.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import android.view.ViewParent;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.insights.data.JournalCalendarDay;

import hirondelle.date4j.DateTime;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CalendarInsightModel_ extends CalendarInsightModel implements GeneratedModel<CalendarInsightHolder>, CalendarInsightModelBuilder {
  /**
   * The four listener fields exist only to forward callbacks. equals and hashCode look only at
   * whether each one is set, so swapping one listener for another does not change the model's
   * identity.
   */
  private OnModelBoundListener<CalendarInsightModel_, CalendarInsightHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CalendarInsightModel_, CalendarInsightHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CalendarInsightModel_, CalendarInsightHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CalendarInsightModel_, CalendarInsightHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass adds the model, so the debug check records the state the model had
    // at the moment it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CalendarInsightHolder object,
      final int position) {
    // Fails with this message if the model's state no longer matches what was recorded in addTo.
    // position is passed so the error points at the offending row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CalendarInsightHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second state check, so a listener that mutates the
      // model is also caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CalendarInsightModel_ onBind(
      OnModelBoundListener<CalendarInsightModel_, CalendarInsightHolder> listener) {
    // onMutation is called before the field is written, so Epoxy can reject a change to a model
    // that is already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CalendarInsightHolder object) {
    // The superclass unbinds first, and the unbound listener is notified afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CalendarInsightModel_ onUnbind(
      OnModelUnboundListener<CalendarInsightModel_, CalendarInsightHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CalendarInsightHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Unlike unbind, the listener is told before the superclass handles the visibility change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CalendarInsightModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CalendarInsightModel_, CalendarInsightHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CalendarInsightHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CalendarInsightModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CalendarInsightModel_, CalendarInsightHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CalendarInsightModel_ selectedMonth(DateTime selectedMonth) {
    onMutation();
    this.selectedMonth = selectedMonth;
    return this;
  }

  public DateTime selectedMonth() {
    return this.selectedMonth;
  }

  @Override
  public CalendarInsightModel_ startDate(DateTime startDate) {
    onMutation();
    this.startDate = startDate;
    return this;
  }

  public DateTime startDate() {
    return this.startDate;
  }

  @Override
  public CalendarInsightModel_ calendarData(
      LiveData<Pair<DateTime, List<JournalCalendarDay>>> calendarData) {
    onMutation();
    this.calendarData = calendarData;
    return this;
  }

  public LiveData<Pair<DateTime, List<JournalCalendarDay>>> calendarData() {
    return this.calendarData;
  }

  @Override
  public CalendarInsightModel_ locale(Locale locale) {
    onMutation();
    this.locale = locale;
    return this;
  }

  public Locale locale() {
    return this.locale;
  }

  @Override
  public CalendarInsightModel_ onMonthScrolled(
      Function1<? super DateTime, Unit> onMonthScrolled) {
    onMutation();
    this.onMonthScrolled = onMonthScrolled;
    return this;
  }

  public Function1<? super DateTime, Unit> onMonthScrolled() {
    return this.onMonthScrolled;
  }

  @Override
  public CalendarInsightModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CalendarInsightModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CalendarInsightModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CalendarInsightModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CalendarInsightModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CalendarInsightModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CalendarInsightModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CalendarInsightModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CalendarInsightModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CalendarInsightModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CalendarInsightModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CalendarInsightHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each holder starts empty and is filled when a view is bound.
    return new CalendarInsightHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout is given through layout(int).
    return R.layout.item_insight_calendar;
  }

  @Override
  public CalendarInsightModel_ reset() {
    // Clears listeners and every data field before the superclass resets its own state, so a
    // reused model keeps nothing from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.selectedMonth = null;
    this.startDate = null;
    this.calendarData = null;
    this.locale = null;
    this.onMonthScrolled = null;

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CalendarInsightModel_)) return false;
    if (!super.equals(o)) return false;

    CalendarInsightModel_ that = (CalendarInsightModel_) o;

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // For example, two models set to different months still pass this check because both values
    // are non-null.
    if ((selectedMonth == null) != (that.selectedMonth == null)) {
      return false;
    }
    // startDate and locale are the only fields compared by value.
    if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) {
      return false;
    }
    if ((calendarData == null) != (that.calendarData == null)) {
      return false;
    }
    if (locale != null ? !locale.equals(that.locale) : that.locale != null) {
      return false;
    }
    if ((onMonthScrolled == null) != (that.onMonthScrolled == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so equal models produce equal hashes. A set field adds 1 and an unset field
    // adds 0. With only the four listeners set, each step computes result = 31 * result + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (selectedMonth != null ? 1 : 0);
    result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
    result = 31 * result + (calendarData != null ? 1 : 0);
    result = 31 * result + (locale != null ? locale.hashCode() : 0);
    result = 31 * result + (onMonthScrolled != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and onMonthScrolled are left out. calendarData prints through the LiveData
    // object's own toString, not its contents.
    return "CalendarInsightModel_{" +
        "selectedMonth=" + selectedMonth +
        ", startDate=" + startDate +
        ", calendarData=" + calendarData +
        ", locale=" + locale +
        "}" + super.toString();
  }
}
