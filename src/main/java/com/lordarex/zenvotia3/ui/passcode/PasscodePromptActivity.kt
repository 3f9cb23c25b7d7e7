/*
 * Shows a passcode prompt for unlocking, enabling or disabling the passcode, with optional
 * biometric unlock, as the passive view of a PasscodePromptPresenter. Key taps go to the presenter
 * as view ids, and the presenter calls back to set texts, fill the dots, show buttons, set up
 * biometrics or play the shake. onCreate must inject, attach the presenter, create the executor
 * and wire the keys before presenter.init, because init may call straight back into the view. Both
 * success paths, biometric and presenter-driven, end in onAuthenticatedSuccessfully, which marks
 * the app foreground and finishes.
 */
package com.lordarex.zenvotia3.ui.passcode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.ActivityPasscodeBinding
import com.lordarex.zenvotia3.ui.BaseBindingActivity
import com.lordarex.zenvotia3.utils.AccessibilityHelper
import com.lordarex.zenvotia3.utils.AnimUtils
import com.lordarex.zenvotia3.utils.closeActivity
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.isPie
import com.lordarex.zenvotia3.utils.isR
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.setVisible
import timber.log.Timber
import java.util.concurrent.Executor
import javax.inject.Inject

class PasscodePromptActivity : BaseBindingActivity<ActivityPasscodeBinding>(ActivityPasscodeBinding::inflate),
    PasscodePromptView {
    /**
     * The prompt type is an Int extra under ARG_PROMPT_TYPE; the launch helpers here only ever
     * pass UNLOCK, ENABLE or DISABLE.
     */
    companion object {
        const val ARG_PROMPT_TYPE = "passcode_prompt_type"

        const val PROMPT_TYPE_UNLOCK = 1
        const val PROMPT_TYPE_ENABLE = 2
        const val PROMPT_TYPE_DISABLE = 3
        const val PROMPT_TYPE_CONFIRM = 4
        const val PROMPT_TYPE_MISMATCH = 5

        /**
         * These are base values that the shake scales per step: offsets 80, -48, 24, 0 in
         * translationX pixels, and durations 60, 96, 54, 18 passed to AnimUtils.start.
         */
        const val WRONG_ANIM_DURATION = 60
        const val WRONG_ANIM_OFFSET = 80

        /**
         * The default true gives PROMPT_TYPE_ENABLE, and false gives PROMPT_TYPE_DISABLE.
         */
        fun launchActivityTogglePasscode(activity: Activity, setPasscodeEnabled: Boolean = true) {
            val type = if (setPasscodeEnabled) {
                PROMPT_TYPE_ENABLE
            } else {
                PROMPT_TYPE_DISABLE
            }
            launchActivity(activity, type)
        }

        fun launchUnlockActivity(activity: Activity) {
            launchActivity(activity, PROMPT_TYPE_UNLOCK)
        }

        private fun launchActivity(activity: Activity, type: Int) {
            activity.launchActivity(PasscodePromptActivity::class, arrayOf(ARG_PROMPT_TYPE to type))
        }
    }

    @Inject
    lateinit var presenter: PasscodePromptPresenter

    private lateinit var executor: Executor

    /**
     * Stays false until the presenter calls setEnableBackButton(true); while false, both back and
     * the cancel button do nothing, so the prompt cannot be dismissed.
     */
    private var isBackEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before attach, since presenter is lateinit and would throw if read
        // first.
        App.component.inject(this)
        presenter.attach(this)
        // The main executor makes BiometricPrompt callbacks run on the UI thread, where they can
        // touch views and close the activity.
        executor = ContextCompat.getMainExecutor(this)

        initUi()

        // A missing extra falls back to the unlock prompt.
        presenter.init(intent.getIntExtra(ARG_PROMPT_TYPE, PROMPT_TYPE_UNLOCK))
    }

    private fun initUi() {
        // Each key sends its own view id to the presenter. setBiometricsEnabled later replaces the
        // biometric key's listener.
        listOf(
            binding.key0, binding.key1, binding.key2,
            binding.key3, binding.key4, binding.key5, binding.key6,
            binding.key7, binding.key8, binding.key9, binding.keyBackspace,
            binding.keyBiometric
        ).forEach { it.setOnClickListener { view -> presenter.onKeyClick(view.id) } }
        binding.lockedOut.setOnClickListener { presenter.onLockedOutClick() }

        // Routed through onBackPressed so the cancel button obeys the same isBackEnabled gate as
        // the system back.
        binding.cancelButton.setOnClickListener { onBackPressed() }
    }

    override fun accessibilityEventDelete() {
        AccessibilityHelper.announceForAccessibility(
            this,
            getString(R.string.title_delete)
        )
    }

    override fun accessibilityEventKey(key: String) {
        AccessibilityHelper.announceForAccessibility(
            this,
            key
        )
    }

    override fun showLockedOutDialog() {
        MaterialDialog(this).show {
            title(R.string.fragment_passcode_button_locked_out)
            message(R.string.fragment_passcode_locked_out_text)
            positiveButton(R.string.title_logout) { presenter.onLogoutClick() }
            negativeButton(R.string.title_cancel)
            // Colours the logout button red once the dialog is shown.
            onShow { it.getActionButton(WhichButton.POSITIVE).updateTextColor(ContextCompat.getColor(it.context, R.color.red)) }
        }
    }

    override fun onBackPressed() {
        if (isBackEnabled) {
            close()
        }
    }

    /**
     * Called from the biometric callback as well as by the presenter.
     */
    override fun onAuthenticatedSuccessfully() {
        (application as App).setForeground()
        close()
    }

    override fun close() {
        closeActivity()
    }

    /**
     * Each of the four dots is filled (8f) when its index is below size and hollow (2f) otherwise,
     * and only dots whose state differs between prevSize and size animate. Example: prevSize 2,
     * size 3 changes only index 2, from 2f to 8f over 200. A size above 4 looks the same as 4.
     */
    override fun updatePasscodeLength(prevSize: Int, size: Int) {
        listOf(
            binding.pass1, binding.pass2, binding.pass3,
            binding.pass4
        ).also { list ->
            list.forEachIndexed { i, view ->
                view.clearAnimation()

                val strokeWidth = when {
                    i > size - 1 -> 2f
                    else -> 8f
                }

                val prevStrokeWidth = when {
                    i > prevSize - 1 -> 2f
                    else -> 8f
                }

                if (prevStrokeWidth != strokeWidth) {

                    // Starts from the view's current stroke width, so a dot that is still
                    // mid-animation continues from where it is.
                    val va = ValueAnimator
                        .ofFloat(view.strokeWidth.toFloat(), strokeWidth)
                        .setDuration(200)

                    va.addUpdateListener {
                        val value = it.animatedValue as Float
                        // Each frame converts the animated value with dip before applying it.
                        view.strokeWidth = view.dip(value)
                    }
                    va.start()
                }
            }
        }
    }

    override fun setDesc(res: Int) {
        binding.desc.setText(res)
    }

    override fun setPromptTitle(res: Int) {
        binding.promptTitle.setText(res)
    }

    override fun setEnableBackButton(isEnabled: Boolean) {
        isBackEnabled = isEnabled
        binding.cancelButton.setVisible(isEnabled)
    }

    /**
     * A mismatch and an invalid passcode give the same shake feedback.
     */
    override fun showErrorPasscodesDoesNotMatch() {
        showWrongPasscodeAnimation()
    }

    override fun showErrorPasscodeInvalid() {
        showWrongPasscodeAnimation()
    }

    override fun setEnableLockedOutButton(isEnabled: Boolean) {
        binding.lockedOut.setVisible(isEnabled)
    }

    /**
     * With isEnabled false, the biometric key is hidden and nothing else happens. Otherwise the
     * canAuthenticate result picks the branch, and results not listed below leave only the key
     * visible.
     */
    override fun initBiometrics(authenticate: Boolean, isEnabled: Boolean) {
        binding.keyBiometric.setVisible(isEnabled)

        if (!isEnabled) return

        val biometricManager = BiometricManager.from(this)
        when (biometricManager.canAuthenticate()) {
            // Check if biometric authentication is possible:
            BiometricManager.BIOMETRIC_SUCCESS -> {
                // When authenticate is true, the system prompt opens at once; otherwise the key
                // stays visible and waits for a tap.
                if (authenticate) {
                    authUser(executor)
                } else {
                    setBiometricsEnabled(true)
                }
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                // Logs only when a Timber tree is planted.
                if (Timber.treeCount > 0) {
                    Timber.e(null as Throwable?, "Biometric features are currently unavailable.")
                }
                setBiometricsEnabled(false)
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // When neither isR() nor isPie() holds, the method returns and keeps the key
                // listener set in initUi.
                val enrollAction = when {
                    isR() -> {
                        Settings.ACTION_BIOMETRIC_ENROLL
                    }
                    isPie() -> {
                        Settings.ACTION_FINGERPRINT_ENROLL
                    }
                    else -> return
                }

                // The key stays visible, but tapping it offers enrolment instead of reaching the
                // presenter.
                setBiometricsEnabled(true) { showBiometricsEnrollDialog(enrollAction) }
            }

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                if (Timber.treeCount > 0) {
                    Timber.e(null as Throwable?, "No biometric features available on this device.")
                }
                setBiometricsEnabled(false)
            }
        }
    }

    private fun showBiometricsEnrollDialog(intentAction: String) {
        val intent = Intent(intentAction)

        // When isR() holds, the settings screen is told that weak biometrics are accepted.
        if (isR()) {
            intent.putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BiometricManager.Authenticators.BIOMETRIC_WEAK
            )
        }

        MaterialDialog(this)
            .title(R.string.biometric_prompt_enroll_dialog_title)
            .message(R.string.biometric_prompt_enroll_dialog_message)
            .positiveButton(R.string.biometric_prompt_enroll_dialog_proceed) {
                this.launchActivity(intent)
            }
            .negativeButton(R.string.title_cancel)
            .show()
    }

    /**
     * Device credentials are not allowed, and the negative button lets the user type the passcode
     * instead. Only success is handled; an error or a failed attempt leaves the user on the
     * passcode pad.
     */
    private fun authUser(executor: Executor) {
        setDesc(R.string.fragment_passcode_enter_passcode_biometrics_desc)

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_title))
            .setSubtitle(getString(R.string.biometric_prompt_subtitle))
            .setDescription(getString(R.string.biometric_prompt_description))
            .setDeviceCredentialAllowed(false)
            .setConfirmationRequired(false)
            .setNegativeButtonText(getString(R.string.dialog_enter_passcode_instead))
            .build()

        val biometricPrompt = BiometricPrompt(
            this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onAuthenticatedSuccessfully()
                }
            }
        )
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * The default click handler sends the biometric key's id to the presenter, the same as initUi
     * does. Each call replaces the previous listener.
     */
    private fun setBiometricsEnabled(isEnabled: Boolean, onClick: () -> Unit = { presenter.onKeyClick(R.id.key_biometric) }) {
        binding.keyBiometric.setVisible(isEnabled)
        binding.keyBiometric.setOnClickListener { onClick() }

        if (isEnabled) {
            setDesc(R.string.fragment_passcode_enter_passcode_biometrics_desc)
        }
    }

    /**
     * Chains four translations, each started in the previous step's onAnimationEnd: 80 for 60, -48
     * for 96, 24 for 54, then back to 0 for 18. The final step to 0 returns the layout to its
     * resting position.
     */
    override fun showWrongPasscodeAnimation() {
        ObjectAnimator
            .ofFloat(binding.passcodeLayout, "translationX", WRONG_ANIM_OFFSET.toFloat())
            .also {
                AnimUtils.start(
                    it,
                    WRONG_ANIM_DURATION,
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            ObjectAnimator
                                .ofFloat(binding.passcodeLayout, "translationX", -WRONG_ANIM_OFFSET * 0.6f)
                                .also {
                                    AnimUtils.start(
                                        it,
                                        (WRONG_ANIM_DURATION * 1.6f).toInt(),
                                        object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                ObjectAnimator
                                                    .ofFloat(binding.passcodeLayout, "translationX", WRONG_ANIM_OFFSET * 0.3f)
                                                    .also {
                                                        AnimUtils.start(
                                                            it,
                                                            (WRONG_ANIM_DURATION * 0.9f).toInt(),
                                                            object : AnimatorListenerAdapter() {
                                                                override fun onAnimationEnd(animation: Animator) {
                                                                    ObjectAnimator
                                                                        .ofFloat(binding.passcodeLayout, "translationX", 0f)
                                                                        .also {
                                                                            AnimUtils.start(it, (WRONG_ANIM_DURATION * 0.3f).toInt())
                                                                        }
                                                                }
                                                            }
                                                        )
                                                    }
                                            }
                                        }
                                    )
                                }

                        }
                    }
                )
            }
    }

}
