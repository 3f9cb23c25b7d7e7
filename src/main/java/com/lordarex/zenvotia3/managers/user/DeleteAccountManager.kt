/*
 * Deletes the signed-in user's account through UserService and turns the HTTP response into a
 * BaseResult. delete runs the call on the IO dispatcher, passes a received response to
 * processDelete and any thrown error to the inherited processError. A success and an unauthorized
 * reply both emit on UserLogoutBus before returning. Listeners therefore see a logout whether or
 * not the server accepted the deletion.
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
import com.lordarex.zenvotia3.service.user.UserService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

@Singleton
class DeleteAccountManager @Inject constructor(private val userService: UserService,
                                               private val userLogoutBus: UserLogoutBus): BaseManager() {

    /**
     * Suspends until the request finishes. The try/catch is the last expression in the withContext
     * block, so whichever branch runs supplies the returned result.
     */
    suspend fun delete() : BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = userService.deleteAccount()
                processDelete(response)
            }
            catch(e: Throwable) {
                if (Timber.treeCount > 0) {
                    Timber.e(e, "Delete Account Failed with network error")
                }
                processError(e)
            }
        }
    }

    private suspend fun processDelete(response: Response<ResponseBody>): BaseResult {
        return when {
            response.isOkNoContent || response.isOk -> {
                userLogoutBus.emit(Unit)
                SuccessResult()
            }
            response.isUnauthorized -> {
                userLogoutBus.emit(Unit)
                UnauthorizedError()
            }
            else -> AppErrorResult(code = response.code())
        }
    }
}
