/*
 * Hosts a navigation-graph composer screen for a record section. Companion builders pack record,
 * section, mode and action extras into an Intent. onCreate sets up an edge-to-edge window, injects
 * and attaches the presenter, inflates the layout and hands the launch Intent to
 * presenter.loadData, while initController installs step_composer_graph with the given arguments.
 * A configuration change relaunches the activity with the current record UUID and page, unless the
 * finished screen is showing. On phones the relaunched instance then hides the system bars in
 * landscape.
 */
package com.lordarex.zenvotia3.ui.step_composer

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.ui.BaseView
import com.lordarex.zenvotia3.ui.step_composer.fragments.finished.FinishedComposerFragment
import com.lordarex.zenvotia3.ui.step_composer.fragments.root.StepComposerRootFragment
import com.lordarex.zenvotia3.utils.closeActivity
import com.lordarex.zenvotia3.utils.closeAndLaunchActivity
import com.lordarex.zenvotia3.utils.fillArguments
import com.lordarex.zenvotia3.utils.hideKeyboard
import com.lordarex.zenvotia3.utils.isR
import com.lordarex.zenvotia3.utils.isNightMode
import java.util.UUID
import javax.inject.Inject

class StepComposerActivity : BaseActivity(), StepComposerView {

    /**
     * Injected in onCreate through App.component, so it must not be read before that call.
     */
    @Inject
    lateinit var presenter: StepComposerPresenter

    /**
     * Extra keys shared by the builders below and by onConfigurationChanged, which rewrites
     * ARG_RECORD_UUID and ARG_SCROLL_TO_POSITION before relaunching.
     */
    companion object {
        const val ARG_RECORD_UUID = "record_uuid"
        const val ARG_RECORD_DATE_MILLIS = "record_date_millis"
        const val ARG_RECORD_SECTION = "record_section"
        const val ARG_IS_COMPLETE_CTA = "is_complete_cta"
        const val ARG_IS_EDIT_MODE = "is_edit_mode"
        const val ARG_SCROLL_TO_POSITION = "scroll_to_position"
        const val ARG_ACTION = "action"
        const val ARG_MORNING_MOOD = "morning_mood"
        const val ARG_EVENING_MOOD = "evening_mood"
        const val ARG_CAN_EXIT = "can_exit"

        /**
         * General launch Intent: optional values left null are still handed to fillArguments as
         * pairs, and ARG_IS_EDIT_MODE is not set here.
         */
        fun launchIntent(
            context: Context,
            recordSectionType: RecordSectionType,
            isCompleteCTA: Boolean,
            recordUuid: UUID? = null,
            recordDateMillis: Long? = null,
            scrollToPosition: Int? = null,
            morningMood: Int? = null,
            eveningMood: Int? = null,
            action: StepComposerActivityAction
        ): Intent {
            val intent = Intent(context, StepComposerActivity::class.java)
            intent.fillArguments(arrayOf(
                ARG_RECORD_UUID to recordUuid,
                ARG_RECORD_DATE_MILLIS to recordDateMillis,
                ARG_RECORD_SECTION to recordSectionType,
                ARG_IS_COMPLETE_CTA to isCompleteCTA,
                ARG_SCROLL_TO_POSITION to scrollToPosition,
                ARG_MORNING_MOOD to morningMood,
                ARG_EVENING_MOOD to eveningMood,
                ARG_ACTION to action
            ))

            return intent
        }

        /**
         * New record for a past day: the section is fixed to EVENING and edit mode is on, with
         * only the date and no UUID identifying the record.
         */
        fun launchIntentNewPastRecord(
            context: Context,
            recordDateMillis: Long,
            action: StepComposerActivityAction
        ): Intent {
            val intent = Intent(context, StepComposerActivity::class.java)
            intent.fillArguments(arrayOf(
                ARG_RECORD_DATE_MILLIS to recordDateMillis,
                ARG_RECORD_SECTION to RecordSectionType.EVENING,
                ARG_IS_EDIT_MODE to true,
                ARG_ACTION to action
            ))

            return intent
        }

        /**
         * Launch with no record, section or date: only the action, edit mode on and the canExit
         * flag.
         */
        fun launchIntent(context: Context, action: StepComposerActivityAction, canExit: Boolean): Intent {
            val intent = Intent(context, StepComposerActivity::class.java)
            intent.fillArguments(arrayOf(
                ARG_ACTION to action,
                ARG_IS_EDIT_MODE to true,
                ARG_CAN_EXIT to canExit
            ))

            return intent
        }

        /**
         * Reopens an existing record by UUID at a given scroll position, with the edit mode chosen
         * by the caller.
         */
        fun launchIntent(
            context: Context,
            recordSectionType: RecordSectionType,
            recordUuid: UUID,
            isEditMode: Boolean,
            scrollToPosition: Int,
            action: StepComposerActivityAction
        ): Intent {
            val intent = Intent(context, StepComposerActivity::class.java)
            intent.fillArguments(arrayOf(
                ARG_RECORD_UUID to recordUuid,
                ARG_RECORD_SECTION to recordSectionType,
                ARG_IS_EDIT_MODE to isEditMode,
                ARG_SCROLL_TO_POSITION to scrollToPosition,
                ARG_ACTION to action
            ))

            return intent
        }

    }

