/*
 * Wraps a list of BaseResponseDM values as one result.
 */
package com.lordarex.zenvotia3.domain.model

data class ResultDM(
    val listOfData: List<BaseResponseDM>
)
