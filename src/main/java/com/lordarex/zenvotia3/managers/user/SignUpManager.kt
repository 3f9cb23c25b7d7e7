/*
 * Registers a new account, by email and password or by a social provider and uid, and then logs
 * the new user in. Both entry points build a request with the device time zone, run the call on
 * the IO dispatcher and pass the Retrofit response to processSignUp. That method either saves the
 * returned profile through userStorage, together with the records and subscription managers, or
 * turns the status into an error result. The matching login manager runs only after a successful
 * sign-up, and its result becomes the caller's result. Thrown errors go to processError from
 * BaseManager.
 */
package com.lordarex.zenvotia3.managers.user

import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.EmailAlreadyTakenErrorResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.network.isConflict
import com.lordarex.zenvotia3.network.isOkWithBody
import com.lordarex.zenvotia3.service.user.UserService
import com.lordarex.zenvotia3.service.user.request.ApiSignUpRequest
import com.lordarex.zenvotia3.service.user.request.ApiSignUpUser
import com.lordarex.zenvotia3.service.user.request.ApiSocialSignUpRequest
import com.lordarex.zenvotia3.service.user.request.ApiSocialSignUpUser
import com.lordarex.zenvotia3.service.user.response.ApiUserProfileResponse
import com.lordarex.zenvotia3.storage.user.UserStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manager for all registration API calls
 */
@Singleton
class SignUpManager
@Inject constructor(
        networkClient: NetworkClient,
        private val userService: UserService,
        private val userStorage: UserStorage,
        private val loginManager: LoginManager,
        private val socialLoginManager: SocialLoginManager,
        private val recordsManager: RecordsManager,
        private val subscriptionManager: SubscriptionManager
) : BaseManager() {

    // Read once at construction and passed as the first argument of both sign-up calls.
    private val clientAuthHeader = networkClient.clientAuth

    suspend fun signUp(email: String, password: String, firstName: String? = null, lastName: String? = null, subscribeToNewsletter: Boolean = false) : BaseResult {
        // The default zone's ID, such as Europe/Berlin, is sent with the new account.
        val timeZone = TimeZone.getDefault()
        val timeZoneId = timeZone.id
        val signUpUser = ApiSignUpUser(email, password, firstName, lastName, timeZoneId, subscribeToNewsletter)
        val signUpRequest = ApiSignUpRequest(signUpUser)

        return withContext(Dispatchers.IO) {
            try {
                val response = userService.signUp(clientAuthHeader, signUpRequest)
                val signUpResult = processSignUp(response)
                // A conflict or server error ends here without a login attempt. On success, the
                // login result is returned instead, so a failed login after a good sign-up reports
                // the login's failure.
                if (!signUpResult.isSuccess())
                    return@withContext signUpResult
                loginManager.login(email, password)
            } catch (e: Throwable) {
                // The check skips building the log message when no tree is planted.
                if (Timber.treeCount > 0) Timber.e(e, "SignUp Failed with network error")
                processError(e)
            }
        }
    }

    suspend fun signUpSocial(provider: String, uid: String, email: String, firstName: String, lastName: String) : BaseResult {
        val timeZone = TimeZone.getDefault()
        val timeZoneId = timeZone.id
        val signUpUser = ApiSocialSignUpUser(email, uid, provider, firstName, lastName, timeZoneId)
        val signUpRequest = ApiSocialSignUpRequest(signUpUser)

        return withContext(Dispatchers.IO) {
            try {
                val response = userService.signUpSocial(clientAuthHeader, signUpRequest)
                val signUpResult = processSignUp(response)
                if (!signUpResult.isSuccess())
                    return@withContext signUpResult
                // Logs in with the same provider and uid just registered.
                socialLoginManager.login(provider, uid)
            } catch (e: Throwable) {
                if (Timber.treeCount > 0) Timber.e(e, "SignUp Failed with network error")
                processError(e)
            }
        }
    }

    // Reading errorBody().string() can throw IOException, and both callers catch it in their
    // Throwable handler.
    @Throws(IOException::class)
    private suspend fun processSignUp(response: Response<ApiUserProfileResponse>): BaseResult {
        return when {
            response.isOkWithBody -> {
                // The non-null assertion relies on this branch being taken only for an OK response
                // with a body.
                val body = response.body()!!
                val profileData = body.userData
                userStorage.updateFromResponseData(profileData, recordsManager, subscriptionManager)
                if (Timber.treeCount > 0) Timber.d("SignUp success")
                SuccessResult()
            }
            // A conflict status is read as the email already having an account, and the HTTP code
            // is kept.
            response.isConflict -> {
                EmailAlreadyTakenErrorResult(code = response.code())
            }
            else -> {
                val body = response.errorBody()
                // The error body can be read only once, so it is consumed here just for logging.
                if (Timber.treeCount > 0) Timber.e("SignUp Failed with server error: ${body?.string()}")
                AppErrorResult(code = response.code())
            }
        }
    }
}
