/*
 * Gson maps these JSON fields: the paywall's texts, an annual-discount pricing flag and a list of
 * benefit entries.
 */
package com.lordarex.zenvotia3.ui.remote_config

import com.google.gson.annotations.SerializedName

data class Paywall(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("labelText") val labelText: String,
    @SerializedName("isAnnualPriceWithDiscount") val isAnnualPriceWithDiscount: Boolean,
    @SerializedName("benefits") val benefits: List<PaywallBenefit>,
)
