/*
 * Shows a post-subscription screen that asks the user to turn on notifications and moves on to the
 * reminders screen once are5MJNotificationsEnabled reports true. The main button either requests
 * POST_NOTIFICATIONS through the launcher or opens the app's notification settings. onResume
 * rechecks the state after the user returns from settings, and that recheck is where navigation
 * happens. The later link skips to the access-media screen instead. Two cards slide into place
 * after the first layout.
 */
package com.lordarex.zenvotia3.ui.post_subscription.notifications

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.card.MaterialCardView
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentPostSubscriptionNotificationsBinding
import com.lordarex.zenvotia3.notifications.NotificationUtils
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.isT
import com.lordarex.zenvotia3.utils.changeBottomButtonsBackgroundIfCanScroll
import com.lordarex.zenvotia3.utils.are5MJNotificationsEnabled
import com.lordarex.zenvotia3.utils.openNotificationSettingsForApp
import javax.inject.Inject

class PostSubscriptionNotificationsFragment :
    BaseBindingFragment<FragmentPostSubscriptionNotificationsBinding>(
        FragmentPostSubscriptionNotificationsBinding::inflate
    ), PostSubscriptionNotificationsView {

    @Inject
    lateinit var presenter: PostSubscriptionNotificationsPresenter

    private var isTablet = false

    /**
     * The launcher is registered as a field because registerForActivityResult must be called
     * before the fragment reaches STARTED. A grant with notifications enabled navigates straight
     * on, while a refusal leaves the user on this screen.
     */
    private val notificationsPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            val notificationsManager = NotificationManagerCompat.from(requireContext())
            if (notificationsManager.are5MJNotificationsEnabled()) {
                checkNotificationEnabledNavigateNext()
                return@registerForActivityResult
            }
        }
        // Reached only when the permission was granted but the check above found notifications
        // still off.
        if (isGranted) {
            // Permission is already accepted, but the notifications are disabled for the 5MJ app.
            // We should redirect user to the 5MJ notification settings
            openNotificationSettingsForApp(this, NotificationUtils.DAILY_REMINDER.first)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, since presenter is a lateinit field that the
        // component fills, and reading it earlier throws.
        App.component.inject(this)
        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume catches the user coming back from the system settings screen
        // with notifications now turned on.
        checkNotificationEnabledNavigateNext()
    }

    /**
     * Navigates only when notifications are enabled, so repeated calls while they are off leave
     * the screen as it is.
     */
    private fun checkNotificationEnabledNavigateNext() {
        val notificationsManager = NotificationManagerCompat.from(requireContext())
        if (notificationsManager.are5MJNotificationsEnabled()) {
            val action =
                PostSubscriptionNotificationsFragmentDirections.actionPostSubscriptionNotificationsFragmentToPostSubscriptionRemindersFragment()
            navigateTo(action)
        }
    }

    private fun initUi() = binding.run {
        scroll.changeBottomButtonsBackgroundIfCanScroll(bottomButtonWrap)
        notificationsButton.setOnClickListener {
            // When isT() holds and the permission is not yet granted, the system dialog is shown.
            // Every other case opens the settings screen, including a granted permission with
            // notifications switched off.
            if (isT() && requireActivity().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
                notificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            else openNotificationSettingsForApp(this@PostSubscriptionNotificationsFragment, NotificationUtils.DAILY_REMINDER.first)
        }
        laterLink.setOnClickListener {
            val action =
                PostSubscriptionNotificationsFragmentDirections.actionPostSubscriptionNotificationsFragmentToPostSubscriptionAccessMediaFragment()
            navigateTo(action)
        }
        // Cards 2 and 3 are looked up by id and moved from whatever translationY they start with
        // to 0, after a 300 ms delay and over 500 ms.
        val setCards23Animation = {
            val card2 = root.findViewById<MaterialCardView>(R.id.notification_card_2)
            val card3 = root.findViewById<MaterialCardView>(R.id.notification_card_3)
            card2.animate().translationY(0f).setStartDelay(300).setDuration(500).start()
            card3.animate().translationY(0f).setStartDelay(300).setDuration(500).start()
        }
        // Animates at once if the root already has a valid layout, and otherwise waits for the
        // next layout pass.
        if (root.isLaidOut && !root.isLayoutRequested) setCards23Animation()
        else root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override
            fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first makes the animation run a single time rather than on
                // every later layout change.
                root.removeOnLayoutChangeListener(this)
                setCards23Animation()
            }
        })
    }
}
