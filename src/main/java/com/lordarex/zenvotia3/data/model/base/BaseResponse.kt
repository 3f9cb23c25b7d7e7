/*
 * Gson-mapped server reply carrying an optional message and optional per-field error lists.
 */
package com.lordarex.zenvotia3.data.model.base

import com.google.gson.annotations.SerializedName

class BaseResponse {
    @SerializedName("message")
    val message: String? = null

    @SerializedName("errors")
    val errors: MutableMap<String, MutableList<String>>? = null
}
