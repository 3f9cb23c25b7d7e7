/*
 * Drives a date-picker sheet. It reads records from RecordsStorage on the IO dispatcher, keeps the
 * latest and the selected record, and sets the two button labels on the view on the main
 * dispatcher. The click handlers then use that kept state to open either an existing record's
 * detail or the step composer for a new entry. onSecondaryButtonClick reads latestRecord, which
 * only loadData sets, so loadData must run first; onPrimaryButtonClick reads selectedRecord, which
 * loadData or onDateSelected set.
 */
package com.lordarex.zenvotia3.ui.date_picker_sheet

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.getRecordSection
import com.lordarex.zenvotia3.utils.getUtcMillis
import hirondelle.date4j.DateTime
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatePickerSheetPresenter @Inject constructor(
    private val recordsStorage: RecordsStorage
) : BaseFragmentPresenter<DatePickerSheetView>() {
    /**
     * Set on the main dispatcher by loadData only when the latest record is today's, and on an IO
     * thread by onDateSelected to whatever the lookup returns, including null.
     */
    internal var selectedRecord: Record? = null
    private var latestRecord: Record? = null

    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            val latestRecord = recordsStorage.getLatestRecord()
            this@DatePickerSheetPresenter.latestRecord = latestRecord

            withContext(Dispatchers.Main) {
                latestRecord?.let { record ->
                    if (record.isToday) {
                        selectedRecord = record
                        view?.setPrimaryButtonText(R.string.date_picker_button_go_to_record)

                        /**
                         * Comparing with true treats null content the same as content with no
                         * evening section.
                         */
                        if (record.content?.hasEveningSection() == true) {
                            view?.setSecondaryButtonText(R.string.date_picker_show_todays_journal)
                        } else {
                            view?.setSecondaryButtonText(R.string.date_picker_complete_evening)
                        }
                    } else {
                        view?.setPrimaryButtonText(R.string.date_picker_button_new_record)
                        view?.setSecondaryButtonText(R.string.date_picker_create_todays_journal)
                    }
                } ?: run {
                    view?.setPrimaryButtonText(R.string.date_picker_button_new_record)
                    view?.setSecondaryButtonText(R.string.date_picker_create_todays_journal)
                }
            }
        }
    }

    fun onDateSelected(date: Calendar?) {
        // A null date returns early, so no lookup runs and the primary label stays as it was.
        val dateTime = date?.let { DateTime.forInstant(it.timeInMillis, TimeUtils.tzLocal) } ?: return

        CoroutineScope(Dispatchers.IO).launch {
            // Records are looked up by the start of the chosen day in the local time zone, so any
            // time within that day finds the same record.
            val record = recordsStorage.getRecord(dateTime.startOfDay)
            selectedRecord = record
            if (record != null) {
                withContext(Dispatchers.Main) {
                    view?.setPrimaryButtonText(R.string.date_picker_button_go_to_record)
                }
            } else {
                withContext(Dispatchers.Main) {
                    view?.setPrimaryButtonText(R.string.date_picker_button_new_record)
                }
            }
        }
    }

    fun onPrimaryButtonClick(date: Calendar?) {
        val dateTime = date?.let { DateTime.forInstant(it.timeInMillis, TimeUtils.tzLocal) } ?: return
        val local = selectedRecord
        // onDateSelected fills selectedRecord asynchronously, so it can still hold a record for
        // another day; the day check then sends the user to the composer instead of that record's
        // detail.
        if (local == null || !local.isSameDayAs(dateTime)) {
            view?.navigateToStepComposer(
                getUtcMillis(dateTime.startOfDay),
                null,
                RecordSectionType.EVENING,
                true
            )
        } else {
            view?.navigateToRecordDetail(local.uuid)
        }
    }

    fun onSecondaryButtonClick() {
        val today = dateTimeNowLocal()
        latestRecord?.let { record ->
            if (record.isToday) {
                if (record.content?.hasEveningSection() == true) {
                    view?.navigateToRecordDetail(record.uuid)
                } else {
                    // An existing record is identified by its uuid here, so the date argument is
                    // passed as 0.
                    view?.navigateToStepComposer(
                        0L, record.uuid, RecordSectionType.EVENING
                    )
                }
            } else {
                // For a new entry, the section comes from today's date through getRecordSection.
                view?.navigateToStepComposer(
                    getUtcMillis(today.startOfDay),
                    null,
                    today.getRecordSection()
                )
            }
        } ?: run {
            view?.navigateToStepComposer(
                getUtcMillis(today.startOfDay),
                null,
                today.getRecordSection()
            )
        }
    }
}
