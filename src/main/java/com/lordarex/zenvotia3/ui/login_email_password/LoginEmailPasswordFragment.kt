/*
 * Drives an e-mail and password screen that works in either sign-in or sign-up mode, as the
 * passive view of LoginEmailPasswordPresenter. Text changes and clicks are forwarded to the
 * presenter, and the presenter calls back through the LoginEmailPasswordView methods to switch
 * mode, show loading, mark errors, open dialogs and navigate. The presenter is injected, attached
 * and given the navigation args in onCreate, before onViewCreated builds the UI from
 * presenter.isSignUp. Most feedback appears as MaterialDialog popups, while missing required
 * fields are marked inline on the edit fields.
 */
package com.lordarex.zenvotia3.ui.login_email_password

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentLoginEmailPasswordBinding
import com.lordarex.zenvotia3.managers.EmailAlreadyTakenErrorResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.components.privacy_consent.PrivacyConsentBottomSheet
import com.lordarex.zenvotia3.utils.getDisclaimerText
import com.lordarex.zenvotia3.utils.hideKeyboard
import com.lordarex.zenvotia3.utils.installMovementMethodColorInt
import com.lordarex.zenvotia3.utils.isValidEmail
import com.lordarex.zenvotia3.utils.getTextColor
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.showKeyboard
import javax.inject.Inject

