/*
 * Sort order for exports. Gson sends the @SerializedName text, which value mirrors.
 */
package com.lordarex.zenvotia3.service.records.request

import com.google.gson.annotations.SerializedName

enum class ApiExportOrder(val value: String) {
    @SerializedName("asc")
    ASC("asc"),
    @SerializedName("desc")
    DESC("desc")
}
