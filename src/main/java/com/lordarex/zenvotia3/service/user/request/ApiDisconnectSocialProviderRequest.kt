/*
 * Gson request body that holds only the provider name.
 */
package com.lordarex.zenvotia3.service.user.request

import com.google.gson.annotations.SerializedName

data class ApiDisconnectSocialProviderRequest(
    @SerializedName("provider")
    val provider: String
)
