package com.lordarex.zenvotia3.ui.survey.model

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

/**
 * Describes a survey page through resource ids for its title, subtitle and option string array,
 * plus an isOneOption flag.
 */
data class SurveyPageContent(
    @StringRes val titleTextRes: Int,
    @StringRes val subtitleTextRes: Int,
    @ArrayRes val listOfFields: Int,
    val isOneOption: Boolean
)
