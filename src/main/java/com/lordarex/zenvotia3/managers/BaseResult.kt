/*
 * Root result type; isError and isSuccess test the runtime subclass.
 */
package com.lordarex.zenvotia3.managers

open class BaseResult {
    fun isError() = this is ErrorResult

    fun isSuccess() = this is SuccessResult
}
