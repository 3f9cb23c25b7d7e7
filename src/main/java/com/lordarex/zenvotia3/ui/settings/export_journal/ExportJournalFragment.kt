/*
 * Lets the user pick an export order, a format and a date range, then request a journal export,
 * acting as the passive view of ExportJournalPresenter. Taps and check changes go to the
 * presenter, which pushes state back through the set* and show* methods. The presenter is injected
 * and attached in onCreate, while loadData runs in onViewCreated after initUi has wired the views.
 */
package com.lordarex.zenvotia3.ui.settings.export_journal

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentExportJournalBinding
import com.lordarex.zenvotia3.service.records.request.ApiExportJournalType
import com.lordarex.zenvotia3.service.records.request.ApiExportOrder
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import com.lordarex.zenvotia3.utils.getLocalMillis
import com.lordarex.zenvotia3.utils.getTextColor
import com.lordarex.zenvotia3.utils.setVisible

import hirondelle.date4j.DateTime

import `in`.arunkumarsampath.transitionx.evaluator.ArgbEvaluator

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

class ExportJournalFragment : BaseBindingFragment<FragmentExportJournalBinding>(FragmentExportJournalBinding::inflate), ExportJournalView {
    /**
     * Read from a boolean resource in onCreate; only tablet layouts get the toolbar title set
     * here.
     */
    private var isTablet: Boolean = false

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var presenter: ExportJournalPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, since presenter is an injected lateinit property.
        App.component.inject(this)
        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // Called after initUi, so state the presenter pushes lands on views whose listeners are
        // already set.
        presenter.loadData()
    }

    private fun initUi() {
        binding.toolbar.toolbarSettings.setupWithNavController(findNavController())
        if (isTablet) {
            binding.toolbar.toolbarTitle?.setText(R.string.settings_title_export_journal)
        }

        // The defaults (descending, ZIP) are set before any listener exists, so the presenter is
        // not told about them here.
        binding.exportOrderDesc.isChecked = true
        binding.exportOrderAsc.isChecked = false

        // Each view of a pair reports its own change, so switching from one to the other can call
        // both presenter methods, one with true and one with false.
        binding.exportOrderDesc.setOnCheckedChangeListener { _, isChecked -> presenter.onDescOrderSelected(isChecked) }
        binding.exportOrderAsc.setOnCheckedChangeListener { _, isChecked -> presenter.onAscOrderSelected(isChecked) }

        binding.exportFormatPdf.isChecked = false
        binding.exportFormatZip.isChecked = true

        binding.exportFormatPdf.setOnCheckedChangeListener { _, isChecked -> presenter.onPdfFormatSelected(isChecked) }
        binding.exportFormatZip.setOnCheckedChangeListener { _, isChecked -> presenter.onZipFormatSelected(isChecked) }

        binding.exportDateFrom.setOnClickListener { presenter.onRequestFromDate() }
        binding.exportDateTo.setOnClickListener { presenter.onRequestToDate() }

        binding.exportButton.setOnClickListener { presenter.onExportClick() }
    }

    /**
     * Null shows the select-date prompt, and a date on today's local calendar day shows the today
     * label. Any other date is formatted as abbreviated month, unpadded day and four-digit year in
     * the injected locale.
     */
    override fun setFromDate(selectedFromDate: DateTime?) {
        if (selectedFromDate == null) {
            binding.exportDateFrom.setText(R.string.title_select_date)
        } else {
            if (selectedFromDate.isSameDayAs(dateTimeTodayLocal())) {
                binding.exportDateFrom.setText(R.string.title_today)
            } else {
                binding.exportDateFrom.text = selectedFromDate.format("MMM D, YYYY", locale)
            }
        }
    }

    /**
     * Same three cases as setFromDate, applied to the end-date field.
     */
    override fun setToDate(selectedToDate: DateTime?) {
        if (selectedToDate == null) {
            binding.exportDateTo.setText(R.string.title_select_date)
        } else {
            if (selectedToDate.isSameDayAs(dateTimeTodayLocal())) {
                binding.exportDateTo.setText(R.string.title_today)
            } else {
                binding.exportDateTo.text = selectedToDate.format("MMM D, YYYY", locale)
            }
        }
    }

    override fun setOrderSelected(order: ApiExportOrder) {
        when (order) {
            ApiExportOrder.DESC -> {
                // Each write happens only when the state differs, so a call that matches the
                // screen fires no listener; a real change still fires it and reaches the presenter
                // again.
                if (!binding.exportOrderDesc.isChecked) {
                    binding.exportOrderDesc.isChecked = true
                }
                if (binding.exportOrderAsc.isChecked) {
                    binding.exportOrderAsc.isChecked = false
                }
            }

            ApiExportOrder.ASC -> {
                if (!binding.exportOrderAsc.isChecked) {
                    binding.exportOrderAsc.isChecked = true
                }
                if (binding.exportOrderDesc.isChecked) {
                    binding.exportOrderDesc.isChecked = false
                }
            }
        }
    }

    /**
     * Keeps the format pair exclusive with the same guarded writes as setOrderSelected.
     */
    override fun setFormatSelected(format: ApiExportJournalType) {
        when (format) {
            ApiExportJournalType.PDF -> {
                if (!binding.exportFormatPdf.isChecked) {
                    binding.exportFormatPdf.isChecked = true
                }
                if (binding.exportFormatZip.isChecked) {
                    binding.exportFormatZip.isChecked = false
                }
            }

            ApiExportJournalType.ZIP -> {
                if (!binding.exportFormatZip.isChecked) {
                    binding.exportFormatZip.isChecked = true
                }
                if (binding.exportFormatPdf.isChecked) {
                    binding.exportFormatPdf.isChecked = false
                }
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // While loading, the list fades to 30% opacity over 300 ms and the overlay is shown; both
        // revert when loading ends.
        binding.settingsRecycler.animate().alpha(if (isLoading) 0.3f else 1f).setDuration(300).start()
        binding.inputOverlay.setVisible(isLoading)
    }

    override fun setUserEmail(email: String) {
        binding.exportDesc.text = getString(R.string.settings_desc_journal_export, email)
    }

    override fun showDatePicker(type: Int, minDate: DateTime, maxDate: DateTime) {
        // When minDate is equal to or after maxDate, no dialog opens and the presenter gets no
        // callback.
        if (minDate.gteq(maxDate)) return
        // The date4j bounds become Calendars through their local millis. type comes back unchanged
        // in onDateSelected, so the presenter knows which field was picked.
        MaterialDialog(requireActivity()).datePicker(
            minDate = Calendar.getInstance().apply { timeInMillis = minDate.getLocalMillis() },
            maxDate = Calendar.getInstance().apply { timeInMillis = maxDate.getLocalMillis() },
        ) { _, dateTime ->
            presenter.onDateSelected(type, dateTime)
        }.show()
    }

    override fun setExportButtonEnabled(isEnabled: Boolean) {
        // The enabled state changes at once, while the colors below catch up over 300 ms.
        binding.exportButton.isEnabled = isEnabled
        // Starts from the current tint, or the accent color when no tint list is set, so the
        // animation continues from what is shown.
        val backColor = binding.exportButton.backgroundTintList?.defaultColor
            ?: binding.exportButton.context.color(R.color.colorAccent)
        val textColor = binding.exportButton.getTextColor()
        val backgroundColorTarget = binding.exportButton.context.color(
            if (isEnabled) R.color.colorAccent else R.color.buttonPrimaryDisabled
        )
        val textColorTarget = binding.exportButton.context.color(
            if (isEnabled) R.color.buttonTextPrimary else R.color.textPrimaryDisabled
        )
        // Both animators interpolate between packed ARGB ints and write each frame into the tint
        // list and the text color.
        val backgroundAnim = ValueAnimator.ofObject(ArgbEvaluator, backColor, backgroundColorTarget)
        val textColorAnim = ValueAnimator.ofObject(ArgbEvaluator, textColor, textColorTarget)
        backgroundAnim.duration = 300
        textColorAnim.duration = 300
        backgroundAnim.addUpdateListener { animator ->
            binding.exportButton.backgroundTintList = ColorStateList.valueOf(animator.animatedValue as Int)
        }
        textColorAnim.addUpdateListener { animator ->
            binding.exportButton.setTextColor(animator.animatedValue as Int)
        }
        backgroundAnim.start()
        textColorAnim.start()

    }

    override fun showDialogExportSuccess() {
        MaterialDialog(requireActivity())
            .title(R.string.export_journal_success_title)
            .message(R.string.export_journal_success_desc)
            .positiveButton(R.string.export_journal_success_positive_button)
            .show()
    }
}
