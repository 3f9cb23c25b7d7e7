/*
 * Groups a quiz's title and description with its ordered list of benefit entries.
 */
package com.lordarex.zenvotia3.ui.model

data class BenefitsQuizData(
    val title: String,
    val description: String,
    val benefits: List<BenefitVM>
)
