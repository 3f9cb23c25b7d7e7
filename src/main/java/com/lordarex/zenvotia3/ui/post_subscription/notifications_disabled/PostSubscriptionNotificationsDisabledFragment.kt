/*
 * Screen that asks the user to turn notifications on and leaves for the timeline as soon as they
 * are on. onCreate injects and attaches the presenter, onViewCreated wires the buttons and slides
 * two cards into place, and onResume re-checks are5MJNotificationsEnabled each time the screen
 * comes back. Because of that check, returning from the permission dialog or the system settings
 * moves on without another tap. The permission launcher handles the result of a runtime request.
 */
package com.lordarex.zenvotia3.ui.post_subscription.notifications_disabled

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.card.MaterialCardView
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentPostSubscriptionNotificationsDisabledBinding
import com.lordarex.zenvotia3.notifications.NotificationUtils
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.changeBottomButtonsBackgroundIfCanScroll
import com.lordarex.zenvotia3.utils.are5MJNotificationsEnabled
import com.lordarex.zenvotia3.utils.isT
import com.lordarex.zenvotia3.utils.openNotificationSettingsForApp
import javax.inject.Inject

class PostSubscriptionNotificationsDisabledFragment :
    BaseBindingFragment<FragmentPostSubscriptionNotificationsDisabledBinding>(
        FragmentPostSubscriptionNotificationsDisabledBinding::inflate
    ),
    PostSubscriptionNotificationsDisabledView {

    @Inject
    lateinit var presenter: PostSubscriptionNotificationsDisabledPresenter

    private var isTablet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attach, because presenter is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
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
        checkNotificationEnabledNavigateNext()
    }

    /**
     * Navigates only when notifications are enabled; while they are still off nothing happens and
     * the user stays on this screen.
     */
    private fun checkNotificationEnabledNavigateNext() {
        val notificationManager = NotificationManagerCompat.from(requireContext())
        val isNotificationEnabled = notificationManager.are5MJNotificationsEnabled()
        if (isNotificationEnabled) {
            navigateTo(
                PostSubscriptionNotificationsDisabledFragmentDirections
                    .actionPostSubscriptionNotificationsDisabledFragmentToTimelineFragment()
            )
        }
    }

    private fun initUi() {
        binding.scroll.changeBottomButtonsBackgroundIfCanScroll(
            binding.bottomButtonWrap
        )

        binding.notificationsButton.setOnClickListener {
            // The runtime request is made only when isT() is true and POST_NOTIFICATIONS isn't
            // granted. In every other case, including a granted permission with notifications
            // still off, the system notification settings open instead.
            if (isT() && requireActivity().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                notificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                openNotificationSettingsForApp(
                    this,
                    NotificationUtils.DAILY_REMINDER.first
                )
            }
        }


        binding.dismissLink.setOnClickListener {
            // Leaves without enabling anything, going back to whatever the back stack holds.
            parentFragmentManager.popBackStack()
        }

        // If the root already has a finished layout, the cards animate now; otherwise the
        // animation waits for the first layout. Either way each card animates to translationY 0
        // from whatever offset it starts with, after 300 ms and over 500 ms.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            binding.root.findViewById<MaterialCardView>(R.id.notification_card_2).animate()
                .translationY(0f)
                .setStartDelay(300)
                .setDuration(500)
                .start()
            binding.root.findViewById<MaterialCardView>(R.id.notification_card_3).animate()
                .translationY(0f)
                .setStartDelay(300)
                .setDuration(500)
                .start()
        } else {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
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
                    // Removed first so later layout passes, such as a resize, don't run the
                    // animation again.
                    v?.removeOnLayoutChangeListener(this)
                    binding.root.findViewById<MaterialCardView>(R.id.notification_card_2).animate()
                        .translationY(0f)
                        .setStartDelay(300)
                        .setDuration(500)
                        .start()
                    binding.root.findViewById<MaterialCardView>(R.id.notification_card_3).animate()
                        .translationY(0f)
                        .setStartDelay(300)
                        .setDuration(500)
                        .start()
                }

            })
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is started; launching it later from a click is allowed.
     */
    private val notificationsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                val notificationManager = NotificationManagerCompat.from(requireContext())
                val isNotificationEnabled = notificationManager.are5MJNotificationsEnabled()
                // If are5MJNotificationsEnabled is still false after the grant, the settings
                // screen opens so notifications can be switched on there; otherwise the check runs
                // again and navigates.
                if (isNotificationEnabled) {
                    checkNotificationEnabledNavigateNext()
                } else {
                    openNotificationSettingsForApp(
                        this,
                        NotificationUtils.DAILY_REMINDER.first
                    )
                }
            }
        }
}
