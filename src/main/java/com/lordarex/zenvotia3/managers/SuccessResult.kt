/*
 * Open result type for which BaseResult.isSuccess returns true.
 */
package com.lordarex.zenvotia3.managers

open class SuccessResult : BaseResult()
