/*
 * One paywall benefit's title and subtitle, mapped from JSON by Gson.
 */
package com.lordarex.zenvotia3.ui.remote_config

import com.google.gson.annotations.SerializedName

data class PaywallBenefit(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
)
