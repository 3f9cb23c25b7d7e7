// Stand-in for Firebase Auth (sign-in service, not rebuilt): only the provider flow the app calls
// (startActivityForSignInWithProvider, for Apple). Instead of the provider's web page it shows a plain form over the
// activity; the account the person (or a test) enters there is handed to the app, a cancel fails the task.
package com.google.firebase.auth

import android.app.Activity
import android.app.AlertDialog
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import standin.SignInForm

class FirebaseAuth private constructor() {

    fun startActivityForSignInWithProvider(activity: Activity, provider: FederatedAuthProvider): Task<AuthResult> {
        val source = TaskCompletionSource<AuthResult>()
        val form = SignInForm(activity)
        AlertDialog.Builder(activity)
            .setTitle("Sign in with ${provider.providerId}")
            .setView(form.view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val email = form.email.text.toString().trim()
                if (email.isEmpty()) {
                    source.setException(FirebaseAuthException("ERROR_INVALID_EMAIL", "No account was entered"))
                } else {
                    val info = UserInfo(provider.providerId, SignInForm.uid(provider.providerId, email), email,
                        form.name.text.toString().trim().ifEmpty { null })
                    val user = FirebaseUser(info.uid, listOf(info))
                    source.setResult(AuthResult(user))
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                source.setException(FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED", "The sign-in was cancelled"))
            }
            .setCancelable(false)
            .show()
        return source.task
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class AuthResult(val user: FirebaseUser?)

class FirebaseUser(val uid: String, val providerData: List<UserInfo>)

class UserInfo(val providerId: String, val uid: String, val email: String?, val displayName: String?)

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

open class FederatedAuthProvider(val providerId: String)

/** A provider (e.g. "apple.com") with the scopes and custom parameters the app asks for. */
class OAuthProvider private constructor(providerId: String, val scopes: List<String>, val customParameters: Map<String, String>) :
    FederatedAuthProvider(providerId) {

    class Builder internal constructor(private val providerId: String) {
        private var scopes: List<String> = emptyList()
        private val parameters = mutableMapOf<String, String>()

        fun setScopes(scopes: List<String>) = apply { this.scopes = scopes }

        fun addCustomParameter(key: String, value: String) = apply { parameters[key] = value }

        fun build() = OAuthProvider(providerId, scopes, parameters.toMap())
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}
