/*
 * Shows the screen reached once a subscription is unlocked and moves the user on from it. onCreate
 * injects and attaches the presenter; onViewCreated then builds the UI, where the next button is
 * wired to one of two navigation actions chosen by whether the app may post notifications.
 */
package com.lordarex.zenvotia3.ui.post_subscription.unlocked

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentPostSubscriptionUnlockedBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.changeBottomButtonsBackgroundIfCanScroll
import javax.inject.Inject

class PostSubscriptionUnlockedFragment :
    BaseBindingFragment<FragmentPostSubscriptionUnlockedBinding>(FragmentPostSubscriptionUnlockedBinding::inflate),
    PostSubscriptionUnlockedView {

    @Inject
    lateinit var presenter: PostSubscriptionUnlockedPresenter
    private var isTablet = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before attach, because presenter is lateinit and reading it before
        // it is set throws.
        App.component.inject(this)
        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        binding.scroll.changeBottomButtonsBackgroundIfCanScroll(binding.bottomButtonWrap)

        // The notification state is read once, when the view is built. If it is enabled the button
        // takes the reminders action, and if not it takes the notifications action. A later change
        // in system settings only counts after the view is recreated.
        val navAction = if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            PostSubscriptionUnlockedFragmentDirections.actionPostSubscriptionUnlockedFragmentToPostSubscriptionRemindersFragment()
        } else {
            PostSubscriptionUnlockedFragmentDirections.actionPostSubscriptionUnlockedFragmentToPostSubscriptionNotificationsFragment()
        }
        binding.nextButton.setOnClickListener {
            checkAndNavigateTo(action = navAction)
        }
    }

    private fun checkAndNavigateTo(action: NavDirections) {
        navigateTo(action)
    }
}
