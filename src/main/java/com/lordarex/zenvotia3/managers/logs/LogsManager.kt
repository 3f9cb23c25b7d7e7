/*
 * Sends an activity log to the backend for the logged-in user and turns the outcome into a result
 * object. logActivityAsync starts logActivity on the manager's own IO scope and returns the Job.
 * logActivity checks login state, sends a default ApiLogActivityRequest through LogsService, and
 * maps the response status or any thrown error to a result. Debug lines are written only when a
 * Timber tree is planted.
 */
package com.lordarex.zenvotia3.managers.logs

import com.google.gson.Gson
import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.managers.UnauthorizedError
import com.lordarex.zenvotia3.network.isOk
import com.lordarex.zenvotia3.network.isOkNoContent
import com.lordarex.zenvotia3.service.logs.LogsService
import com.lordarex.zenvotia3.service.logs.request.ApiLogActivityRequest
import com.lordarex.zenvotia3.storage.user.UserStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LogsManager @Inject constructor(
    private val userStorage: UserStorage,
    private val logsService: LogsService
) : BaseManager() {
    /**
     * Jobs launched here belong to this scope, not to the caller's lifecycle.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val gson = Gson()

    fun logActivityAsync(): Job = coroutineScope.launch { logActivity() }

    suspend fun logActivity(): BaseResult {
        return try {
            if (!userStorage.isLoggedIn()) {
                // Returns before any network call when no user is logged in.
                if(Timber.treeCount > 0) Timber.d("LogActivityError: Unauthorized")
                return UnauthorizedError()
            }

            val apiLog = ApiLogActivityRequest()
            val response = logsService.logActivity(apiLog)

            // An ok status and a no-content status both count as success.
            if (response.isOkNoContent || response.isOk) {
                if(Timber.treeCount > 0) Timber.d("LogActivitySuccess: data=${gson.toJson(apiLog)}")
                SuccessResult()
            } else {
                if(Timber.treeCount > 0) Timber.d("LogActivityError: code=${response.code()}, data=${gson.toJson(apiLog)}")
                AppErrorResult(code = response.code())
            }
        } catch (t: Throwable) {
            if(Timber.treeCount > 0) Timber.d(t, "LogActivityError")
            // Any throwable, including network failures, is passed to processError to build the
            // result.
            processError(t)
        }
    }
}
