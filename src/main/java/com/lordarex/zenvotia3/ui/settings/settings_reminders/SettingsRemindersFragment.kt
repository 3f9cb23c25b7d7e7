/*
 * Shows the settings screen for morning and evening daily reminders and for inspiration reminders,
 * acting as the view half of a presenter pair. Taps on switches and time rows, and slider drags,
 * are forwarded to the presenter. The presenter pushes state back through onRemindersLoaded,
 * showTimePicker and launchSubscriptionPromo. The presenter is injected and attached in onCreate,
 * before onViewCreated builds listeners and asks it to init and load. The isTablet flag, read
 * once, chooses the toolbar title handling and how the subscription promo opens.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.timePicker
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentSettingsRemindersBinding
import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoDialogActivity
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.visible
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.roundToInt

class SettingsRemindersFragment : BaseBindingFragment<FragmentSettingsRemindersBinding>(
    FragmentSettingsRemindersBinding::inflate
), SettingsRemindersView {
    @Inject
    lateinit var presenter: SettingsRemindersPresenter

    /**
     * Read from a resource boolean in onCreate; decides whether the toolbar title is set and
     * whether the promo opens as an activity or a navigation destination.
     */
    private var isTablet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, since presenter is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        App.component.inject(this)
        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and static titles are set up first, so when loadData leads to
        // onRemindersLoaded the views are already wired.
        initUi()

        presenter.init()
        presenter.loadData()
    }

    private fun initUi() {
        binding.toolbar.toolbarSettings.setupWithNavController(findNavController())
        // toolbarTitle is nullable, so the safe call skips layouts that lack it.
        if (isTablet) {
            binding.toolbar.toolbarTitle?.setText(R.string.settings_title_reminders)
        }

        binding.morningReminderSwitch.clickView.setOnClickListener {
            toggleMorningReminder()
        }
        binding.eveningReminderSwitch.clickView.setOnClickListener {
            toggleEveningReminder()
        }

        binding.morningReminderSwitch.title.setText(R.string.settings_title_reminder_morning)
        binding.eveningReminderSwitch.title.setText(R.string.settings_title_reminder_evening)
        // The lambda parameter named binding shadows the fragment's binding; inside this loop it
        // is one switch row.
        listOf(binding.morningReminderSwitch, binding.eveningReminderSwitch).forEach { binding ->
            binding.clickView.contentDescription = binding.title.text
            ViewCompat.setAccessibilityDelegate(
                binding.clickView,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        v: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(v, info)
                        // Built each time node info is requested, so it reads the switch's current
                        // checked state: the switch title, a comma, then the enabled or disabled
                        // string.
                        info.roleDescription =
                            v.context.getString(R.string.title_switch) + ", " + v.context.getString(
                                if (binding.switchView.isChecked) R.string.title_enabled else R.string.title_disabled
                            )
                    }
                })
        }

        binding.morningReminderTime.title.setText(R.string.settings_title_reminder_time)
        binding.eveningReminderTime.title.setText(R.string.settings_title_reminder_time)
        binding.morningReminderTime.summary.visible()
        binding.eveningReminderTime.summary.visible()

        binding.inspirationRemindersFrom.root.setOnClickListener {
            presenter.onSetInspirationRemindersStartTimeClick()
        }

        binding.inspirationRemindersTo.root.setOnClickListener {
            presenter.onSetInspirationRemindersEndTimeClick()
        }

        // Fires for user drags and for the programmatic set in onRemindersLoaded. The fromUser
        // check sends only user changes to the presenter, while the label and row dimming update
        // in both cases. For example, a value of 0f dims both time rows to 0.3.
        binding.inspirationRemindersSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                presenter.onInspirationReminderCountUpdated(value)
            }

            binding.inspirationRemindersCountLabel.text =
                getString(R.string.settings_title_reminders_inspiration_count, value.roundToInt())
            binding.inspirationRemindersFrom.root.alpha = if (value > 0f) 1f else 0.3f
            binding.inspirationRemindersTo.root.alpha = if (value > 0f) 1f else 0.3f
        }
        // The description is formatted with the maximum inspiration reminder count.
        binding.remindersDesc.text =
            getString(
                R.string.settings_desc_reminders,
                DailyRemindersManager.INSPIRATION_REMINDERS_MAX_COUNT
            )
    }

    /**
     * An unchecked switch means the tap asks to enable, so only that path checks the scheduling
     * permission; disabling goes straight to the presenter. The switch is not flipped here and
     * only changes when onRemindersLoaded sets it.
     */
    private fun toggleMorningReminder() {
        if (!binding.morningReminderSwitch.switchView.isChecked) {
            // can enable
            if (presenter.canScheduleReminders()) {
                presenter.toggleMorningReminder()
            } else {
                presenter.showRemindersPermissionDialog(this.requireActivity())
            }
        } else {
            presenter.toggleMorningReminder()
        }
    }

    private fun toggleEveningReminder() {
        if (!binding.eveningReminderSwitch.switchView.isChecked) {
            // can enable
            if (presenter.canScheduleReminders()) {
                presenter.toggleEveningReminder()
            } else {
                presenter.showRemindersPermissionDialog(this.requireActivity())
            }
        } else {
            presenter.toggleEveningReminder()
        }
    }

    /**
     * Rewrites every field from the given state, so the presenter can call it again after each
     * change without stale values remaining.
     */
    override fun onRemindersLoaded(
        morningEnabled: Boolean,
        morningTime: String,
        eveningEnabled: Boolean,
        eveningTime: String,
        inspirationRemindersCount: Int,
        inspirationRemindersStartTime: String,
        inspirationRemindersEndTime: String
    ) {
        binding.morningReminderSwitch.switchView.isChecked = morningEnabled
        binding.eveningReminderSwitch.switchView.isChecked = eveningEnabled

        binding.morningReminderTime.summary.text = morningTime
        binding.eveningReminderTime.summary.text = eveningTime

        // Strips every ":00" from the spoken time. For example, "7:00" is read as "7" and "10:00
        // PM" as "10 PM", while "7:30" is unchanged.
        binding.morningReminderTime.summary.contentDescription = morningTime.replace(":00", "")
        binding.eveningReminderTime.summary.contentDescription = eveningTime.replace(":00", "")

        binding.morningReminderTime.root.alpha = if (morningEnabled) 1f else 0.3f
        binding.eveningReminderTime.root.alpha = if (eveningEnabled) 1f else 0.3f

        // A disabled reminder gets no click listener and a disabled row, together with the 0.3
        // alpha above, so its time cannot be edited.
        with(binding.morningReminderTime) {
            if (morningEnabled) {
                root.setOnClickListener { presenter.onMorningTimeClick() }
            } else {
                root.setOnClickListener(null)
            }
            root.isEnabled = morningEnabled
        }
        with(binding.eveningReminderTime) {
            if (eveningEnabled) {
                root.setOnClickListener { presenter.onEveningTimeClick() }
            } else {
                root.setOnClickListener(null)
            }
            root.isEnabled = eveningEnabled
        }

        binding.inspirationRemindersCountLabel.text = getString(
            R.string.settings_title_reminders_inspiration_count,
            inspirationRemindersCount
        )
        // Setting the value triggers the slider listener with fromUser false, which refreshes the
        // label and alpha without calling the presenter.
        binding.inspirationRemindersSlider.value = inspirationRemindersCount.toFloat()

        binding.inspirationRemindersFrom.title.setText(R.string.settings_title_reminders_inspiration_from)
        binding.inspirationRemindersTo.title.setText(R.string.settings_title_reminders_inspiration_to)
        binding.inspirationRemindersFrom.summary.visible()
        binding.inspirationRemindersTo.summary.visible()
        binding.inspirationRemindersFrom.summary.text = inspirationRemindersStartTime
        binding.inspirationRemindersTo.summary.text = inspirationRemindersEndTime

        // Uses the same count-greater-than-zero rule as the slider listener, so both paths dim the
        // rows alike.
        binding.inspirationRemindersFrom.root.alpha = if (inspirationRemindersCount > 0) 1f else 0.3f
        binding.inspirationRemindersTo.root.alpha = if (inspirationRemindersCount > 0) 1f else 0.3f
    }

    /**
     * Opens the picker preset to time, with a 24-hour view when the device uses 24-hour format.
     * Type and inspirationType are passed back unchanged, so the presenter knows which field the
     * chosen time belongs to.
     */
    override fun showTimePicker(
        time: Calendar,
        type: SettingsRemindersPresenter.ReminderType,
        inspirationType: Int
    ) {
        MaterialDialog(requireContext()).show {
            timePicker(
                time,
                show24HoursView = DateFormat.is24HourFormat(requireContext())
            ) { _, datetime ->
                presenter.onTimeSelected(
                    type,
                    datetime,
                    inspirationType
                )
            }
        }
    }

    /**
     * On tablets the promo opens as a separate activity with extras; on phones it is reached
     * through the navigation graph action. Both paths pass the same purchase origin and false.
     */
    override fun launchSubscriptionPromo() {
        if (isTablet) {
            launchActivity(SubscriptionPromoDialogActivity::class, arrayOf(
                "initial_promo" to false,
                "purchase_origin" to PurchaseOrigin.settingsReminders)
            )
        } else {
            navigateTo(
                SettingsRemindersFragmentDirections.actionSettingsRemindersFragmentToSubscriptionPromoFragment(
                    PurchaseOrigin.settingsReminders,
                    false
                )
            )
        }
    }
}
