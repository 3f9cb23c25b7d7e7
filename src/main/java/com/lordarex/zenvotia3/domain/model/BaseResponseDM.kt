/*
 * Holds one positioned, tagged entry with a title, a description and an image string.
 */
package com.lordarex.zenvotia3.domain.model

data class BaseResponseDM(
    val position: Int,
    val tag: String,
    val title: String,
    val description: String,
    val image: String,
)
