/*
 * Final AppErrorResult variant for an email already taken, passing throwable and code up.
 */
package com.lordarex.zenvotia3.managers

class EmailAlreadyTakenErrorResult(
    ex: Throwable? = null,
    code: Int? = null
) : AppErrorResult(ex, code)
