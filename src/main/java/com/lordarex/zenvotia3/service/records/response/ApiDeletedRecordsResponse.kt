/*
 * Gson-mapped response listing record ids, defaulting to an empty list.
 */
package com.lordarex.zenvotia3.service.records.response

import com.google.gson.annotations.SerializedName

data class ApiDeletedRecordsResponse(
    @SerializedName("record_ids")
    var recordIds: List<Long> = listOf()
)