class LoginEmailPasswordFragment : BaseBindingFragment<FragmentLoginEmailPasswordBinding>(FragmentLoginEmailPasswordBinding::inflate),
    LoginEmailPasswordView {

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The result arrives here after requestNotificationPermission
     * launches it; a denial does nothing.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // The launcher is only started from requestNotificationPermission, which the presenter
            // triggers, so presenter is already injected when this runs.
            presenter.rescheduleRemindersIfEnabled()
        }
    }

    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var presenter: LoginEmailPasswordPresenter

    /**
     * Read lazily from the fragment arguments and passed once to presenter.init in onCreate.
     */
    private val args: LoginEmailPasswordFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is touched, because presenter and analyticsManager are
        // lateinit and reading them earlier throws.
        App.component.inject(this)
        presenter.attach(this)
        // Runs after attach and before onViewCreated, where initUi reads presenter.isSignUp to
        // pick the mode.
        presenter.init(args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set here so both shared element transitions exist before the view is returned. Entering
        // and returning use the same change_bounds transition.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.change_bounds)
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.change_bounds)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // The main button starts disabled and half transparent. It becomes usable only when the
        // presenter calls toggleSignUpEmailEnabled(true).
        toggleSignUpEmailEnabled(false)
        binding.emailLayout.requestFocus()
        showKeyboard()
    }

    private fun initUi() {
        binding.apply {
            arrowBack.setOnClickListener {
                // The keyboard is hidden before navigating up, so it does not stay open over the
                // previous screen.
                hideKeyboard()
                navigateUp()
            }

            emailEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Fires on every keystroke with the whole current text. s can be null, so the
                    // presenter receives a String?.
                    presenter.onEmailUpdated(s?.toString())
                }
            })

            passwordEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onPasswordUpdated(s?.toString())
                }
            })

            // Applies the starting mode; toggleSignUp calls the same method again later when the
            // mode changes.
            initSignUp(presenter.isSignUp)

            forgotPasswordButton.setOnClickListener {
                presenter.onForgotPasswordClick()
            }

            disclaimer.apply {
                linksClickable = true
                setLinkTextColor(getTextColor())
                installMovementMethodColorInt(requireActivity(), ContextCompat.getColor(root.context, R.color.windowBackground))
                text = getDisclaimerText()
            }

            // The 6 is only the number formatted into the hint text; nothing in this class
            // enforces a length.
            passwordLength.text = getString(R.string.fragment_login_info_password_length, 6)
        }
    }

    /**
     * Sets the button label, the click target and which fields are visible for one mode.
     * setOnClickListener replaces the earlier listener, so calling this again for the other mode
     * swaps the action.
     */
    private fun initSignUp(isSignUp: Boolean) {
        binding.apply {
            if (isSignUp) {
                passwordConfirmEdit.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        presenter.onPasswordConfirmUpdated(s?.toString())
                    }
                })

                signInSignUpButton.apply {
                    setText(R.string.fragment_login_create_account)
                    setOnClickListener {
                        // Sign-up goes through the privacy consent sheet first; the presenter is
                        // called only from the sheet's callback.
                        PrivacyConsentBottomSheet.show(requireActivity()) {
                            presenter.onSignUpWithEmailClick()
                        }
                    }
                }
            } else {
                signInSignUpButton.apply {
                    setText(R.string.title_sign_in)
                    setOnClickListener {
                        presenter.onSignInWithEmailClick()
                    }
                }
            }

            // In sign-up mode the confirm field and the length hint are shown and forgot-password
            // is hidden; sign-in mode reverses all three.
            passwordConfirmLayout.setVisible(isSignUp)
            forgotPasswordButton.setVisible(!isSignUp)
            passwordLength.setVisible(isSignUp)
        }
    }

    override fun toggleSignUp(signUp: Boolean) {
        // Must be called before initSignUp changes visibility, so that those changes are animated
        // on the next layout pass.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        initSignUp(signUp)
    }

    override fun toggleLoading(isLoading: Boolean) {
        with(binding) {
            // While loading, both the buttons container and the main button are hidden behind the
            // overlay. Passing false restores them.
            buttonsRoot.setVisible(!isLoading)
            signInSignUpButton.setVisible(!isLoading)
            loadingOverlay.setVisible(isLoading)
        }
        if (isLoading) {
            // The keyboard is hidden only when loading starts; it is not reopened when loading
            // ends.
            hideKeyboard()
        }
    }

    override fun navigateSuccess(isSignUp: Boolean) {
        // Analytics is given the activity before leaving the screen. After sign-up the flow goes
        // on to complete the profile, and after sign-in it goes to the dashboard.
        analyticsManager.initActivity(requireActivity())
        hideKeyboard()
        if (isSignUp) {
            navigateTo(R.id.action_loginEmailPasswordFragment_to_loginCompleteProfileFragment)
        } else {
            navigateTo(R.id.action_loginEmailPasswordFragment_to_dashboardFragment)
        }
    }

    override fun setErrorEmailInvalid() {
        MaterialDialog(requireActivity()).show {
            title(R.string.alert_wrong_email_format_title)
            message(R.string.alert_wrong_email_format_message)
            positiveButton(R.string.title_ok)
        }
    }

    override fun setErrorEmailRequired() {
        with(binding) {
            // Inline errors like this stay on the field until resetInputErrors clears them.
            emailEdit.error = "E-mail required"
        }
    }

    override fun setErrorPasswordConfirmRequired() {
        with(binding) {
            passwordConfirmEdit.error = "Required field"
        }
    }

    override fun setErrorPasswordInvalid() {
        MaterialDialog(requireActivity()).show {
            title(R.string.alert_short_password_title)
            message(R.string.alert_short_password_message)
            positiveButton(R.string.title_ok)
        }
    }

    override fun setErrorPasswordRequired() {
        with(binding) {
            passwordEdit.error = "Required field"
        }
    }

    override fun setErrorPasswordsDontMatch() {
        MaterialDialog(requireActivity()).show {
            title(R.string.alert_passwords_do_not_match_title)
            message(R.string.alert_passwords_do_not_match_message)
            positiveButton(R.string.title_ok)
        }
    }

    override fun toggleSignUpEmailEnabled(isEnabled: Boolean) {
        binding.signInSignUpButton.apply {
            this.isEnabled = isEnabled
            // Besides being disabled, the button is drawn at 50% opacity so the state is visible.
            alpha = if (isEnabled) 1f else .5f
        }
    }

    override fun resetInputErrors() {
        with(binding) {
            // Clears all three fields, including the confirm field when it is hidden in sign-in
            // mode.
            listOf(emailEdit, passwordEdit, passwordConfirmEdit).forEach {
                it.error = null
            }
        }
    }

    override fun showRequestForgotPasswordEmailDialog() {
        MaterialDialog(requireActivity()).show {
            title(R.string.alert_title_forgot_password)
            message(R.string.alert_forgot_password_message)
            // With waitForPositiveButton = false the callback runs on every edit, so OK is
            // re-enabled or disabled as the user types. allowEmpty = false also blocks OK while
            // the field is empty.
            input(
                hintRes = R.string.title_email,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                waitForPositiveButton = false,
                allowEmpty = false
            ) { dialog, text ->
                // Positive button is only enabled while the typed e-mail is valid
                val isValid = isValidEmail(text.toString())
                dialog.setActionButtonEnabled(WhichButton.POSITIVE, isValid)
            }
            positiveButton(R.string.title_ok) {
                // Reads the field at click time rather than the last callback value, so the
                // presenter gets exactly the text shown.
                presenter.onForgotPasswordEmailConfirm(it.getInputField().text.toString())
            }
            negativeButton(R.string.title_cancel)
        }
    }

    override fun setErrorEmailNotRegistered() {
        MaterialDialog(requireActivity()).show {
            title(R.string.alert_email_not_registered_title)
            message(R.string.alert_email_not_registered_message)
            positiveButton(R.string.title_ok)
        }
    }

    override fun showDialogPasswordResetSent() {
        MaterialDialog(requireActivity()).show {
            title(R.string.alert_password_reset_sent_title)
            message(R.string.alert_password_reset_sent_message)
            positiveButton(R.string.title_ok)
        }
    }

    override fun showMigrationConfirmDialog() {
        MaterialDialog(requireActivity()).show {
            title(R.string.login_migration_confirm_title)
            message(R.string.login_migration_confirm_text)
            positiveButton(R.string.title_continue) {
                // Continue hands the migration to the presenter.
                presenter.onConfirmMigrationClick()
            }
            negativeButton(R.string.title_cancel) {
                // Cancel only hides the loading overlay and does not notify the presenter.
                toggleLoading(false)
            }
        }
    }

    /**
     * The sign-in variant. It shares its title, message and Continue action with the sign-up
     * variant below and differs only in the cancel callback.
     */
    override fun showDialogExistingAccountLogin(email: String) {
        MaterialDialog(requireActivity()).show {
            title(R.string.alert_import_suggestion_title)
            message(R.string.alert_import_suggestion_message)
            positiveButton(R.string.alert_import_suggestion_positive_button) {
                presenter.onConfirmMigrationClick()
            }
            negativeButton(R.string.alert_import_suggestion_negative_button) {
                presenter.onSignInMigrationCancelClick()
            }
        }
    }

    override fun showDialogExistingAccountSignUp(email: String) {
        MaterialDialog(requireActivity()).show {
            title(R.string.alert_import_suggestion_title)
            message(R.string.alert_import_suggestion_message)
            positiveButton(R.string.alert_import_suggestion_positive_button) {
                presenter.onConfirmMigrationClick()
            }
            negativeButton(R.string.alert_import_suggestion_negative_button) {
                // Cancel reports the sign-up flow to the presenter, whereas the sign-in variant
                // calls onSignInMigrationCancelClick.
                presenter.onSignUpMigrationCancelClick()
            }
        }
    }

    override fun showMigrationFailedDialog(errorResult: ErrorResult) {
        MaterialDialog(requireActivity()).show {
            // Title and message are fixed resources, the same for every errorResult.
            title(R.string.alert_account_already_imported_title)
            message(R.string.alert_account_already_imported_message)
            positiveButton(R.string.title_ok)
        }
    }

    override fun showDialogLoginInstead() {
        // Sends a fixed EmailAlreadyTakenErrorResult to showErrorDialog instead of building a
        // dialog here.
        showErrorDialog(EmailAlreadyTakenErrorResult())
    }

    override fun navigateToMigration() {
        navigateTo(R.id.action_loginEmailPasswordFragment_to_migrationProgressFragment)
    }

    override fun showRemindersPermissionDialog(showDialog: (Activity) -> Unit) {
        // The presenter supplies the dialog logic, and this fragment only provides the current
        // activity to run it on.
        showDialog(requireActivity())
    }

    override fun requestNotificationPermission() {
        // Requests the runtime permission Android needs to post notifications. The result comes
        // back in notificationPermissionLauncher above.
        notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
    }
}
