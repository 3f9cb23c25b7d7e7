/*
 * Logs the user out on the server and reports the outcome as a BaseResult. logout sends the
 * request on the IO dispatcher and passes the response to processLogout. A thrown error goes to
 * the inherited processError and emits nothing.
 */
package com.lordarex.zenvotia3.managers.user

import com.lordarex.zenvotia3.bus.UserLogoutBus
import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.network.isOk
import com.lordarex.zenvotia3.network.isOkNoContent
import com.lordarex.zenvotia3.network.isUnauthorized
import com.lordarex.zenvotia3.service.user.UserService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

@Singleton
class LogoutManager @Inject constructor(private val userService: UserService,
                                        private val userLogoutBus: UserLogoutBus): BaseManager() {

    suspend fun logout(): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = userService.logout()
                processLogout(response)
            }
            catch(e: Throwable) {
                if (Timber.treeCount > 0) {
                    Timber.e(e, "Logout Failed with network error")
                }
                processError(e)
            }
        }
    }

    private suspend fun processLogout(response: Response<ResponseBody>): BaseResult {
        // Any other response code comes back as an AppErrorResult carrying that code, with no
        // emit.
        return when {
            // An unauthorized response also ends the local session
            response.isOkNoContent || response.isOk || response.isUnauthorized -> {
                // Emits on UserLogoutBus before the result is returned. The unauthorized case
                // reaches the caller as a SuccessResult, not an error.
                userLogoutBus.emit(Unit)
                SuccessResult()
            }
            else -> AppErrorResult(code = response.code())
        }
    }
}
