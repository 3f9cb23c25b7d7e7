/*
 * Wraps one answer string, which Gson reads from the JSON key "answer".
 */
package com.lordarex.zenvotia3.ui.remote_config

import com.google.gson.annotations.SerializedName

data class SurveyAnswer(
    @SerializedName("answer")
    val answer: String
)
