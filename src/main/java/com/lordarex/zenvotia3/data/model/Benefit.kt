/*
 * Gson benefit model; title, description and icon are nullable and stay null when absent.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class Benefit(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
)
