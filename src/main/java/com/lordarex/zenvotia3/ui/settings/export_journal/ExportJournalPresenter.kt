/*
 * Holds the state of the journal export screen and turns the user's choices into an export
 * request. loadData reads the timeline stats and user account on the IO dispatcher, derives the
 * start date and the earliest pickable date, then pushes them to the view on the main thread. The
 * order, format and date handlers update private fields, which onExportClick later reads, and
 * onDateSelected keeps the from date strictly before the to date. loadData has to finish before
 * either date picker is requested, because both requests read minDate with a non-null assertion.
 */
package com.lordarex.zenvotia3.ui.settings.export_journal

import android.content.Context
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.records.ExportJournalManager
import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.service.records.request.ApiExportJournalType
import com.lordarex.zenvotia3.service.records.request.ApiExportOrder
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import hirondelle.date4j.DateTime
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExportJournalPresenter @Inject constructor(
    @param:LanguageContext private val context: Context,
    private val recordsManager: RecordsManager,
    private val exportJournalManager: ExportJournalManager,
    private val userStorage: UserStorage,
    private val analyticsManager: AnalyticsManager
) : BaseFragmentPresenter<ExportJournalView>() {
    /**
     * This is the lower bound offered by both pickers: the journal start date, or the account
     * creation date when there is none.
     */
    private var minDate: DateTime? = null
    internal var selectedFromDate: DateTime? = null
    /**
     * It defaults to today and is replaced only by a pick later than the from date.
     */
    internal var selectedToDate: DateTime = dateTimeTodayLocal()
    private var selectedOrder: ApiExportOrder = ApiExportOrder.DESC
    private var selectedFormat: ApiExportJournalType = ApiExportJournalType.ZIP

    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            val stats = recordsManager.getTimelineStats()
            selectedFromDate = stats.journalStartDateTime
            minDate = selectedFromDate ?: userStorage.createdAt
            // If the journal started today, the from date moves to yesterday so it stays strictly
            // before the to date. For example, a start and a today both on the 10th give a from
            // date of the 9th.
            if (selectedFromDate?.isSameDayAs(selectedToDate) == true) {
                selectedFromDate = selectedFromDate?.minusDays(1)
            }
            // The same shift keeps the picker's lower bound before today.
            if (minDate?.isSameDayAs(selectedToDate) == true) {
                minDate = minDate?.minusDays(1)
            }
            val email = userStorage.username
            // View calls run on the main thread after the IO reads.
            withContext(Dispatchers.Main) {
                view?.setFromDate(selectedFromDate)
                view?.setToDate(selectedToDate)
                view?.setUserEmail(email)
                updateExportButtonState()
            }
        }
    }

    private fun updateExportButtonState() {
        // selectedToDate is non-nullable, so the button is enabled exactly when a from date is
        // set.
        view?.setExportButtonEnabled(selectedFromDate != null && selectedToDate!= null)
    }

    /**
     * The order and format handlers ignore deselection events, so unchecking a control keeps the
     * last choice.
     */
    fun onDescOrderSelected(selected: Boolean) {
        if (selected) {
            selectedOrder = ApiExportOrder.DESC
            view?.setOrderSelected(selectedOrder)
        }
    }

    fun onAscOrderSelected(selected: Boolean) {
        if (selected) {
            selectedOrder = ApiExportOrder.ASC
            view?.setOrderSelected(selectedOrder)
        }
    }

    fun onPdfFormatSelected(selected: Boolean) {
        if (selected) {
            selectedFormat = ApiExportJournalType.PDF
            view?.setFormatSelected(selectedFormat)
        }
    }

    fun onZipFormatSelected(selected: Boolean) {
        if (selected) {
            selectedFormat = ApiExportJournalType.ZIP
            view?.setFormatSelected(selectedFormat)
        }
    }

    /**
     * A missing from date shows an EmptyDateResult error and starts no request.
     */
    fun onExportClick() {
        val fromDate = selectedFromDate
        if (fromDate == null) {
            view?.showErrorDialog(EmptyDateResult())
            return
        }
        view?.setLoading(true)

        CoroutineScope(Dispatchers.IO).launch {
            analyticsManager.logJournalExport()
            // The request uses the current dates, format and order, plus the locale string from
            // the language context's resources.
            val result = exportJournalManager.export(
                fromDate,
                selectedToDate,
                selectedFormat,
                context.getString(R.string.locale),
                selectedOrder
            )
            when {
                result.isSuccess() -> {
                    withContext(Dispatchers.Main) {
                        // After a success the button stays disabled until onDateSelected or
                        // loadData re-evaluates it, so the same export is not sent twice in a row.
                        view?.setExportButtonEnabled(false)
                        view?.setLoading(false)
                        view?.showDialogExportSuccess()
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        // Any non-success result goes to the error dialog as an ErrorResult, and
                        // the button state is then re-derived from the dates.
                        view?.showErrorDialog(result as ErrorResult)
                        view?.setLoading(false)
                        updateExportButtonState()
                    }
                }
            }
        }
    }

    /**
     * Both pickers span minDate to today, and the type constant tells onDateSelected which field
     * to update.
     */
    fun onRequestToDate() {
        view?.showDatePicker(DATE_TYPE_TO, minDate!!, dateTimeTodayLocal())
    }

    fun onRequestFromDate() {
        view?.showDatePicker(DATE_TYPE_FROM, minDate!!, dateTimeTodayLocal())
    }

    fun onDateSelected(type: Int, datetime: Calendar) {
        // The picked Calendar instant becomes a DateTime in the local time zone.
        val dateTime = DateTime.forInstant(datetime.timeInMillis, TimeUtils.tzLocal)
        when (type) {
            DATE_TYPE_FROM -> {
                // A pick that is not strictly before the to date is ignored and the old value
                // stays. With the to date on the 10th, picking the 12th changes nothing.
                if (dateTime.lt(selectedToDate)) {
                    selectedFromDate = dateTime
                    view?.setFromDate(dateTime)
                }
            }

            DATE_TYPE_TO -> {
                // A to date is accepted when no from date exists or it is strictly later than the
                // from date.
                if (selectedFromDate == null || dateTime.gt(selectedFromDate)) {
                    selectedToDate = dateTime
                    view?.setToDate(dateTime)
                }
            }
        }
        // This runs even when a pick was rejected.
        updateExportButtonState()
    }

    /**
     * Marks the error shown when export is pressed with no from date.
     */
    class EmptyDateResult : ErrorResult()

    companion object {
        /**
         * These values tag which date a picker result belongs to.
         */
        const val DATE_TYPE_FROM = 1
        const val DATE_TYPE_TO = 2
    }
}
