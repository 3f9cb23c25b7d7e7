/*
 * Asks the server to reset the password for an email and turns the outcome into a BaseResult.
 * resetPassword runs the call on the IO dispatcher with the client auth header.
 * processPasswordReset then maps the response status to success, invalid email, unauthorized or an
 * app error that carries the code. Any throwable from the call is logged and handed to
 * processError instead.
 */
package com.lordarex.zenvotia3.managers.user

import com.lordarex.zenvotia3.bus.UserLogoutBus
import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.managers.UnauthorizedError
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.network.isOk
import com.lordarex.zenvotia3.network.isOkNoContent
import com.lordarex.zenvotia3.network.isUnauthorized
import com.lordarex.zenvotia3.network.isUnprocessableEntity
import com.lordarex.zenvotia3.service.user.UserService
import com.lordarex.zenvotia3.service.user.request.ApiPasswordResetRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

@Singleton
class PasswordResetManager @Inject constructor(
    private val userService: UserService,
    private val userLogoutBus: UserLogoutBus,
    networkClient: NetworkClient
) : BaseManager() {

    /**
     * Read once at construction, so every reset call reuses this header value.
     */
    private val clientAuthHeader = networkClient.clientAuth

    /**
     * Returned for a 422 reply, meaning the server rejected the email.
     */
    class InvalidEmailErrorResult : ErrorResult()

    /**
     * Resets the password on server.
     */
    suspend fun resetPassword(
        email: String
    ): BaseResult {
        val request = ApiPasswordResetRequest(email)
        return withContext(Dispatchers.IO) {
            try {
                processPasswordReset(userService.resetPassword(clientAuthHeader, request))
            } catch (t: Throwable) {
                // Logging is skipped when no Timber tree is planted.
                if (Timber.treeCount > 0) {
                    Timber.e(t, "Password reset failed with network error")
                }
                processError(t)
            }
        }
    }

    private suspend fun processPasswordReset(response: Response<ResponseBody>): BaseResult =
        when {
            response.isOkNoContent || response.isOk -> SuccessResult()
            response.isUnprocessableEntity -> InvalidEmailErrorResult()
            response.isUnauthorized -> {
                // The logout signal is emitted before returning, so bus listeners can react to the
                // rejected session.
                userLogoutBus.emit(Unit)
                UnauthorizedError()
            }
            else -> AppErrorResult(code = response.code())
        }

}
