/*
 * Plain data holder for one selector question, with its options and whether several can be chosen.
 */
package com.lordarex.zenvotia3.ui.model

data class SelectorQuizData(
    val title: String,
    val description: String,
    val key: String,
    val isMultiSelect: Boolean,
    val options: List<OptionsVM>
)
