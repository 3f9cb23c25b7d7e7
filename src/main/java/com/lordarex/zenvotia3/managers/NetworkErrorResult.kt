/*
 * Open error result that processError uses for timeout and server exceptions.
 */
package com.lordarex.zenvotia3.managers

open class NetworkErrorResult(
    ex: Throwable? = null,
    code: Int? = null
) : ErrorResult(ex, code)
