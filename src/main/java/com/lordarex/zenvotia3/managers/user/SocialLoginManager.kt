/*
 * Signs a user in through a social provider, links or unlinks a provider on the current account,
 * and keeps the per-provider connected flags in user storage in step with the server. Each public
 * call switches to the IO dispatcher, sends one request through the user service, maps the HTTP
 * response to a result object, and changes storage only when that result is a success. Login also
 * stores the returned access token and then returns the profile fetch's result. Anything thrown
 * along the way is turned into a result by processError.
 */
package com.lordarex.zenvotia3.managers.user

import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.network.isConflict
import com.lordarex.zenvotia3.network.isOk
import com.lordarex.zenvotia3.network.isOkNoContent
import com.lordarex.zenvotia3.network.isOkWithBody
import com.lordarex.zenvotia3.network.isUnauthorized
import com.lordarex.zenvotia3.service.user.UserService
import com.lordarex.zenvotia3.service.user.request.ApiConnectSocialProviderRequest
import com.lordarex.zenvotia3.service.user.request.ApiDisconnectSocialProviderRequest
import com.lordarex.zenvotia3.service.user.request.ApiLoginSocialRequest
import com.lordarex.zenvotia3.service.user.response.ApiLoginResponse
import com.lordarex.zenvotia3.storage.user.UserStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SocialLoginManager @Inject constructor(
        private val userService: UserService,
        private val userStorage: UserStorage,
        private val userProfileManager: UserProfileManager,
        private val locale: Locale,
        networkClient: NetworkClient
) : BaseManager() {
    companion object {
        const val SOCIAL_FACEBOOK = "facebook"
        const val SOCIAL_APPLE = "apple"
        const val SOCIAL_GOOGLE = "google"
    }

    /**
     * Read once at construction and sent only with the social login request.
     */
    private val clientAuthHeader: String = networkClient.clientAuth

    /**
     * Returned when the login endpoint answers unauthorized, so callers can offer sign-up instead
     * of treating it as a generic failure.
     */
    class AccountNotRegisteredErrorResult : ErrorResult()
    /**
     * provider carries the capitalized name, e.g. "google" arrives as "Google".
     */
    class AccountAlreadyConnectedErrorResult(val provider: String) : ErrorResult()

    suspend fun login(provider: String, socialId: String): BaseResult = withContext(Dispatchers.IO) {
        val request = ApiLoginSocialRequest(socialId, provider)
        try {
            // processSocialLogin stores the access token before returning success, so getProfile
            // below runs with the new token already saved.
            val success = processSocialLogin(userService.loginSocial(clientAuthHeader, request))
            if (success.isSuccess()) {
                setSocialProviderConnected(provider, true)
                // The profile result replaces the login result, so a failed profile fetch after a
                // good login is what the caller sees.
                return@withContext userProfileManager.getProfile()
            } else {
                if (success is AccountNotRegisteredErrorResult) {
                    // Building and logging the message is skipped when no logging tree is planted.
                    if (Timber.treeCount > 0) {
                        Timber.d(null as Throwable?, "Account does not exist, sign-up instead")
                    }
                }
                return@withContext success
            }
        } catch (t: Throwable) {
            return@withContext processError(t)
        }
    }

    /**
     * Only the three provider constants are accepted; any other string throws. Callers reach this
     * after the server already answered, inside their try blocks, so that throw becomes
     * processError's result.
     */
    private suspend fun setSocialProviderConnected(provider: String, isConnected: Boolean) {
        when (provider) {
            SOCIAL_FACEBOOK -> userStorage.isFacebookConnected = isConnected
            SOCIAL_APPLE -> userStorage.isAppleConnected = isConnected
            SOCIAL_GOOGLE -> userStorage.isGoogleConnected = isConnected
            else -> throw RuntimeException("Unsupported social provider")
        }
    }

    suspend fun connectSocialProvider(provider: String, socialId: String, email: String): BaseResult = withContext(Dispatchers.IO) {
        val request = ApiConnectSocialProviderRequest(provider, socialId, email)
        try {
            // Storage is flagged connected only after the server reports success.
            val success = processConnectSocialProvider(provider, userService.connectSocialProvider(request))
            if (success.isSuccess()) {
                setSocialProviderConnected(provider, true)
            }
            return@withContext success
        } catch (t: Throwable) {
            return@withContext processError(t)
        }
    }

    suspend private fun processConnectSocialProvider(provider: String, response: Response<ResponseBody>): BaseResult {
        // Both 200 and 204 count as success; a conflict means the provider is already linked, and
        // every other status becomes AppErrorResult.
        return when {
            // OK
            response.isOk ->
                SuccessResult()
            // No Content
            response.isOkNoContent ->
                SuccessResult()
            // Conflict
            response.isConflict ->
                AccountAlreadyConnectedErrorResult(provider.capitalize(locale))
            // Error
            else ->
                AppErrorResult()
        }
    }

    suspend fun disconnectSocialProvider(provider: String): BaseResult = withContext(Dispatchers.IO) {
        val request = ApiDisconnectSocialProviderRequest(provider)
        try {
            val success = processDisconnectSocialProvider(userService.disconnectSocialProvider(request))
            if (success.isSuccess()) {
                setSocialProviderConnected(provider, false)
            }
            return@withContext success
        } catch (t: Throwable) {
            return@withContext processError(t)
        }
    }

    private suspend fun processDisconnectSocialProvider(response: Response<ResponseBody>): BaseResult {
        // Unlike connecting, no status gets its own result here; anything but 200 or 204 is an
        // AppErrorResult.
        return if (response.isOk || response.isOkNoContent) {
            SuccessResult()
        } else {
            AppErrorResult()
        }
    }

    @Throws(IOException::class)
    private suspend fun processSocialLogin(response: Response<ApiLoginResponse>): BaseResult {
        val success: BaseResult
        if (response.isOkWithBody) {
            success = SuccessResult()
            // isOkWithBody was checked above, so the body is present here.
            val data = response.body()!!
            userStorage.accessToken = data.token
        } else if (response.isUnauthorized) {
            success = AccountNotRegisteredErrorResult()
        } else {
            val errorStr = response.errorBody()
            if (Timber.treeCount > 0) {
                // The error body is read only when a tree is planted, so without logging it stays
                // unread.
                Timber.e(null as Throwable?, "Login Failed with server error: ${errorStr?.string()}")
            }
            success = AppErrorResult()
        }
        return success
    }
}
