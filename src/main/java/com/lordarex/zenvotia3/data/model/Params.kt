/*
 * Typed params holding options, a review and benefits; only benefits has no default, so
 * constructor callers must supply it.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class Params(
    @SerializedName("type") val type: String? = null,
    @SerializedName("options") val options: List<Options>? = null,
    @SerializedName("review") val review: Review? = null,
    @SerializedName("benefits") val benefits: List<Benefit>?
)
