// Stand-in for Google Sign-In (sign-in service, not rebuilt; the served play-services-auth needs Google Play services,
// which this host lacks): the client's sign-in intent opens SignInActivity, a plain form where the person (or a test)
// enters the account; the app is handed that account, and a cancel gives ApiException as the real one does.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import standin.SignInForm

object GoogleSignIn {

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(SignInActivity.EXTRA_EMAIL)?.trim()
        if (email.isNullOrEmpty()) {
            return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        }
        val name = data.getStringExtra(SignInActivity.EXTRA_NAME)?.trim()?.ifEmpty { null }
        val words = name?.split(" ")
        return Tasks.forResult(
            GoogleSignInAccount(SignInForm.uid("google.com", email), email, words?.first(), words?.drop(1)?.lastOrNull())
        )
    }
}

class GoogleSignInClient(private val context: Context, val options: GoogleSignInOptions) {

    val signInIntent: Intent
        get() = Intent(context, SignInActivity::class.java)

    /** No grant is held anywhere but in the app, so revoking completes at once. */
    fun revokeAccess(): Task<Void?> = Tasks.forResult(null)
}

class GoogleSignInAccount(val id: String?, val email: String?, val givenName: String?, val familyName: String?)

class GoogleSignInOptions private constructor(val requestsEmail: Boolean, val requestsProfile: Boolean) {

    class Builder(options: GoogleSignInOptions) {
        private var email = options.requestsEmail
        private var profile = options.requestsProfile

        fun requestEmail() = apply { email = true }

        fun requestProfile() = apply { profile = true }

        fun build() = GoogleSignInOptions(email, profile)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(false, false)
    }
}
