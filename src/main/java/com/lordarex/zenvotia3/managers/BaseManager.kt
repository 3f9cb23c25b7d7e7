/*
 * Maps a caught exception to an error result for subclassing managers.
 */
package com.lordarex.zenvotia3.managers

import com.lordarex.zenvotia3.network.isOfflineException
import com.lordarex.zenvotia3.network.isServerException
import com.lordarex.zenvotia3.network.isTimeoutException

abstract class BaseManager {

    fun processError(ex: Throwable): BaseResult =
        when {
            // Offline is tested first, so it wins over the timeout and server checks; anything
            // else becomes AppErrorResult.
            ex.isOfflineException -> OfflineErrorResult(ex)
            ex.isTimeoutException || ex.isServerException -> NetworkErrorResult(ex)
            else -> AppErrorResult(ex)
        }
}
