package com.lordarex.zenvotia3.ui.survey.model

/**
 * Holds one survey option's title, its selected state and an isOneOption flag.
 */
data class SurveyFieldContent(
    val title: String,
    val isSelected: Boolean,
    val isOneOption: Boolean
)
