/*
 * Open ErrorResult subtype for application-level failures, optionally carrying a throwable and
 * code.
 */
package com.lordarex.zenvotia3.managers

open class AppErrorResult(
    ex: Throwable? = null,
    code: Int? = null
) : ErrorResult(ex, code)
