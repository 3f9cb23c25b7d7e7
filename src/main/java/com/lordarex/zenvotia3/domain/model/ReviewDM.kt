/*
 * Immutable review value whose mark, description and avatar are all strings.
 */
package com.lordarex.zenvotia3.domain.model

data class ReviewDM(
    val mark: String,
    val description: String,
    val avatar: String
)
