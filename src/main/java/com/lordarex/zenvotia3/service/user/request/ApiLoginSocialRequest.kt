/*
 * Gson request body with the social uid and provider, each under its own name.
 */
package com.lordarex.zenvotia3.service.user.request

import com.google.gson.annotations.SerializedName

data class ApiLoginSocialRequest(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("provider")
    val provider: String
)
