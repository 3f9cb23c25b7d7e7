/*
 * Groups a type string with its options, one review and a list of benefits.
 */
package com.lordarex.zenvotia3.domain.model

data class ParamsDM(
    val type: String,
    val options: List<OptionsDM>,
    val review: ReviewDM,
    val benefits: List<BenefitDM>,
)
