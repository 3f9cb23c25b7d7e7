/*
 * Gson maps these JSON fields: an in-app message's title, action button label and tag.
 */
package com.lordarex.zenvotia3.ui.remote_config

import com.google.gson.annotations.SerializedName

data class InAppMessage(
    @SerializedName("title") val title: String,
    @SerializedName("actionButtonTitle") val actionButtonTitle: String,
    @SerializedName("tag") val tag: String,
)
