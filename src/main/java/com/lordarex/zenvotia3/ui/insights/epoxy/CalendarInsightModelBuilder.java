/*
 * Declares the chainable setters for CalendarInsightModel_, with the same id, layout, listener and
 * span methods as the average-mood builder. Its own setters take two date4j DateTime values, a
 * LiveData of calendar days, a Locale and a month-scroll callback. Every method returns the
 * builder so calls can be chained inside an Epoxy build scope.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.ui.insights.data.JournalCalendarDay;

import hirondelle.date4j.DateTime;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface CalendarInsightModelBuilder {
  CalendarInsightModelBuilder id(long id);

  CalendarInsightModelBuilder id(long id1, long id2);

  CalendarInsightModelBuilder id(CharSequence key);

  CalendarInsightModelBuilder id(CharSequence key, long id);

  CalendarInsightModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CalendarInsightModelBuilder id(Number... ids);

  CalendarInsightModelBuilder layout(int layoutRes);

  CalendarInsightModelBuilder onBind(
      OnModelBoundListener<CalendarInsightModel_, CalendarInsightHolder> listener);

  CalendarInsightModelBuilder onUnbind(
      OnModelUnboundListener<CalendarInsightModel_, CalendarInsightHolder> listener);

  CalendarInsightModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CalendarInsightModel_, CalendarInsightHolder> listener);

  CalendarInsightModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CalendarInsightModel_, CalendarInsightHolder> listener);

  CalendarInsightModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  CalendarInsightModelBuilder startDate(DateTime startDate);

  CalendarInsightModelBuilder selectedMonth(DateTime selectedMonth);

  /**
   * The data arrives as LiveData, so the card can observe it and receive new values after the
   * model is built; each value pairs a DateTime with a list of JournalCalendarDay entries.
   */
  CalendarInsightModelBuilder calendarData(
      LiveData<Pair<DateTime, List<JournalCalendarDay>>> calendarData);

  CalendarInsightModelBuilder locale(Locale locale);

  /**
   * A Kotlin Function1 that receives a DateTime and returns Unit, so a Java lambda passed here
   * must return Unit.INSTANCE.
   */
  CalendarInsightModelBuilder onMonthScrolled(Function1<? super DateTime, Unit> onMonthScrolled);
}
