/*
 * Start-import body carrying an access token under the JSON name v2_access_token, with force
 * defaulting to false.
 */
package com.lordarex.zenvotia3.service.account_import.request

import com.google.gson.annotations.SerializedName

data class ApiImportV2TokenRequest(
    @SerializedName("v2_access_token") val v2AccessToken: String = "",
    @SerializedName("force") val force: Boolean = false
)
