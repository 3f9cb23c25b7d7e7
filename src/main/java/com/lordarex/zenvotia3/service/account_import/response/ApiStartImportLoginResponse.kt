/*
 * Gson model of a start-import login reply; absent keys leave an empty token and a false flag.
 */
package com.lordarex.zenvotia3.service.account_import.response

import com.google.gson.annotations.SerializedName

data class ApiStartImportLoginResponse(
    @SerializedName("access_token")
    var accessToken: String = "",

    @SerializedName("social_identity_import_failed")
    var socialImportFailed: Boolean = false,
)
