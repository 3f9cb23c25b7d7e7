/*
 * Contract the export-journal screen's logic uses to drive its view: it pushes the chosen date
 * range, format, order and email into the UI, gates the export button and loading state, and opens
 * a bounded date picker or a success dialog.
 */
package com.lordarex.zenvotia3.ui.settings.export_journal

import com.lordarex.zenvotia3.service.records.request.ApiExportJournalType
import com.lordarex.zenvotia3.service.records.request.ApiExportOrder
import com.lordarex.zenvotia3.ui.BaseFragmentView

import hirondelle.date4j.DateTime

interface ExportJournalView : BaseFragmentView {

    fun setExportButtonEnabled(isEnabled: Boolean)

    fun setFromDate(selectedFromDate: DateTime?)
    fun setToDate(selectedToDate: DateTime?)

    fun showDatePicker(type: Int, minDate: DateTime, maxDate: DateTime)
    fun showDialogExportSuccess()

    fun setUserEmail(email: String)

    fun setFormatSelected(format: ApiExportJournalType)
    fun setOrderSelected(order: ApiExportOrder)
    fun setLoading(isLoading: Boolean)
}
