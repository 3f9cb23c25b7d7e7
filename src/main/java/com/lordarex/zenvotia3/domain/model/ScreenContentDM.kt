/*
 * Immutable screen content entry, ordered by an integer position and carrying ParamsDM parameters.
 */
package com.lordarex.zenvotia3.domain.model

data class ScreenContentDM(
    val title: String,
    val description: String,
    val position: Int,
    val tag: String,
    val key: String,
    val imageUrl: String,
    val params: ParamsDM
)
