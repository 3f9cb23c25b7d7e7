/*
 * Shows a survey as a bottom sheet that opens almost to full window height and steps through
 * survey pages in a ViewPager2 with swiping turned off. Page fragments move the pager forward by
 * posting a fragment result under "requestKey"; when that arrives on the last page, the sheet
 * closes instead. On each page change, a callback hides or shows the back button, sizes a progress
 * bar by the share of pages reached, and logs the step to analytics. Window insets become margins
 * on the indicator row and are also sent out on a bus, because the root consumes them. Injection
 * happens in onCreate, before the presenter is attached.
 */
package com.lordarex.zenvotia3.ui.survey

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.WindowInsets
import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus
import com.lordarex.zenvotia3.databinding.DialogSurveyContainerBinding
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.components.SlidePageTransformer
import com.lordarex.zenvotia3.ui.survey.pager.SurveyPagerAdapter
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.dp
import com.lordarex.zenvotia3.utils.setVisible
import javax.inject.Inject

class SurveyBottomSheetDialogFragment : BottomSheetDialogFragment(), SurveyBottomSheetView {

    companion object {

        const val TAG = "SurveyBottomSheetDialogFragment"
        const val SELECTED_SURVEY_PAGE = "SELECTED_SURVEY_PAGE"
    }

    @Inject
    lateinit var windowInsetsChangedBus: WindowInsetsChangedBus
    @Inject
    lateinit var presenter: SurveyBottomSheetPresenter
    @Inject
    lateinit var analyticsManager :AnalyticsManager

    /**
     * Holds the binding from onCreateView; the non-null getter below throws if it is read before
     * that assignment.
     */
    private var _binding: DialogSurveyContainerBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before presenter.attach, since presenter is a lateinit field filled by this
        // injection.
        App.component
                .inject(this)
        presenter.attach(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container only exists once the dialog is shown, so its height is set in the
        // show listener.
        dialog.setOnShowListener { dialogInterface -> setupFullHeight(dialogInterface as BottomSheetDialog) }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material container that wraps the content; if it is not
        // found, the sheet keeps its default size.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        if (bottomSheet != null){
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            val windowHeight = getWindowHeight()
            // The height is the window height less the pixel value of dp(20), which leaves a strip
            // of window above the sheet.
            layoutParams?.height = windowHeight - requireContext().dp(20).toInt()
            bottomSheet.layoutParams = layoutParams
            // Expanding opens the tall sheet fully instead of stopping at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
         _binding = DialogSurveyContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initListeners()

        binding.pager.setPageTransformer(SlidePageTransformer())
        // This runs after initUi, so this value replaces the 20 set there.
        binding.pager.offscreenPageLimit = 10

        val surveyAdapter = SurveyPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = surveyAdapter
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
        // With swiping off, pages change only through the fragment result or the back button.
        binding.pager.isUserInputEnabled = false
    }

    private fun initUi() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            (binding.indicatorLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = insets.systemWindowInsetTop
                rightMargin = insets.systemWindowInsetRight
                leftMargin = insets.systemWindowInsetLeft
            }
            // Setting the same params object again requests a layout, so the changed margins take
            // effect.
            binding.indicatorLayout.layoutParams = binding.indicatorLayout.layoutParams

            windowInsetsChangedBus.emit(
                    WindowInsets(
                            insets.systemWindowInsetTop,
                            insets.systemWindowInsetLeft,
                            insets.systemWindowInsetRight,
                            insets.systemWindowInsetBottom
                    )
            )
            // The insets are consumed here, so views below the root get them only from the bus
            // emitted above.
            insets.consumeSystemWindowInsets()
        }

        // ViewPager2's first child is its internal RecyclerView; a black background shows behind
        // pages while they slide.
        val recyclerView = binding.pager.getChildAt(0)
        recyclerView?.setBackgroundColor(binding.root.context.color(R.color.black))
        binding.pager.offscreenPageLimit = 20
        binding.pager.setPageTransformer(SlidePageTransformer())
    }


    private fun navigateUpViewPager() {
        // ViewPager2 clamps currentItem to the adapter's range, so stepping past either end stays
        // on the edge page.
        binding.pager.currentItem = binding.pager.currentItem + 1
    }

    private fun navigateBackViewPager() {
        binding.pager.currentItem = binding.pager.currentItem - 1
    }

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object: ViewPager2.OnPageChangeCallback(){

        override fun onPageSelected(position: Int) {
            // The adapter is set in onViewCreated before this callback is registered, so the
            // assertion holds when the callback runs.
            val viewpagerTotalItems = binding.pager.adapter?.itemCount!!

            TransitionManager.beginDelayedTransition(binding.indicatorLayout)
            binding.back.setVisible(position != 0)
            binding.pageIndicator.let {
                val layoutParams = (it.layoutParams as LinearLayout.LayoutParams)
                // The weight is the fraction of pages reached; for example, position 2 of 5 pages
                // gives 3/5 = 0.6.
                layoutParams.weight = (position + 1).toFloat() / viewpagerTotalItems
                it.layoutParams = layoutParams
            }
            try {
               // Steps are reported one-based, so the first page logs 1.
               analyticsManager.logWalkthroughAdvance(position+ 1,false)
            } catch (e : kotlin.UninitializedPropertyAccessException) {
                // analytics manager not injected yet
            }
        }
    }

    private fun initListeners() {
        // The listener is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and it catches results set on childFragmentManager under this key.
        childFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner) { _, _ ->
            if (binding.pager.currentItem == binding.pager.adapter!!.itemCount - 1) {
                dismiss()
            } else {
                navigateUpViewPager()
            }
        }
        // Skip closes the sheet from any page.
        binding.skip.setOnClickListener { dismiss() }
        binding.back.setOnClickListener { navigateBackViewPager() }
    }

    override fun navigateTo(directions: NavDirections, extras: Navigator.Extras?) {
        TODO("Not yet implemented")
    }

    override fun navigateTo(action: Int) {
        TODO("Not yet implemented")
    }

    override fun navigateUp() {
        TODO("Not yet implemented")
    }

    override fun showErrorDialog(result: ErrorResult) {
        TODO("Not yet implemented")
    }
}
