/*
 * Drives the account-security settings screen: password reset, account deletion, and connecting or
 * disconnecting Google and Apple sign-in. Connection flags are read from UserStorage on IO into
 * two Deferred fields at construction and again after each connect or disconnect. loadData and the
 * refresh steps await them on Main and pass both to the view. Each action disables input, runs its
 * manager call on an IO coroutine, then switches to Main to show the outcome and re-enable input.
 * Connecting takes two steps: the toggle starts a flow in the view, and its outcome returns
 * through onGoogleSignInResult, onAppleConnectSuccess or onAppleConnectFailed.
 */
package com.lordarex.zenvotia3.ui.settings.account_security

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.user.DeleteAccountManager
import com.lordarex.zenvotia3.managers.user.PasswordResetManager
import com.lordarex.zenvotia3.managers.user.SocialLoginManager
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SettingsAccountSecurityPresenter @Inject constructor(
	private val passwordResetManager: PasswordResetManager,
	private val socialLoginManager: SocialLoginManager,
	private val deleteAccountManager: DeleteAccountManager,
	private val userStorage: UserStorage
) : BaseFragmentPresenter<SettingsAccountSecurityView>() {

	/**
	 * Both Deferreds are assigned by the init block, so they exist before anything awaits them;
	 * each refresh replaces them with new ones rather than reusing the old.
	 */
	internal lateinit var isAppleConnected: Deferred<Boolean>
	internal lateinit var isGoogleConnected: Deferred<Boolean>
	/**
	 * Requests email and profile scopes; init() passes these options to the view to set up Google
	 * sign-in.
	 */
	private var googleSignInOptions: GoogleSignInOptions =
		GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
			.requestEmail()
			.requestProfile()
			.build()

	init {
		reloadAccountsData()
	}

	fun init() {
		this.view?.initSocialLogin(googleSignInOptions)
	}

	private fun reloadAccountsData() {
		// Storage is read on IO so the lookup stays off the main thread; callers await the values
		// later.
		isAppleConnected = CoroutineScope(Dispatchers.IO).async { userStorage.isAppleConnected }
		isGoogleConnected = CoroutineScope(Dispatchers.IO).async { userStorage.isGoogleConnected }
	}

	fun loadData() {
		CoroutineScope(Dispatchers.Main).launch {
			this@SettingsAccountSecurityPresenter.view?.onAccountsLoaded(
				isAppleConnected.await(),
				isGoogleConnected.await()
			)
			this@SettingsAccountSecurityPresenter.view?.setInputEnabled(true)
		}
	}

	fun onPasswordResetClick() {
		this@SettingsAccountSecurityPresenter.view?.setInputEnabled(false)
		CoroutineScope(Dispatchers.IO).launch {
			val result = passwordResetManager.resetPassword(userStorage.username)
			// Both branches re-enable input before showing the outcome, so the screen is never
			// left locked after a reset.
			if (result.isSuccess()) {
				withContext(Dispatchers.Main) {
					this@SettingsAccountSecurityPresenter.view?.setInputEnabled(true)
					this@SettingsAccountSecurityPresenter.view?.showResetPasswordSuccessDialog()
				}
			} else {
				withContext(Dispatchers.Main) {
					this@SettingsAccountSecurityPresenter.view?.setInputEnabled(true)
					this@SettingsAccountSecurityPresenter.view?.showErrorDialog(result as ErrorResult)
				}
			}
		}
	}

	fun onAccountDeleteClick() {
		this@SettingsAccountSecurityPresenter.view?.showDeleteAccountConfirmDialog()
	}

	fun onToggleGoogleClick() {
		toggleSocialProvider(isGoogleConnected, "google") {
			this@SettingsAccountSecurityPresenter.view?.launchConnectGoogle()
		}
	}

	fun onToggleAppleClick() {
		toggleSocialProvider(isAppleConnected, "apple") {
			this@SettingsAccountSecurityPresenter.view?.launchConnectApple()
		}
	}

	/**
	 * Disables input, then awaits the current state on IO. A connected provider is disconnected;
	 * otherwise the connect flow starts on Main. In that case input is re-enabled later by the
	 * flow's result callbacks.
	 */
	private fun toggleSocialProvider(
		isConnected: Deferred<Boolean>,
		provider: String,
		launchConnectFlow: () -> Unit
	) {
		this@SettingsAccountSecurityPresenter.view?.setInputEnabled(false)

		CoroutineScope(Dispatchers.IO).launch {
			if (isConnected.await()) {
				disconnectSocialProvider(provider)
			} else { // not connected yet, start the connect flow
				withContext(Dispatchers.Main) {
					launchConnectFlow()
				}
			}
		}
	}

	internal suspend fun disconnectSocialProvider(provider: String) {
		val result = socialLoginManager.disconnectSocialProvider(provider)

		if (!result.isSuccess()) {
			withContext(Dispatchers.Main) {
				this@SettingsAccountSecurityPresenter.view?.showErrorDialog(result as ErrorResult)
			}
		}
		else {
			withContext(Dispatchers.Main) {
				this@SettingsAccountSecurityPresenter.view?.showSocialDisconnectSuccessSnackbar(provider)
			}
		}

		// refresh view
		reloadAccountsData()
		// The Deferreds are recreated only after the disconnect, so the awaited flags reflect
		// storage after the change; await suspends this Main coroutine without blocking the
		// thread.
		withContext(Dispatchers.Main) {
			// Only a Google disconnect calls onGoogleLogoutSuccess; an Apple disconnect goes
			// straight to the refresh.
			if (provider == "google") {
				this@SettingsAccountSecurityPresenter.view?.onGoogleLogoutSuccess()
			}
			this@SettingsAccountSecurityPresenter.view?.onAccountsLoaded(
				isAppleConnected.await(),
				isGoogleConnected.await()
			)
			this@SettingsAccountSecurityPresenter.view?.setInputEnabled(true)
		}
	}

	private suspend fun connectSocialProvider(provider: String, userId: String, email: String? = null) {
		// A missing email is sent as an empty string, so a Google account with a null email is
		// connected with "".
		val result = socialLoginManager.connectSocialProvider(provider, userId, email.orEmpty())

		if (!result.isSuccess()) {
			withContext(Dispatchers.Main) {
				// A failed Google connect also calls onGoogleLogoutSuccess before the error dialog
				// is shown.
				if (provider == "google") {
					this@SettingsAccountSecurityPresenter.view?.onGoogleLogoutSuccess()
				}
				this@SettingsAccountSecurityPresenter.view?.showErrorDialog(result as ErrorResult)
			}
		}
		else {
			withContext(Dispatchers.Main) {
				this@SettingsAccountSecurityPresenter.view?.showSocialConnectSuccessSnackbar(provider)
			}
		}

		// refresh view
		reloadAccountsData()
		withContext(Dispatchers.Main) {
			this@SettingsAccountSecurityPresenter.view?.onAccountsLoaded(
				isAppleConnected.await(),
				isGoogleConnected.await()
			)
			this@SettingsAccountSecurityPresenter.view?.setInputEnabled(true)
		}
	}

	fun onAccountDeleteConfirmClick() {
		this@SettingsAccountSecurityPresenter.view?.setInputEnabled(false)
		CoroutineScope(Dispatchers.IO).launch {
			val result = deleteAccountManager.delete()
			withContext(Dispatchers.Main) {
				// Only failure is handled here; on success input stays disabled and the presenter
				// shows nothing further.
				if (result.isError()) {
					this@SettingsAccountSecurityPresenter.view?.showErrorDialog(result as ErrorResult)
					this@SettingsAccountSecurityPresenter.view?.setInputEnabled(true)
				}
			}
		}
	}

	fun onGoogleSignInResult(task: Task<GoogleSignInAccount>) {
		try {
			// getResult throws ApiException when the sign-in task failed; the catch shows the
			// error and re-enables the input the toggle disabled.
			val account = task.getResult(ApiException::class.java)
			CoroutineScope(Dispatchers.IO).launch {
				connectSocialProvider("google", account.id!!, account.email)
			}
		}
		catch (e: ApiException) {
			this@SettingsAccountSecurityPresenter.view?.showErrorDialog(ErrorResult(e))
			this@SettingsAccountSecurityPresenter.view?.setInputEnabled(true)
		}
	}

	private fun connectApple(email: String, uid: String) {
		CoroutineScope(Dispatchers.IO).launch {
			connectSocialProvider("apple", uid, email)
		}
	}

	fun onAppleConnectSuccess(result: AuthResult?) {
		// Logs only when at least one Timber tree is planted.
		Timber.takeIf { Timber.treeCount > 0 }?.d("Apple connect success")

		if (result != null) {
			// Uses the first provider entry with id apple.com. If the result, user or entry is
			// null, or uid or email is missing, no connect call is made.
			result.user
				?.providerData
				?.filter { it.providerId == "apple.com" }
				?.firstOrNull()
				?.let {
					val email = it.email
					val uid = it.uid
					if (uid != null && email != null) {
						connectApple(email, uid)
					}
				}
		}
	}

	fun onAppleConnectFailed(it: Exception) {
		Timber.takeIf { Timber.treeCount > 0 }?.e(it, "Apple connect failed")
		// Re-enables the input that toggleSocialProvider disabled before the Apple flow started.
		this@SettingsAccountSecurityPresenter.view?.setInputEnabled(true)
	}
}
