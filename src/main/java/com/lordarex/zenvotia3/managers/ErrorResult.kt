/*
 * Failure result with optional throwable and code; toString prints its stack frames or class name.
 */
package com.lordarex.zenvotia3.managers

open class ErrorResult(
    val exception: Throwable? = null,
    val code: Int? = null
) : BaseResult() {

    override fun toString(): String = exception?.stackTrace?.joinToString("\n") ?: this.javaClass.name
}
