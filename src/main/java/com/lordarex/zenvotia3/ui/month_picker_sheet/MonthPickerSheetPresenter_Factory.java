/*
 * Builds MonthPickerSheetPresenter instances for Dagger. get reads a Locale and then a
 * TimelineRecordSectionScrollBus from their providers and passes both to newInstance, which calls
 * the constructor. Each get therefore yields a new presenter, while whether the two arguments are
 * shared depends on the providers' own scopes. create only wraps the two providers, and
 * newInstance builds a presenter straight from values the caller already has.
 */
package com.lordarex.zenvotia3.ui.month_picker_sheet;

import com.lordarex.zenvotia3.bus.TimelineRecordSectionScrollBus;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class MonthPickerSheetPresenter_Factory implements Factory<MonthPickerSheetPresenter> {
  private final Provider<Locale> localeProvider;

  private final Provider<TimelineRecordSectionScrollBus> timelineRecordSectionScrollBusProvider;

  public MonthPickerSheetPresenter_Factory(Provider<Locale> localeProvider, Provider<TimelineRecordSectionScrollBus> timelineRecordSectionScrollBusProvider) {
    this.localeProvider = localeProvider;
    this.timelineRecordSectionScrollBusProvider = timelineRecordSectionScrollBusProvider;
  }

  @Override
  public MonthPickerSheetPresenter get() {
    return newInstance(localeProvider.get(), timelineRecordSectionScrollBusProvider.get());
  }

  public static MonthPickerSheetPresenter_Factory create(Provider<Locale> localeProvider, Provider<TimelineRecordSectionScrollBus> timelineRecordSectionScrollBusProvider) {
    return new MonthPickerSheetPresenter_Factory(localeProvider, timelineRecordSectionScrollBusProvider);
  }

  public static MonthPickerSheetPresenter newInstance(Locale locale, TimelineRecordSectionScrollBus timelineRecordSectionScrollBus) {
    return new MonthPickerSheetPresenter(locale, timelineRecordSectionScrollBus);
  }
}
