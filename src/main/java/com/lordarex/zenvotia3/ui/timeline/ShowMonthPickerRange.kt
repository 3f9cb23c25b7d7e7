package com.lordarex.zenvotia3.ui.timeline

import com.lordarex.zenvotia3.storage.records.model.MinMaxRecordDates
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.getLocalMillis

// Compute the month-picker range from the earliest/latest record dates (falling back to 0 and now)
// and ask the view to show it only when the range is non-empty.
internal fun TimelinePresenter.showMonthPickerRange(dates: MinMaxRecordDates?) {
    // With no dates, the range falls back to 0 through now.
    val minDate = dates?.minDate?.getLocalMillis() ?: 0L
    val maxDate = (dates?.maxDate ?: dateTimeNowLocal()).getLocalMillis()

    // Equal bounds, such as a single record date, show no picker.
    if (minDate < maxDate) {
        view?.showMonthPicker(minDate, maxDate)
    }
}
