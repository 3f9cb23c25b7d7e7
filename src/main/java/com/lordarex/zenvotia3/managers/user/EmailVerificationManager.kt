/*
 * Asks the server to send the verification email again and turns the reply into a BaseResult.
 * resendVerificationEmail runs the call on the IO dispatcher, sends responses to processResponse
 * and thrown errors to the inherited processError. Only an unauthorized reply emits on
 * UserLogoutBus. A success, the unprocessable-entity case and other codes just return a result.
 */
package com.lordarex.zenvotia3.managers.user

import com.lordarex.zenvotia3.bus.UserLogoutBus
import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.managers.UnauthorizedError
import com.lordarex.zenvotia3.network.isOk
import com.lordarex.zenvotia3.network.isOkNoContent
import com.lordarex.zenvotia3.network.isUnauthorized
import com.lordarex.zenvotia3.network.isUnprocessableEntity
import com.lordarex.zenvotia3.service.user.UserService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

@Singleton
class EmailVerificationManager @Inject constructor(private val userService: UserService,
                                                   private val userLogoutBus: UserLogoutBus) : BaseManager() {

    suspend fun resendVerificationEmail() : BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = userService.resendVerificationEmail()
                processResponse(response)
            }
            catch(e: Throwable) {
                // Logging is skipped when no Timber tree is planted, so the message is built only
                // when it can be written.
                if (Timber.treeCount > 0) {
                    Timber.e(e, "Resend verification email failed with exception")
                }
                processError(e)
            }
        }
    }

    private suspend fun processResponse(response: Response<ResponseBody>): BaseResult {

        return when {
            response.isOk || response.isOkNoContent ->  {
                if (Timber.treeCount > 0) {
                    Timber.d(null as Throwable?, "Resend verification success")
                }
                SuccessResult()
            }
            // This reply is read as the email already being verified and gets its own result type,
            // so a caller can tell it apart from a generic failure.
            response.isUnprocessableEntity -> {
                if (Timber.treeCount > 0) {
                    Timber.d(null as Throwable?, "Email already verified")
                }
                EmailAlreadyVerifiedError(response.code())
            }
            response.isUnauthorized -> {
                userLogoutBus.emit(Unit)
                UnauthorizedError()
            }
            else -> {
                if (Timber.treeCount > 0) {
                    Timber.d(null as Throwable?, "Unknown error")
                }
                AppErrorResult(code = response.code())
            }
        }
    }

    /**
     * Extends AppErrorResult. A caller that tests `is AppErrorResult` before `is
     * EmailAlreadyVerifiedError` will therefore take the generic branch for it.
     */
    class EmailAlreadyVerifiedError(code: Int): AppErrorResult(code = code)
}
