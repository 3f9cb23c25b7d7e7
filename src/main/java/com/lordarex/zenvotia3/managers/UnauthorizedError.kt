/*
 * AppErrorResult fixed to code 401 with no throwable attached.
 */
package com.lordarex.zenvotia3.managers

class UnauthorizedError : AppErrorResult(code = 401)