    /**
     * Read from R.bool.isTablet in onCreate; on tablets the window gets a transparent background
     * and onConfigChanged leaves the system bars alone.
     */
    private var isTablet = false

    override fun onCreate(savedInstanceState: Bundle?) {

        // Draw edge-to-edge; insets are handled in the fragments
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            insetsController.isAppearanceLightStatusBars = !isNightMode() // Dark icons/text on light background

        // When isR() is true the adjust mode is left unspecified, otherwise the window resizes for
        // the keyboard; in both cases the keyboard starts hidden.
        val mode = if (isR()) SOFT_INPUT_ADJUST_UNSPECIFIED else SOFT_INPUT_ADJUST_RESIZE
        window.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN or  mode)
        isTablet = resources.getBoolean(R.bool.isTablet)
        // FLAG_WATCH_OUTSIDE_TOUCH lets the window receive touch events that land outside it, and
        // the transparent background lets whatever is behind the window show through.
        if(isTablet) {
            window.setFlags(
                FLAG_WATCH_OUTSIDE_TOUCH,
                FLAG_WATCH_OUTSIDE_TOUCH
            )
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        // All window setup above runs before super.onCreate and before any content view is set.
        super.onCreate(savedInstanceState)

        App.component.inject(this)

        presenter.attach(this)

        initUi()

        // Runs after initUi so the layout holding nav_host_fragment exists, since
        // findNavController in initController needs that view.
        presenter.loadData(intent)
    }

    private fun initUi() {
        setContentView(R.layout.activity_step_composer)
        val config = resources.configuration

        // Only landscape is handled at creation; because a rotation relaunches the activity, this
        // is where a relaunched landscape instance hides its bars.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigChanged(resources.configuration)
        }
    }

    override fun initController(args: Bundle) {
        val navController = findNavController(R.id.nav_host_fragment)

        // Passing args here makes the launch extras the arguments of the graph's start
        // destination.
        navController.setGraph(R.navigation.step_composer_graph, args)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Relaunch with the current record and page so the layout is rebuilt for the new configuration
        if (!isFinishFragment() && !isFinishing) {
            val intent = intent
            val foregroundFragment = getForegroundFragment()
            if (foregroundFragment is StepComposerRootFragment) {
                val recordUuid = foregroundFragment.presenter.recordUuid
                intent.putExtra(ARG_RECORD_UUID, recordUuid)
            }
            intent.putExtra(ARG_SCROLL_TO_POSITION, getCurrentPosition())
            closeAndLaunchActivity(intent)
        }
    }

    /**
     * First fragment in the nav host's child manager, or null when the host is missing or has no
     * children.
     */
    private fun getForegroundFragment(): Fragment? {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navHostFragments = host?.childFragmentManager?.fragments

        return navHostFragments?.getOrNull(0)
    }

    /**
     * Falls back to 0 when there is no fragment or the first one is not the root fragment, so a
     * relaunch then starts at the first page.
     */
    private fun getCurrentPosition(): Int {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navHostFragments = host?.childFragmentManager?.fragments
        if (navHostFragments.isNullOrEmpty())
            return 0

        val fragment = navHostFragments[0]
        if (fragment is StepComposerRootFragment)
            return fragment.currentPage

        return 0
    }

    /**
     * Checks the nav host's primary navigation fragment, not the first child that the two methods
     * above read.
     */
    private fun isFinishFragment(): Boolean {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navHostFragment = host?.childFragmentManager?.primaryNavigationFragment

        if (navHostFragment is FinishedComposerFragment)
            return true

        return false
    }

    private fun onConfigChanged(newConfig: Configuration) {
        // Tablets return at once and keep their bars in every orientation.
        if (isTablet)
            return

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Hide the status bar and navigation bar (in landscape)
            hideBarsAndNavigation()
        } else {
            // Show the status bar (in portrait)
            showBarsAndNavigation()
        }
    }

    private fun hideBarsAndNavigation() {
        // If no insets controller is returned, nothing is hidden; the swipe behaviour lets the
        // user reveal the bars briefly while they stay hidden.
        ViewCompat.getWindowInsetsController(window.decorView)?.let { controller ->
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // Hide both the status bar and navigation bar bars to show the content.
            controller.hide(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.systemBars())
        }
    }

    private fun showBarsAndNavigation() {
        // Show the status bar and navigation bar.
        ViewCompat.getWindowInsetsController(window.decorView)?.let { controller ->
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // Uses the same type mask as hideBarsAndNavigation, so the two calls undo each other.
            controller.show(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun close() {
        // The keyboard is dismissed before closeActivity runs.
        hideKeyboard()
        closeActivity()
    }

}
