/*
 * Builds a single Record from a sync reply when its primary entity is typed "record". Its fields
 * are read the same way as in the listing response, but no attachment ids are collected.
 */
package com.lordarex.zenvotia3.service.records.response

import com.google.gson.annotations.SerializedName
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.utils.parseDateTime
import com.lordarex.zenvotia3.utils.randomUuid

data class ApiSyncRecordResponse(
    @SerializedName("data") var data: ApiEntity?,
    @SerializedName("included") var included: List<Any>
) {
    /**
     * Returns null when data is missing or typed otherwise. A content value that is absent or not
     * an object becomes "", where the listing response uses "null".
     */
    fun getRecord(): Record? {
        if (data?.type == EntityType.record) {
            return Record(
                uuid = randomUuid(),
                id = data!!.attributes["id"].asLong,
                date = data!!.attributes["record_date"].asString.parseDateTime().startOfDay,
                contentVersion = data!!.attributes["version"].asInt,
                contentJson = data!!.attributes["content"]?.takeIf { it.isJsonObject }?.asJsonObject?.toString() ?: "",
                normalizedContent = "",
                createdAt = data!!.attributes["created_at"].asString.parseDateTime(),
                updatedAt = data!!.attributes["updated_at"].asString.parseDateTime()
            ).also { record ->
                record.parseRecordMood(data!!)
                record.normalizedContent = record.content?.normalizedText ?: ""
            }
        } else return null
    }
}
