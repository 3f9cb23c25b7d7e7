/*
 * Builds the JSON body for records/export. Gson writes the snake_case names given above, and
 * language and order default to "en" and "desc" when not set.
 */
package com.lordarex.zenvotia3.service.records.request

import com.google.gson.annotations.SerializedName

data class ApiExportJournalRequest(
    @SerializedName("date_from")
    var dateFrom: String,
    @SerializedName("date_to")
    var dateTo: String,
    @SerializedName("type")
    var type: ApiExportJournalType,
    @SerializedName("language")
    var language: String = "en",
    @SerializedName("order")
    var order: ApiExportOrder = ApiExportOrder.DESC,
)
