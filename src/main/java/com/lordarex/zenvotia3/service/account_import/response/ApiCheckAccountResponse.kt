/*
 * Gson model of an account check reply; missing JSON keys leave either flag false.
 */
package com.lordarex.zenvotia3.service.account_import.response

import com.google.gson.annotations.SerializedName

data class ApiCheckAccountResponse(
    @SerializedName("v2_account_exists")
    var v2AccountExists: Boolean = false,

    @SerializedName("v3_migrated")
    var v3Migrated: Boolean = false,
)
