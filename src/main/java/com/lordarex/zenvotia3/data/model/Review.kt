/*
 * Gson fills each field from the JSON key in its annotation; an absent key leaves it null.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("mark") val mark: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("avatar") val avatar: String? = null
)
