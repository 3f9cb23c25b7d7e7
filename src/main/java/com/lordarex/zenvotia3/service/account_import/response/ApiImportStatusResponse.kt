/*
 * Gson model of an import status reply: three separate flags, each false when its key is missing.
 */
package com.lordarex.zenvotia3.service.account_import.response

import com.google.gson.annotations.SerializedName

data class ApiImportStatusResponse(
    @SerializedName("started")
    var started: Boolean = false,

    @SerializedName("failed")
    var failed: Boolean = false,

    @SerializedName("finished")
    var finished: Boolean = false,
)
