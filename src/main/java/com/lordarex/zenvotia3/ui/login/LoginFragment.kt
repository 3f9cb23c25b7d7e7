/*
 * Sign-in and sign-up screen that acts as the view for LoginPresenter: clicks go to the presenter,
 * and the presenter calls back through the LoginView methods to show dialogs, toggle loading,
 * start provider flows or navigate. The mode flag presenter.isSignUp decides which of the two
 * button containers is shown and which one loading hides. onCreate injects fields and sets the
 * mode from the navigation arguments before onViewCreated builds the UI and calls presenter.init.
 * Google sign-in needs initSocialLogin before startGoogleSignInFlow, and its result returns
 * through onActivityResult; Apple sign-in runs through FirebaseAuth task listeners.
 */
package com.lordarex.zenvotia3.ui.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.components.privacy_consent.PrivacyConsentBottomSheet
import com.lordarex.zenvotia3.utils.getAppleOAuthProviderSignUp
import com.lordarex.zenvotia3.utils.getDisclaimerText
import com.lordarex.zenvotia3.utils.getTextColor
import com.lordarex.zenvotia3.utils.hideKeyboard
import com.lordarex.zenvotia3.utils.installMovementMethodColorInt
import com.lordarex.zenvotia3.utils.isT
import com.lordarex.zenvotia3.utils.isValidEmail
import com.lordarex.zenvotia3.utils.launchActivityForResult
import com.lordarex.zenvotia3.utils.longToast
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.databinding.FragmentLoginBinding
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class LoginFragment : BaseBindingFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate), LoginView {

    /**
     * Set by App.component.inject in onCreate, so no lifecycle method before that may touch the
     * presenter.
     */
    @Inject lateinit var presenter: LoginPresenter
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var firebaseAuth: FirebaseAuth
    /**
     * Passed to getAppleOAuthProviderSignUp when the Apple flow starts.
     */
    @Inject lateinit var locale: Locale

    /**
     * Read once, in onCreate, where presenter.initMode turns it into the starting mode.
     */
    private val args by navArgs<LoginFragmentArgs>()

    /**
     * Stays null until the presenter calls initSocialLogin; startGoogleSignInFlow force-unwraps
     * it, so an earlier call throws a NullPointerException.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    companion object {
        /**
         * Matched in onActivityResult to tell the Google result apart; any other request code is
         * passed to super.
         */
        const val REQUEST_GOOGLE_SIGN_IN = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the presenter is an injected field. The mode is set
        // here, before onViewCreated, so initUi can read presenter.isSignUp.
        App.component.inject(this)
        presenter.attach(this)
        presenter.initMode(args)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The UI is set up before presenter.init so that listeners and texts are in place before
        // the presenter starts calling back into the view.
        initUi()
        presenter.init()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen from the back stack logs the screen
        // view again.
        analyticsManager.logScreenView(AnalyticsManager.Screen.AUTHENTICATION)
    }

    private fun initUi() {
        // Applies to the shared elements named in navigateToEmailPasswordPrompt (header,
        // description and button container) when moving to and back from the email/password
        // screen.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.change_bounds)
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.change_bounds)

        val mode = presenter.isSignUp
        // The first layout is drawn without animation; later mode switches arrive through
        // setIsSignUp and animate.
        setSignUpUi(mode, false)

        binding.arrowBack.setOnClickListener { navigateUp() }

        // Both containers share one handler; the presenter works out sign-up versus sign-in from
        // its own state, not from which button was tapped.
        listOf(binding.signupButtons.loginEmailPassword, binding.loginButtons.loginEmailPassword)
            .forEach { button ->
                button.setOnClickListener { presenter.onLoginClick() }
            }

        listOf(binding.signupButtons.loginGoogle, binding.loginButtons.loginGoogle)
            .forEach { button ->
                button.setOnClickListener {
                    // Ignore clicks once navigation has already left this screen
                    if (findNavController().currentDestination?.label == "LoginFragment") {
                        // The presenter is called from the consent sheet's callback, not directly
                        // on click.
                        PrivacyConsentBottomSheet.show(requireActivity()) {
                            presenter.onGoogleSignInClick()
                        }
                    }
                }
            }

        // Only the sign-in container has a Facebook button, and its flow ends in
        // startFacebookLoginFlow, which shows a dialog instead of a Facebook login.
        binding.loginButtons.loginFacebook.setOnClickListener {
            presenter.onFacebookLoginClick()
        }

        listOf(binding.signupButtons.loginApple, binding.loginButtons.loginApple)
            .forEach { button ->
                button.setOnClickListener {
                    // Unlike the Google buttons, these clicks are not filtered by the current
                    // destination label.
                    PrivacyConsentBottomSheet.show(requireActivity()) {
                        presenter.onAppleSignInClick()
                    }
                }
            }

        binding.signupSigninToggle.setOnClickListener {
            presenter.onToggleSignUpSignInClick()
        }

        binding.disclaimer.setLinksClickable(true)
        // Links take the disclaimer's own text colour instead of a separate link colour.
        binding.disclaimer.setLinkTextColor(binding.disclaimer.getTextColor())
        binding.disclaimer.installMovementMethodColorInt(requireActivity(), ContextCompat.getColor(binding.root.context, R.color.windowBackground))
        binding.disclaimer.text = getDisclaimerText()
    }

    override fun setIsSignUp(isSignUp: Boolean) {
        // Called by the presenter after a mode toggle, so the switch between containers is
        // animated.
        setSignUpUi(isSignUp, true)
    }

    /**
     * Only the texts of the container that becomes visible are updated; the hidden one keeps its
     * old texts until its mode is shown again.
     */
    private fun setSignUpUi(isSignUp: Boolean, animate: Boolean = false) {
        if (animate) {
            TransitionManager.beginDelayedTransition(binding.root)
        }

        if (isSignUp) {
            binding.headerText.setText(R.string.title_sign_up)
            binding.headerDesc.setText(R.string.fragment_login_sign_up_desc)
            binding.signupSigninToggle.setText(R.string.fragment_login_already_have_account)
            binding.signupButtons.loginApple.setText(R.string.fragment_login_apple_signup)
            binding.signupButtons.loginGoogle.setText(R.string.fragment_login_google_signup)
        } else {
            binding.headerText.setText(R.string.title_sign_in)
            binding.headerDesc.setText(R.string.fragment_login_sign_in_desc)
            binding.signupSigninToggle.setText(R.string.fragment_login_need_new_account)
            binding.loginButtons.loginApple.setText(R.string.fragment_login_apple_signin)
            binding.loginButtons.loginFacebook.setText(R.string.fragment_login_facebook_signin)
            binding.loginButtons.loginGoogle.setText(R.string.fragment_login_google_signin)
        }

        // Exactly one of the two button containers is visible after each call.
        binding.signupButtons.root.setVisible(isSignUp)
        binding.loginButtons.root.setVisible(!isSignUp)
    }

    override fun showToast(msg: String) {
        requireActivity().longToast(msg)
    }

    /**
     * The analytics manager is given the activity before leaving; a new account goes on to
     * completing its profile, while an existing one goes straight to the dashboard.
     */
    override fun navigateSuccess(isSignUp: Boolean) {
        requireActivity().also { activity ->
            analyticsManager.initActivity(activity)
            if (isSignUp) {
                navigateTo(R.id.action_loginFragment_to_loginCompleteProfileFragment)
            } else {
                navigateTo(R.id.action_loginFragment_to_dashboardFragment)
            }
        }
    }

    override fun initSocialLogin(googleOptions: GoogleSignInOptions) {
        // Created with the activity and the options the presenter supplies; kept for
        // startGoogleSignInFlow.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleOptions)
    }

    override fun startGoogleSignInFlow() {
        val intent = googleSignInClient!!.signInIntent
        launchActivityForResult(intent, REQUEST_GOOGLE_SIGN_IN)
    }

    /**
     * resultCode is not checked; the presenter receives the task even when the user cancelled and
     * decides from it what happened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            presenter.onGoogleSignInResult(task)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun startAppleSignInFlow() {
        // Firebase opens the provider's sign-in activity itself, so no request code or
        // onActivityResult handling is involved; the outcome arrives only through the two
        // listeners.
        firebaseAuth
            .startActivityForSignInWithProvider(
                requireActivity(),
                getAppleOAuthProviderSignUp(locale)
            )
            .addOnSuccessListener { result ->
                presenter.onAppleLoginSuccess(result)
            }
            .addOnFailureListener { error ->
                presenter.onAppleLoginFailed(error)
            }
    }

    override fun startFacebookLoginFlow() {
        // The positive button leads to the password-reset path; the negative button only dismisses
        // the dialog.
        MaterialDialog(requireActivity())
            .title(R.string.alert_fb_removed_title)
            .message(R.string.alert_fb_removed_message)
            .positiveButton(R.string.reset_password) {
                presenter.onResetPasswordClick()
            }
            .negativeButton(R.string.alert_fb_removed_alternate_button)
            .show()
    }

    override fun showRequestForgotPasswordEmailDialog() {
        MaterialDialog(requireActivity()).show {
            title(R.string.alert_title_forgot_password)
            message(R.string.alert_forgot_password_message)
            // With waitForPositiveButton false, the callback runs on every text change, so OK is
            // enabled only while the current text passes isValidEmail; an empty field is never
            // accepted because allowEmpty is false.
            input(
                hintRes = R.string.title_email,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                waitForPositiveButton = false,
                allowEmpty = false
            ) { dialog, text ->
                val valid = text.toString().isValidEmail()
                dialog.setActionButtonEnabled(WhichButton.POSITIVE, valid)
            }
            positiveButton(R.string.title_ok) {
                // The text is read from the field directly because the input callback does not
                // deliver it on the positive button.
                val email = it.getInputField().text.toString()
                presenter.onForgotPasswordEmailConfirm(email)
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

    override fun navigateToEmailPasswordPrompt(isSignUp: Boolean) {
        // The container passed as the "other" shared element is the one currently visible for the
        // given mode.
        val signUpContainer = if (isSignUp) {
            binding.signupButtons.root
        } else {
            binding.loginButtons.root
        }
        val extras = FragmentNavigatorExtras(
            binding.headerText to "loginHeader",
            binding.headerDesc to "loginDesc",
            signUpContainer to "other"
        )
        // Navigation throws when the current destination has no such action, such as after a
        // second quick tap; the failure is logged only when a Timber tree is planted and is
        // otherwise ignored.
        try {
            findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToLoginEmailPasswordFragment(isSignUp), extras)
        } catch (e: Throwable) {
            if (Timber.treeCount > 0) {
                Timber.e(e, "Could not navigate to login fragment")
            }
        }
    }

    override fun showEmailRequired() {
        MaterialDialog(requireActivity()).show {
            title(R.string.alert_missing_email_permission_title)
            message(R.string.alert_missing_email_permission_message)
            positiveButton(R.string.title_ok)
        }
    }

    /**
     * The container is chosen from presenter.isSignUp at call time, so the mode must not change
     * between turning loading on and turning it off, or the wrong container is restored.
     */
    override fun toggleLoading(isLoading: Boolean) {
        TransitionManager.beginDelayedTransition(binding.root)
        val visibleContainer = if (presenter.isSignUp) {
            binding.signupButtons.root
        } else {
            binding.loginButtons.root
        }
        visibleContainer.setVisible(!isLoading)
        // While loading, the overlay replaces the buttons and the mode toggle, so no second
        // request or mode change can be started.
        binding.loadingOverlay.setVisible(isLoading)
        binding.signupSigninToggle.setVisible(!isLoading)
        if (isLoading) {
            hideKeyboard()
        }
    }

    /**
     * On cancel, the provider, uid, email and names go back to the presenter so it can carry on
     * with the sign-up; the sign-in variant only reports the decline.
     */
    override fun showDialogExistingAccountSignUp(provider: String, uid: String, email: String, firstName: String?, lastName: String?) {
        MaterialDialog(requireActivity())
            .title(R.string.alert_import_suggestion_title)
            .message(R.string.alert_import_suggestion_message)
            .positiveButton(R.string.alert_import_suggestion_positive_button) {
                // Confirming hands only the provider and uid to the presenter, which starts the
                // migration.
                presenter.onConfirmMigrationClick(provider, uid)
            }
            .negativeButton(R.string.alert_import_suggestion_negative_button) {
                presenter.onSignUpMigrationCancelClick(provider, uid, email, firstName, lastName)
            }
            .show()
    }

    /**
     * Same dialog texts as the sign-up variant; only the negative action differs.
     */
    override fun showDialogExistingAccountSignIn(provider: String, uid: String) {
        MaterialDialog(requireActivity())
            .title(R.string.alert_import_suggestion_title)
            .message(R.string.alert_import_suggestion_message)
            .positiveButton(R.string.alert_import_suggestion_positive_button) {
                presenter.onConfirmMigrationClick(provider, uid)
            }
            .negativeButton(R.string.alert_import_suggestion_negative_button) {
                presenter.onSignInMigrationDeclined()
            }
            .show()
    }

    override fun showMigrationFailedDialog(errorResult: ErrorResult) {
        MaterialDialog(requireActivity())
            .title(R.string.alert_account_already_imported_title)
            .message(R.string.alert_account_already_imported_message)
            .positiveButton(R.string.title_ok)
            .show()
    }

    /**
     * Reached after the user confirms a migration in one of the existing-account dialogs.
     */
    override fun navigateToMigration() {
        navigateTo(R.id.action_loginFragment_to_migrationProgressFragment)
    }

    override fun showDialogSocialAccountNotRegistered() {
        MaterialDialog(requireActivity())
            .title(R.string.alert_social_account_not_found_title)
            .message(R.string.alert_social_account_not_found_message)
            .positiveButton(R.string.title_yes) {
                // Yes switches modes through the same presenter call as the toggle button, so the
                // screen animates over to the other mode.
                presenter.onToggleSignUpSignInClick()
            }
            .negativeButton(R.string.title_cancel)
            .show()
    }

    override fun showRemindersPermissionDialog(showDialog: (Activity) -> Unit) {
        // The presenter supplies the dialog logic; the fragment only supplies its activity.
        showDialog(requireActivity())
    }

    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * created, as the Activity Result API requires; the grant result is ignored and reminders are
     * rescheduled either way.
     */
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
        presenter.rescheduleRemindersIfEnabled()
    }

    override fun requestNotificationPermission() {
        // When isT is false nothing is requested, and rescheduleRemindersIfEnabled is not called
        // from here.
        if (isT()) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

}
