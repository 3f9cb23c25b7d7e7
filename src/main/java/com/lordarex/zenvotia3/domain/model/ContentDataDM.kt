/*
 * Holds an optional list of screen contents, which defaults to null, and null is distinct from an
 * empty list.
 */
package com.lordarex.zenvotia3.domain.model

data class ContentDataDM(
    val data: List<ScreenContentDM>? = null,
)
