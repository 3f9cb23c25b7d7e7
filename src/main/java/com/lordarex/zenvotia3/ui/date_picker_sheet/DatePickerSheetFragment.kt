/*
 * Shows a bottom-sheet date picker whose min and max dates come from the navigation arguments, and
 * hands every button press and date change to the injected presenter. The presenter calls back
 * through the DatePickerSheetView methods to relabel buttons, show errors or navigate. Setup runs
 * in a fixed order: onCreate injects and attaches the presenter, onCreateView inflates the
 * binding, and onViewCreated wires the UI before asking the presenter to load data. The binding
 * lives only from onCreateView until onDestroyView.
 */
package com.lordarex.zenvotia3.ui.date_picker_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentDatePickerBottomSheetBinding
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.utils.ErrorUtils
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.launchActivity

import hirondelle.date4j.DateTime

import java.util.UUID

import javax.inject.Inject

class DatePickerSheetFragment: BottomSheetDialogFragment(), DatePickerSheetView {

  @Inject lateinit var presenter: DatePickerSheetPresenter
  private val args by navArgs<DatePickerSheetFragmentArgs>()

  private var _binding: FragmentDatePickerBottomSheetBinding? = null
  /**
   * Throws if used outside the view lifecycle, such as before onCreateView or after onDestroyView
   * has cleared the backing field.
   */
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    App.component.inject(this)
    presenter.attach(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentDatePickerBottomSheetBinding.inflate(inflater, container, false)
    return binding.root
  }

  private fun initUi() {

    // A value of 0 means no bound was passed, so the picker keeps its default range.
    if (args.fromMillis != 0L) {
      val fromDate = DateTime.forInstant(args.fromMillis, TimeUtils.tzLocal)
      // date4j months run from 1 to 12, so one is subtracted before handing the month to the
      // picker, for example March (3) is passed as 2.
      binding.picker.setMinDate(fromDate.year, fromDate.month - 1, fromDate.day)
    }
    if (args.toMillis != 0L) {
      val toDate = DateTime.forInstant(args.toMillis, TimeUtils.tzLocal)
      binding.picker.setMaxDate(toDate.year, toDate.month - 1, toDate.day)
    }

    binding.primaryButton.setOnClickListener { presenter.onPrimaryButtonClick(binding.picker.getDate()) }
    binding.secondaryButton.setOnClickListener { presenter.onSecondaryButtonClick() }
    // These are only the starting labels; the presenter can replace them later through
    // setPrimaryButtonText and setSecondaryButtonText.
    binding.primaryButton.setText(R.string.date_picker_button_new_record)
    binding.secondaryButton.setText(R.string.date_picker_complete_evening)
    // Only the new date goes to the presenter; the previous date is ignored.
    binding.picker.addOnDateChanged { previous, date -> presenter.onDateSelected(date) }
  }

  override fun onResume() {
    super.onResume()
    val configuration = resources.configuration
    // On wide screens cap the sheet width instead of stretching it across the screen
    if (configuration.screenWidthDp > resources.getInteger(R.integer.tablet_max_bottom_sheet_width_dp)) {
      // The dialog exists by onResume, so the non-null assertions hold there; the height still
      // wraps the content.
      dialog!!.window!!.setLayout(
        resources.getDimensionPixelSize(R.dimen.tablet_max_bottom_sheet_width),
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initUi()
    presenter.loadData()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The behaviour is set up on show, after the sheet view is in the dialog's layout.
    dialog.setOnShowListener {
      // The safe cast skips the setup if the sheet container is missing or is not a FrameLayout.
      val bottomSheet = dialog.findViewById<View>(com.lordarex.zenvotia3.R.id.design_bottom_sheet) as? FrameLayout
      bottomSheet?.let {
        val behavior = BottomSheetBehavior.from(it)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed, dragging the sheet down dismisses it instead of stopping at the
        // collapsed peek height.
        behavior.skipCollapsed = true
        behavior.isFitToContents = true
      }
    }
    return dialog
  }

  override fun navigateTo(directions: NavDirections, navigatorExtras: Navigator.Extras?) {
    // Uses the extras overload only when extras are given, otherwise falls back to plain
    // navigation.
    navigatorExtras?.let { this.findNavController().navigate(directions, navigatorExtras) }
      ?: this.findNavController().navigate(directions)
  }

  override fun navigateTo(action: Int) {
    findNavController().navigate(action)
  }

  override fun navigateUp() {
      findNavController().navigateUp()
  }

  override fun showErrorDialog(error: ErrorResult) {
    val errorMsg = ErrorUtils.resolveErrorMessage(error)
    MaterialDialog(requireActivity())
      .title(errorMsg.titleRes)
      .message(errorMsg.messageRes)
      .positiveButton(R.string.title_ok)
      .show()
  }

  override fun navigateToStepComposer(
    recordDate: Long,
    recordUuid: UUID?,
    sectionType: RecordSectionType,
    isEditMode: Boolean
  ) {
    // Pops the sheet off the back stack before the composer activity is launched.
    navigateUp()
    // In edit mode only the record date is passed, with recordUuid and sectionType left unused;
    // otherwise the section type, UUID and date all go to launchIntent.
    val intent =
      if (isEditMode) StepComposerActivity.launchIntentNewPastRecord(
        requireActivity(),
        recordDate,
        StepComposerActivityAction.EDIT_SECTION
      ) else StepComposerActivity.launchIntent(
        requireActivity(),
        sectionType,
        recordUuid = recordUuid,
        recordDateMillis = recordDate,
        isCompleteCTA = false,
        action = StepComposerActivityAction.EDIT_SECTION
      )
    launchActivity(intent)
  }

  override fun setPrimaryButtonText(res: Int) {
    binding.primaryButton.setText(res)
  }

  override fun setSecondaryButtonText(res: Int) {
    binding.secondaryButton.setText(res)
  }

  override fun navigateToRecordDetail(recordUuid: UUID) {
    val action = DatePickerSheetFragmentDirections.actionDatePickerSheetFragmentToRecordDetailFragment(recordUuid)
    navigateTo(action)
  }
}
