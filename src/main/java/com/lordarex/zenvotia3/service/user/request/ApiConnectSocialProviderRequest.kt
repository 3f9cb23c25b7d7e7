/*
 * Gson request body carrying provider, uid and email under keys of the same names.
 */
package com.lordarex.zenvotia3.service.user.request

import com.google.gson.annotations.SerializedName

data class ApiConnectSocialProviderRequest(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("email")
    val email: String
)
