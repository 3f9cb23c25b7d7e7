/*
 * Account-security settings screen acting as the view for a presenter. It forwards each user
 * action and sign-in result to the injected presenter and draws whatever state the presenter sends
 * back. onCreate injects dependencies and attaches the presenter before any view exists.
 * onViewCreated then sets up the toolbar and asks the presenter to init and load data. Google
 * linking uses a client built in initSocialLogin, with its result arriving in onActivityResult.
 * Apple linking uses Firebase provider sign-in, and its listeners pass success or failure to the
 * presenter. Deleting the account needs two confirmation dialogs before the presenter is told.
 */
package com.lordarex.zenvotia3.ui.settings.account_security

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentSettingsAccountSecurityBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.getAppleOAuthProvider
import com.lordarex.zenvotia3.utils.launchActivityForResult
import com.lordarex.zenvotia3.utils.visible
import com.google.firebase.auth.FirebaseAuth

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class SettingsAccountSecurityFragment :
    BaseBindingFragment<FragmentSettingsAccountSecurityBinding>(FragmentSettingsAccountSecurityBinding::inflate),
    SettingsAccountSecurityView {
    @Inject
    lateinit var presenter: SettingsAccountSecurityPresenter

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var firebaseAuth: FirebaseAuth

    /**
     * Stays null until the presenter calls initSocialLogin. launchConnectGoogle dereferences it
     * with !!, so that call must come first.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    private var isTablet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before attach, because presenter is a lateinit field that this
        // call fills.
        App.component.inject(this)

        presenter.attach(this)

        // Read from a boolean resource, so the explicit toolbar title below is set only on layouts
        // that flag themselves as tablets.
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    private fun initUi() {
        binding.toolbar.toolbarSettings.setupWithNavController(findNavController())

        if (isTablet) {
            // The safe call skips this when the binding has no toolbarTitle view.
            binding.toolbar.toolbarTitle?.setText(R.string.settings_title_account_security)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once the binding exists, so view methods the presenter calls from init or loadData
        // can reach the views.
        initUi()
        presenter.init()
        presenter.loadData()
    }

    override fun initSocialLogin(googleOptions: GoogleSignInOptions) {
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleOptions)
    }

    override fun launchConnectGoogle() {
        val signInIntent = googleSignInClient!!.signInIntent
        // The result comes back through onActivityResult under REQUEST_GOOGLE_SIGN_IN.
        launchActivityForResult(signInIntent, REQUEST_GOOGLE_SIGN_IN)
    }

    override fun launchConnectApple() {
        // Firebase runs the Apple flow itself, so its outcome arrives through these task listeners
        // and never through onActivityResult.
        firebaseAuth.startActivityForSignInWithProvider(requireActivity(), getAppleOAuthProvider(locale))
            .addOnSuccessListener { result ->
                presenter.onAppleConnectSuccess(result)
            }.addOnFailureListener {
                presenter.onAppleConnectFailed(it)
            }
    }

    override fun showSocialConnectSuccessSnackbar(provider: String) {
    }

    override fun showSocialDisconnectSuccessSnackbar(provider: String) {
    }

    /**
     * A connected provider gets the disabled-looking tint and the Disconnect label, and an
     * unconnected one gets the accent tint and Connect. For example, Apple connected and Google
     * not gives Apple grey Disconnect and Google accent Connect.
     */
    override fun onAccountsLoaded(isAppleConnected: Boolean, isGoogleConnected: Boolean) {
        val buttonDisconnectColor = ContextCompat.getColor(requireContext(), R.color.stepComposerForwardFabDisabledColor)
        val buttonConnectColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)

        binding.toggleConnectApple.backgroundTintList =
            ColorStateList.valueOf(
                if (isAppleConnected) {
                    buttonDisconnectColor
                } else {
                    buttonConnectColor
                },
            )
        binding.toggleConnectGoogle.backgroundTintList =
            ColorStateList.valueOf(
                if (isGoogleConnected) {
                    buttonDisconnectColor
                } else {
                    buttonConnectColor
                },
            )

        binding.toggleConnectApple.setText(if (isAppleConnected) R.string.title_disconnect else R.string.title_connect)
        binding.toggleConnectGoogle.setText(if (isGoogleConnected) R.string.title_disconnect else R.string.title_connect)

        // Both buttons are revealed only here, once their state is known.
        binding.toggleConnectGoogle.visible()
        binding.toggleConnectApple.visible()
    }

    /**
     * First of two confirmations. Its positive button opens only the second dialog and does not
     * delete anything.
     */
    override fun showDeleteAccountConfirmDialog() {
        MaterialDialog(requireActivity())
            .title(R.string.alert_dialog_delete_account_confirm_title)
            .message(R.string.alert_dialog_delete_account_confirm_desc)
            .positiveButton(R.string.alert_dialog_delete_account_confirm_button_delete) {
                showDeleteAccountConfirmDialog2()
            }
            .negativeButton(R.string.title_cancel)
            .onShow {
                // Recolouring happens in onShow because the action buttons exist only once the
                // dialog is shown.
                it.getActionButton(WhichButton.POSITIVE)
                    .updateTextColor(ContextCompat.getColor(it.context, R.color.red))
            }
            .show()
    }

    private fun showDeleteAccountConfirmDialog2() {
        MaterialDialog(requireActivity())
            .title(R.string.alert_dialog_delete_account_confirm2_title)
            .message(R.string.alert_dialog_delete_account_confirm2_message)
            .positiveButton(R.string.alert_dialog_delete_account_confirm2_positive) {
                // Only this second confirmation reaches the presenter.
                presenter.onAccountDeleteConfirmClick()
            }
            .negativeButton(R.string.title_cancel)
            .onShow {
                it.getActionButton(WhichButton.POSITIVE)
                    .updateTextColor(ContextCompat.getColor(it.context, R.color.red))
            }
            .show()
    }

    override fun showResetPasswordSuccessDialog() {
        MaterialDialog(requireActivity())
            .title(R.string.alert_password_reset_sent_title)
            .message(R.string.alert_password_reset_sent_message)
            .positiveButton(R.string.title_ok)
            .show()
    }

    /**
     * Disabling fades all four controls to 0.3 alpha over 300 ms and clears their click listeners,
     * so taps do nothing. Enabling restores full alpha and attaches the listeners again.
     */
    override fun setInputEnabled(isEnabled: Boolean) {
        listOf(
            binding.resetPassword,
            binding.deleteAccount,
            binding.toggleConnectApple,
            binding.toggleConnectGoogle,
        ).forEach {
            it.isEnabled = isEnabled
            it.animate().alpha(if (isEnabled) 1f else 0.3f).setDuration(300).start()

            if (!isEnabled) {
                it.setOnClickListener(null)
            }
        }

        // The listeners must be set again on every enable, because a disable removed them.
        if (isEnabled) {
            binding.toggleConnectGoogle.setOnClickListener { presenter.onToggleGoogleClick() }
            binding.toggleConnectApple.setOnClickListener { presenter.onToggleAppleClick() }
            binding.resetPassword.setOnClickListener { presenter.onPasswordResetClick() }
            binding.deleteAccount.setOnClickListener { presenter.onAccountDeleteClick() }
        }
    }

    override fun showFacebookEmailRequired() {
        MaterialDialog(requireActivity())
            .title(R.string.alert_missing_email_permission_title)
            .message(R.string.alert_missing_email_permission_message)
            .positiveButton(R.string.title_ok)
            .show()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only the Google request code is handled here; any other code falls through to the
        // default handling.
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            // The task is passed on as it is, and the presenter decides whether it succeeded.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            presenter.onGoogleSignInResult(task)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Anything thrown by the revoke call is caught and never rethrown. It is logged only when a
     * Timber tree is planted.
     */
    override fun onGoogleLogoutSuccess() {
        try {
            googleSignInClient?.revokeAccess()
        } catch (e: Throwable) {
            if (Timber.treeCount > 0) {
                Timber.e(e, "Google revoke access error")
            }
        }
    }

    companion object {
        const val REQUEST_GOOGLE_SIGN_IN = 1
    }
}
