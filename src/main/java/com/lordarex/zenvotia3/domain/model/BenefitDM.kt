/*
 * Holds one benefit's title and description together with its icon string.
 */
package com.lordarex.zenvotia3.domain.model

data class BenefitDM(
    val title: String,
    val description: String,
    val icon: String
)
