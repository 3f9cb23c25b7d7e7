/*
 * Describes one survey question that Gson reads from JSON, with keys equal to property names. The
 * surveyAnswer list nests SurveyAnswer objects parsed from the same JSON object.
 */
package com.lordarex.zenvotia3.ui.remote_config

import com.google.gson.annotations.SerializedName

data class SurveyQuestion(
    @SerializedName("questionTitle")
    val questionTitle: String,
    @SerializedName("questionSubtitle")
    val questionSubtitle: String,
    @SerializedName("isCustomDialogAppear")
    val isCustomDialogAppear: Boolean,
    @SerializedName("questionNumber")
    val questionNumber: Int,
    @SerializedName("isOneOption")
    val isOneOption: Boolean,
    @SerializedName("surveyAnswer")
    val surveyAnswer: List<SurveyAnswer>
)
