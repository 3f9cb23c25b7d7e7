/*
 * Start-import body sending username and password under those JSON names, plus a force flag that
 * is false unless set.
 */
package com.lordarex.zenvotia3.service.account_import.request

import com.google.gson.annotations.SerializedName

data class ApiImportV2CredentialsRequest(
    @SerializedName("username") val v2Username: String = "",
    @SerializedName("password") val v2Password: String = "",
    @SerializedName("force") val force: Boolean = false
)
