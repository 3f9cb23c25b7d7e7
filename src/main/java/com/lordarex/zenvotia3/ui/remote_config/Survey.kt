/*
 * Models survey settings that Gson fills from JSON. Each @SerializedName key equals its property
 * name, and surveyQuestions nests SurveyQuestion objects, each carrying its own SurveyAnswer list.
 */
package com.lordarex.zenvotia3.ui.remote_config

import com.google.gson.annotations.SerializedName

data class Survey(
    @SerializedName("surveySize")
    val surveySize: Int,
    @SerializedName("defaultSurveySize")
    val defaultSurveySize: Int,
    @SerializedName("customSurveySize")
    val customSurveySize: Int,
    @SerializedName("isGreetingDialogEnable")
    val isGreetingDialogEnable: Boolean,
    @SerializedName("isSocialProofEnabled")
    val isSocialProofEnabled: Boolean,
    @SerializedName("surveyQuestions")
    val surveyQuestions: List<SurveyQuestion>
)
