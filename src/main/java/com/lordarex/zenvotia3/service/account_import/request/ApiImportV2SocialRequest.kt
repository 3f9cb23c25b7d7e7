/*
 * Start-import body naming a social login by provider and uid, with force defaulting to false.
 */
package com.lordarex.zenvotia3.service.account_import.request

import com.google.gson.annotations.SerializedName

data class ApiImportV2SocialRequest(
    @SerializedName("provider") val provider: String = "",
    @SerializedName("uid") val uid: String = "",
    @SerializedName("force") val force: Boolean = false
)
