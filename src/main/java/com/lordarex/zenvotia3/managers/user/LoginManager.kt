/*
 * Signs a user in with a username and password, saves the returned access token, then loads the
 * profile. login builds the request and sends it with the client auth header on the IO dispatcher.
 * It passes the response to processLogin, which writes the token into UserStorage on success. Only
 * after a successful processLogin does it call UserProfileManager.getProfile, and that call's
 * result becomes the login result; any login failure is returned as it is.
 */
package com.lordarex.zenvotia3.managers.user

import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.network.isOkWithBody
import com.lordarex.zenvotia3.network.isUnauthorized
import com.lordarex.zenvotia3.service.user.UserService
import com.lordarex.zenvotia3.service.user.request.ApiLoginRequest
import com.lordarex.zenvotia3.service.user.response.ApiLoginResponse
import com.lordarex.zenvotia3.storage.user.UserStorage

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

import timber.log.Timber

@Singleton
class LoginManager @Inject constructor(private val userService: UserService,
                                       private val userStorage: UserStorage,
                                       private val userProfileManager: UserProfileManager,
                                       networkClient: NetworkClient): BaseManager() {

    /**
     * Read once when the singleton is built, so later changes to networkClient.clientAuth are not
     * picked up.
     */
    private val clientAuthHeader = networkClient.clientAuth

    suspend fun login(username: String, password: String): BaseResult {
        val request = ApiLoginRequest(username, password)
        return withContext(Dispatchers.IO) {
            try {
                val response = userService.login(clientAuthHeader, request)
                processLogin(response).let { loginResult ->
                    if (loginResult.isSuccess()) {
                        // The token is already stored at this point. A failed profile load
                        // therefore leaves the token saved while the caller gets the profile
                        // error.
                        userProfileManager.getProfile()
                    }
                    else {
                        loginResult
                    }
                }
            }
            catch(e: Throwable) {
                if (Timber.treeCount > 0) {
                    Timber.e(e, "Login Failed with network error")
                }
                processError(e)
            }
        }
    }

    @Throws(IOException::class)
    private suspend fun processLogin(response: Response<ApiLoginResponse>): BaseResult {
        return when {
            response.isOkWithBody -> {
                response.body()!!.let { userStorage.accessToken = it.token }
                SuccessResult()
            }
            response.isUnauthorized -> {
                InvalidCredentialsErrorResult()
            }
            else -> {
                // The error body is only read inside the logging guard, so it stays unread when no
                // tree is planted.
                val errorBody = response.errorBody()
                if (Timber.treeCount > 0) {
                    Timber.e(null as Throwable?, "Login Failed with server error: ${errorBody?.string()}")
                }
                AppErrorResult(code = response.code())
            }
        }
    }

    /**
     * Extends ErrorResult rather than AppErrorResult, so it carries no HTTP code.
     */
    class InvalidCredentialsErrorResult: ErrorResult()
}
