/*
 * Shows a screen where the user picks how many inspiration reminders to get and the time window
 * they fall in, then moves on to the media access screen. The fragment is a passive view: it
 * injects and attaches its presenter on creation, forwards slider drags and card taps to it, and
 * renders what the presenter sends back through onRemindersLoaded and showTimePicker. The slider's
 * change listener keeps the count label and the enabled state of the two time cards in step with
 * the slider value.
 */
package com.lordarex.zenvotia3.ui.post_subscription.reminders

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.timePicker
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentPostSubscriptionRemindersBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.settings.settings_reminders.SettingsRemindersPresenter
import com.lordarex.zenvotia3.utils.changeBottomButtonsBackgroundIfCanScroll
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.roundToInt

class PostSubscriptionRemindersFragment : BaseBindingFragment<FragmentPostSubscriptionRemindersBinding>(FragmentPostSubscriptionRemindersBinding::inflate), PostSubscriptionRemindersView {

    @Inject
    lateinit var presenter: PostSubscriptionRemindersPresenter

    private var isTablet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before attach, because presenter is a lateinit field that stays
        // unset until the component fills it.
        App.component.inject(this)
        presenter.attach(this)

        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init runs before the listeners are wired and loadData runs after them, so any value
        // later set on the slider passes through its change listener.
        presenter.init()

        initUi()

        presenter.loadData()
    }

    private fun initUi() {
        binding.inspirationRemindersSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) presenter.onInspirationReminderCountUpdated(value)
            // The float slider value is rounded for display, so 2.6 shows as 3.
            binding.inspirationRemindersCountLabel.text = getString(R.string.settings_title_reminders_inspiration_count, value.roundToInt())
            // A count of zero disables both time cards, and any positive count enables them again.
            updateRemindersEnabledState(value > 0)
        }

        // The cards start enabled until the slider listener reports a value.
        updateRemindersEnabledState(true)

        binding.nextButton.setOnClickListener {
            navigateTo(
                PostSubscriptionRemindersFragmentDirections.actionPostSubscriptionRemindersFragmentToPostSubscriptionAccessMediaFragment()
            )
        }

        binding.scroll.changeBottomButtonsBackgroundIfCanScroll(binding.bottomButtonWrap)
    }

    private fun updateRemindersEnabledState(isEnabled: Boolean) {
        if (isEnabled) {
            binding.remindersFromCard.setOnClickListener {
                presenter.onSetInspirationRemindersStartTimeClick()
            }
            binding.remindersToCard.setOnClickListener {
                presenter.onSetInspirationRemindersEndTimeClick()
            }
        } else {
            binding.remindersFromCard.setOnClickListener(null)
            binding.remindersToCard.setOnClickListener(null)
        }

        // Disabled cards stay visible at 30% opacity; clicks on them are blocked by the null
        // listeners set above.
        binding.remindersFromCard.alpha = if (isEnabled) 1f else 0.3f
        binding.remindersToCard.alpha = if (isEnabled) 1f else 0.3f
    }

    override fun onRemindersLoaded(morningEnabled: Boolean, morningTime: String, eveningEnabled: Boolean, eveningTime: String, inspirationRemindersCount: Int, inspirationRemindersStartTime: String, inspirationRemindersEndTime: String) {
        binding.inspirationRemindersCountLabel.text = getString(R.string.settings_title_reminders_inspiration_count, inspirationRemindersCount)
        binding.inspirationRemindersSlider.value = inspirationRemindersCount.toFloat()
        binding.remindersFromValue.text = inspirationRemindersStartTime
        binding.remindersToValue.text = inspirationRemindersEndTime
    }

    override fun showTimePicker(time: Calendar, type: SettingsRemindersPresenter.ReminderType, inspirationType: Int) {
        // The picker follows the device's 12/24-hour setting and passes the chosen time back with
        // the same type and inspirationType it was opened with, so the presenter can tell which
        // time was picked.
        MaterialDialog(requireContext()).timePicker(time, show24HoursView = DateFormat.is24HourFormat(requireContext())) { _, datetime ->
            presenter.onTimeSelected(type, datetime, inspirationType)
        }.show()
    }

    override fun launchSubscriptionPromo() {
        //do nothing
    }
}
