/*
 * Shows the account email settings screen and hands every user action to an injected presenter,
 * which pushes state back through the SettingsAccountEmailSettingsView methods. The order is
 * fixed: onCreate injects and attaches the presenter, then onViewCreated configures the views
 * before asking the presenter to load data. Text watchers, click listeners and the save button's
 * listener are attached only while input is enabled, and are removed otherwise. Enabling or
 * disabling is shown by fading the inputs' alpha and animating the save button's colors.
 */
package com.lordarex.zenvotia3.ui.settings.account_email_settings

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentSettingsAccountEmailSettingsBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.getTextColor
import com.lordarex.zenvotia3.utils.hideKeyboard
import com.lordarex.zenvotia3.utils.setVisible
import `in`.arunkumarsampath.transitionx.evaluator.ArgbEvaluator
import javax.inject.Inject

class SettingsAccountEmailSettingsFragment :
    BaseBindingFragment<FragmentSettingsAccountEmailSettingsBinding>(
        FragmentSettingsAccountEmailSettingsBinding::inflate
    ),
    SettingsAccountEmailSettingsView {


    @Inject
    lateinit var presenter: SettingsAccountEmailSettingsPresenter

    /**
     * Kept as a field so the very same instance can be removed and re-added by setInputEnabled and
     * clearInputs; a null CharSequence is passed on as null.
     */
    private val newEmailChangedListener = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onNewEmailChanged(s?.toString())
        }
    }

    private val newEmailConfirmChangedListener = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onNewEmailConfirmChanged(s?.toString())
        }
    }

    /**
     * Read once from resources in onCreate and used by initUi to decide whether the toolbar title
     * is set.
     */
    private var isTablet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach because presenter is lateinit and would throw if read
        // while unset.
        App.component.inject(this)
        presenter.attach(this)

        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // Runs after initUi so the setters the presenter calls back land on views that are already
        // configured.
        presenter.loadData()
    }

    private fun initUi() {
        //Set toolbar
        binding.toolbar.toolbarSettings.setupWithNavController(findNavController())

        // toolbarTitle is nullable in the binding, so the title is set through a safe call and
        // only on tablets.
        if (isTablet){
            binding.toolbar.toolbarTitle?.setText(R.string.settings_title_email_settings)
        }

        binding.newsletter.apply {
            title.setText(R.string.settings_title_subscribe_to_newsletter)
            clickView.contentDescription = title.text
        }

        // The role text is rebuilt each time node info is requested, so it reads the switch state
        // at that moment: the switch title followed by the enabled or disabled string.
        ViewCompat.setAccessibilityDelegate(binding.newsletter.clickView, object: AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = "${host.context.getString(R.string.title_switch)}, ${
                    host.context.getString(
                        if (binding.newsletter.switchView.isChecked)
                            R.string.title_enabled
                        else
                            R.string.title_disabled
                    )}"
            }
        })
    }

    override fun setCurrentEmailAddress(email: String) {
        binding.currentEmailFooter.text = getString(R.string.settings_description_email_current_email, email)
    }

    override fun setUnverifiedEmail(unverifiedEmail: String?) {
        binding.unverified.unverifiedEmailText.text =
            getString(R.string.settings_warning_email_verification, unverifiedEmail)
        // The card is hidden for null, empty or whitespace-only addresses, even though the text
        // above is always set.
        binding.unverified.emailNotVerifiedCard.setVisible(!(unverifiedEmail.isNullOrBlank()))
    }

    override fun setIsSubscribedToNewsletter(isSubscribed: Boolean) {
        binding.newsletter.switchView.isChecked = isSubscribed
    }

    override fun setSaveChangesButtonState(isEnabled: Boolean) {
        binding.saveChangesButton.apply {
            this.isEnabled = isEnabled
            // The listener is attached only while enabled and cleared otherwise, so a disabled
            // button cannot reach onSaveChangesClick.
            if (isEnabled) {
                setOnClickListener {
                    this@SettingsAccountEmailSettingsFragment.hideKeyboard()
                    presenter.onSaveChangesClick() }
            } else { setOnClickListener(null) }
        }


        //Animate color ---------------------------------------------------------------------------
        val currentButtonColor =
            binding.saveChangesButton.backgroundTintList?.defaultColor
                ?: binding.saveChangesButton.context.color(R.color.colorAccent)
        // Both start colors are read from the button as it is now, so a new call that interrupts a
        // running animation starts from the partly faded color; if no tint is set, the accent
        // color is used instead.
        val currentTextColor =
            binding.saveChangesButton.getTextColor()

        val newColor =
            binding.saveChangesButton.context.color(if (isEnabled) R.color.colorAccent else R.color.buttonPrimaryDisabled)
        val newTextColor =
            binding.saveChangesButton.context.color(if (isEnabled) R.color.buttonTextPrimary else R.color.textPrimaryDisabled)
        // Both animators run in parallel for 300 ms, and ArgbEvaluator blends each color channel
        // separately between the start and end values.
        val colorAnimation: ValueAnimator =
            ValueAnimator.ofObject(ArgbEvaluator, currentButtonColor, newColor)
        val textColorAnimation: ValueAnimator =
            ValueAnimator.ofObject(ArgbEvaluator, currentTextColor, newTextColor)
        colorAnimation.duration = 300
        textColorAnimation.duration = 300

        // Each frame replaces the tint with a single-color list, and that color is what the next
        // call reads back as defaultColor.
        colorAnimation.addUpdateListener { animator ->
            binding.saveChangesButton.apply {
                this.backgroundTintList = ColorStateList.valueOf(animator.animatedValue as Int)
            }
        }
        textColorAnimation.addUpdateListener { animator ->
            binding.saveChangesButton.apply {
                this.setTextColor(animator.animatedValue as Int)
            }
        }
        colorAnimation.start()
        textColorAnimation.start()
        //-----------------------------------------------------------------------------------------
    }

    override fun setInputEnabled(isEnabled: Boolean) {
        binding.newEmailEdit.isEnabled = isEnabled
        binding.confirmEmailEdit.isEnabled = isEnabled

        // The watchers are registered only in the enabled branch, so while input is disabled,
        // typing sends nothing to the presenter.
        if (isEnabled) {
            binding.newEmailEdit.addTextChangedListener(newEmailChangedListener)
            binding.confirmEmailEdit.addTextChangedListener(newEmailConfirmChangedListener)
            binding.newsletter.clickView.setOnClickListener {
                presenter.onSubscribeToNewsletterChanged() }
            binding.unverified.resendConfirmationButton.setOnClickListener { presenter.onResendEmailClick() }

            binding.newEmailInput.animate().alpha(1f).setDuration(300).start()
            binding.confirmEmailInput.animate().alpha(1f).setDuration(300).start()
            binding.newsletter.root.animate().alpha(1f).setDuration(300).start()
            binding.unverified.resendConfirmationButton.animate().alpha(1f).setDuration(300).start()
        } else {
            binding.newsletter.clickView.setOnClickListener(null)
            binding.newEmailEdit.removeTextChangedListener(newEmailChangedListener)
            binding.confirmEmailEdit.removeTextChangedListener(newEmailConfirmChangedListener)
            binding.unverified.resendConfirmationButton.setOnClickListener(null)

            // Disabled controls are dimmed to 0.3 alpha over 300 ms rather than hidden, and they
            // fade back to 1 when enabled again.
            binding.newEmailInput.animate().alpha(0.3f).setDuration(300).start()
            binding.confirmEmailInput.animate().alpha(0.3f).setDuration(300).start()
            binding.newsletter.root.animate().alpha(0.3f).setDuration(300).start()
            binding.unverified.resendConfirmationButton.animate().alpha(0.3f).setDuration(300).start()
        }
    }

    override fun clearInputs() {
        // The watchers are detached while the fields are cleared so that the clearing is not
        // reported to the presenter as user edits, and then they are attached again.
        binding.newEmailEdit.removeTextChangedListener(newEmailChangedListener)
        binding.confirmEmailEdit.removeTextChangedListener(newEmailConfirmChangedListener)
        binding.newEmailEdit.text?.clear()
        binding.confirmEmailEdit.text?.clear()
        binding.newEmailEdit.addTextChangedListener(newEmailChangedListener)
        binding.confirmEmailEdit.addTextChangedListener(newEmailConfirmChangedListener)

        hideKeyboard()
    }

    override fun showDialogEmailAlreadyVerified() {
    }

    override fun showEmailVerificationSentDialog(unverifiedEmail: String?) {
        // The dialog reuses the verification warning string, filled in with the given address, and
        // has a single OK button.
        MaterialDialog(requireContext()).show {
            message(text = getString(R.string.settings_warning_email_verification, unverifiedEmail))
            positiveButton(R.string.title_ok)
        }
    }
}
