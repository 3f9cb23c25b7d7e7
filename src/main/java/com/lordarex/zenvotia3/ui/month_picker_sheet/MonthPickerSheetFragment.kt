/*
 * A bottom sheet for choosing a month from a number-picker wheel, with the logic kept in an
 * injected presenter. In onCreate the fragment injects and attaches itself to the presenter, then
 * passes optional date bounds taken from the navigation arguments. Once the view exists it wires
 * the picker and the button and calls loadData. The presenter answers through setMonths, and the
 * wheel holds only indices that the presenter's monthFormatter turns into text. Wheel changes and
 * the submit tap go back to the presenter, which drives navigation and error dialogs through the
 * view interface.
 */
package com.lordarex.zenvotia3.ui.month_picker_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentMonthPickerSheetBinding
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.utils.AccessibilityHelper
import com.lordarex.zenvotia3.utils.ErrorUtils
import com.lordarex.zenvotia3.utils.TimeUtils
import com.shawnlin.numberpicker.NumberPicker

import hirondelle.date4j.DateTime

import javax.inject.Inject

class MonthPickerSheetFragment : BottomSheetDialogFragment(),
    MonthPickerSheetView {

    private val args: MonthPickerSheetFragmentArgs by navArgs()

    private var _binding: FragmentMonthPickerSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Injection happens in onCreate, so this must not be touched before that point.
     */
    @Inject
    lateinit var presenter: MonthPickerSheetPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.component.inject(this)
        presenter.attach(this)
        init()
    }

    private fun init() {
        // A bound of 0L in the navigation arguments means no bound. For example, minDate 0 gives
        // null, and any other epoch-millisecond value becomes a local-zone DateTime.
        val minDate = if(args.minDate == 0L) null else
            DateTime.forInstant(args.minDate, TimeUtils.tzLocal)

        val maxDate = if(args.maxDate == 0L) null else
            DateTime.forInstant(args.maxDate, TimeUtils.tzLocal)

        presenter.init(minDate, maxDate)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMonthPickerSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initUi() {
        // Each change is read aloud as the month text for the new index before the presenter is
        // told, so screen-reader users hear what they landed on.
        binding.picker.setOnValueChangedListener { picker, _, newVal ->
            AccessibilityHelper.announceForAccessibility(
                picker.context,
                presenter.monthFormatter(newVal)
            )
            presenter.onValueChanged(newVal)
        }

        // Until setMonths supplies the real range, the wheel spans indices 0 to 1.
        binding.picker.minValue = 0
        binding.picker.maxValue = 1

        // The picker displays only what the presenter's formatter returns for each index, not the
        // raw number.
        binding.picker.setFormatter(presenter::monthFormatter)

        binding.submitButton.setOnClickListener {
            presenter.onSubmitClick()
        }

        // The default scroll-up and scroll-down actions are removed and added again with the same
        // ids, so assistive services can still scroll. Both are labelled with the text of the
        // month currently shown.
        ViewCompat.setAccessibilityDelegate(binding.picker, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_UP)
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_DOWN)

                // The cast holds because this delegate is set only on binding.picker.
                val picker = host as NumberPicker
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_UP.id,
                        presenter.monthFormatter(picker.value)
                    )
                )
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_DOWN.id,
                        presenter.monthFormatter(picker.value)
                    )
                )
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        init()
        presenter.loadData()
    }

    override fun onResume() {
        super.onResume()

        val conf = resources.configuration
        val maxDp = resources.getInteger(R.integer.tablet_max_bottom_sheet_width_dp)

        // On screens wider than the configured limit, the sheet is narrowed to a fixed tablet
        // width instead of spanning the full screen.
        if (conf.screenWidthDp > maxDp) {
            dialog!!.window!!.setLayout(
                resources.getDimensionPixelSize(R.dimen.tablet_max_bottom_sheet_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's internal view exists only once the dialog is shown. It is then opened fully
        // expanded, and the collapsed state is skipped when it is dragged down.
        dialog.setOnShowListener {
            val sheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            if (sheetInternal != null) {
                val behavior = BottomSheetBehavior.from(sheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isFitToContents = true
            }
        }
        return dialog
    }

    /**
     * The wheel is sized by list index, so index i stands for months[i]. For example, three months
     * give values 0 to 2. The first month is then selected and announced.
     */
    override fun setMonths(months: List<DateTime>) {
        binding.picker.minValue = 0
        binding.picker.maxValue = months.lastIndex

        binding.picker.value = 0
        AccessibilityHelper.announceForAccessibility(
            binding.picker.context,
            presenter.monthFormatter(0)
        )
    }

    override fun navigateTo(directions: NavDirections, extras: Navigator.Extras?) {
        with(findNavController()) {
            // The extras overload is used only when extras are given.
            if (extras != null)
                navigate(directions, extras)
            else
                navigate(directions)
        }
    }

    override fun navigateTo(action: Int) {
        findNavController().navigate(action)
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun showErrorDialog(result: ErrorResult) {
        // The error is turned into title and message resources before the dialog is built.
        val message = ErrorUtils.resolveErrorMessage(result)

        MaterialDialog(requireActivity()).show {
            title(message.titleRes)
            message(message.messageRes)
            positiveButton(R.string.title_ok)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here because the view can be destroyed while the fragment lives
        // on.
        _binding = null
    }
}
