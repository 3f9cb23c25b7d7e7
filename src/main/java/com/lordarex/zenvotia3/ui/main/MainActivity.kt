/*
 * Hosts the main navigation screen. It forwards lifecycle and user events to an injected
 * MainPresenter, and the presenter drives the screen back through the MainView methods. onCreate
 * injects dependencies, attaches the presenter, stores the device, theme and language preferences,
 * then sets the layout holding the nav host. Reminders are rescheduled from two paths: a granted
 * notification permission, and an activity result carrying the exact-alarm request code. The
 * presenter's start hook runs from onStart and its stop hook from onPause.
 */
package com.lordarex.zenvotia3.ui.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.findNavController
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.ui.passcode.PasscodePromptActivity
import com.lordarex.zenvotia3.utils.closeActivity
import com.lordarex.zenvotia3.utils.isT
import com.lordarex.zenvotia3.utils.longToast
import com.lordarex.zenvotia3.utils.PrefUtil
import com.lordarex.zenvotia3.utils.UserConfigurationUtils
import javax.inject.Inject
import timber.log.Timber

class MainActivity : BaseActivity(), MainView {

    @Inject
    lateinit var presenter: MainPresenter

    /**
     * Records whether the last toggleShowHideContent call hid the content, so that unhiding can
     * tell whether anything was hidden before.
     */
    private var isContentHidden = false

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; only a grant reschedules, and a denial does nothing.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                presenter.rescheduleReminders()
            }
        }

    fun requestNotificationPermission() {
        // When isT() is false, no prompt is shown and the launcher callback never runs.
        if (isT()) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Injection comes first because presenter is lateinit and every following step uses it.
        App.component.inject(this)

        presenter.initDailyQuotes()
        presenter.attach(this)
        presenter.init()
        initUserConfiguration()
        // The nav host that navigateTo and toggleShowHideContent look up by R.id.nav_host_fragment
        // only exists once this layout is set.
        initUi()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onPause() {
        super.onPause()
        presenter.onStop()
    }

    override fun toggleShowHideContent(setHidden: Boolean) {
        // FLAG_SECURE keeps the window out of screenshots and blanks it in the recents preview.
        if (setHidden) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            // Only a change from hidden to visible re-navigates; two calls with false in a row
            // leave navigation alone.
            if (isContentHidden) {
                // if the current destination is initFragment, relaunch it with action_global_initFragment.
                val navController = findNavController(R.id.nav_host_fragment)
                if (navController.currentDestination?.id == R.id.initFragment) navController.navigate(R.id.action_global_initFragment)
            }
        }
        this.isContentHidden = setHidden
    }

    override fun showPasscodeScreen() {
        PasscodePromptActivity.launchUnlockActivity(this)
    }

    override fun showToast(msg: String) {
        this.longToast(msg)
    }

    private fun initUi() {
        setContentView(R.layout.activity_main)
    }

    override fun startReviewFlow() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                // The stored props are updated as soon as the flow is launched, without waiting
                // for the flow to finish.
                presenter.updateAppReviewFlowStoredProps()
                flow.addOnCompleteListener {
                }
            } else {
                // The failure is logged only when a Timber tree is planted.
                if (Timber.treeCount > 0) {
                    Timber.e(null as Throwable?, "In App ReviewFlow failed to start.")
                }
            }
        }
    }

    override fun close() {
        this.closeActivity()
    }

    override fun navigateTo(actionId: Int) {
        findNavController(R.id.nav_host_fragment).navigate(actionId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This runs on any result code, so a refused exact-alarm request also triggers
        // rescheduling.
        if (requestCode == DailyRemindersManager.REQUEST_SCHEDULE_EXACT_ALARMS) {
            presenter.rescheduleReminders()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initUserConfiguration() {
        val deviceType = UserConfigurationUtils.getDeviceType(this)
        val themeMode = UserConfigurationUtils.getThemeMode(this)
        val userLanguage = UserConfigurationUtils.getUserLanguage(this)
        PrefUtil.saveString(this, "PREF_DEVICE", deviceType)
        PrefUtil.saveString(this, "PREF_THEME", themeMode)
        PrefUtil.saveString(this, "PREF_LANG", userLanguage)
    }
}
