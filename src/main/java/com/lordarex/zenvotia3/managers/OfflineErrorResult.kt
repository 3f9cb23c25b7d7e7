/*
 * Open error result that processError returns for offline exceptions.
 */
package com.lordarex.zenvotia3.managers

open class OfflineErrorResult(
    ex: Throwable? = null,
    code: Int? = null
) : ErrorResult(ex, code)
