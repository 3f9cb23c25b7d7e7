/*
 * Gson body that writes appVersionPrev as app_version_prev, empty by default.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class ActivityRequest(
    @SerializedName("app_version_prev")
    val appVersionPrev: String = "",
)
