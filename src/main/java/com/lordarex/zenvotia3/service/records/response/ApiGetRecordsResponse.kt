/*
 * Converts a Gson-parsed records listing into app models. getRecords turns each "record" entity in
 * data into a Record, and getAttachments turns each "attachment" entity in included into an
 * Attachment. The two lists are linked only by remote ids: a Record carries its attachment ids,
 * and an Attachment carries its record's remote id. Both get fresh random uuids. Meta tells a
 * pager whether another page exists.
 */
package com.lordarex.zenvotia3.service.records.response

import com.google.gson.JsonNull
import com.google.gson.annotations.SerializedName
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.utils.parseDateTime
import com.lordarex.zenvotia3.utils.randomUuid
import java.util.UUID

data class ApiGetRecordsResponse(
    @SerializedName("data") var data: List<ApiEntity>,
    @SerializedName("meta") var meta: Meta?,
    @SerializedName("included") var included: List<ApiEntity> = listOf()
) {
    data class Meta(
        @SerializedName("total_count") var totalCount: Int,
        @SerializedName("limit") var limit: Int,
        @SerializedName("offset") var offset: Int,
    ) {
        /**
         * With totalCount 45 and limit 20, offset 20 gives 40 < 45 (true) and offset 40 gives 60
         * (false).
         */
        fun hasMore() = (totalCount > limit + offset)
    }

    /**
     * Entities of any other type are skipped. Timestamps go through parseDateTime, and only
     * record_date is cut to the start of its day.
     */
    fun getRecords(): List<Record> = data
            .filter { it.type == EntityType.record }
            .map {
                val remoteId = it.attributes["id"].asLong
                val recordDate = it.attributes["record_date"].asString
                val lastServerVersion = it.attributes["version"].asInt
                // Falls back to "null" when the content is missing or not an object
                val content = try {
                    it.attributes["content"].asJsonObject?.toString() ?: "null"
                } catch (e: Throwable) {
                    "null"
                }
                val createdAt = it.attributes["created_at"].asString
                val updatedAt = it.attributes["updated_at"].asString
                Record(
                    uuid = randomUuid(),
                    id = remoteId,
                    date = recordDate.parseDateTime().startOfDay,
                    contentVersion = lastServerVersion,
                    normalizedContent = "",
                    contentJson = content,
                    createdAt = createdAt.parseDateTime(),
                    updatedAt = updatedAt.parseDateTime()
                ).also { record ->
                    record.parseRecordMood(it)
                    record.normalizedContent = record.content?.normalizedText ?: ""
                    // The path is relationships.active_attachments.data. Only entries typed
                    // "attachment" are kept, and ids that are not numeric are dropped, so
                    // ["12","x"] yields [12]. If any step of the path is missing, the plain let
                    // assigns null rather than an empty list.
                    it.relationships?.get("active_attachments")?.asJsonObject?.get("data")?.asJsonArray
                        ?.map { it.asJsonObject }
                        ?.filter { it?.get("type")?.asString == "attachment" }
                        ?.mapNotNull { it?.get("id")?.asString?.toLongOrNull() }
                        .let {
                            record.attachmentsRemoteIds = it
                        }
                }
            }

    /**
     * Attachments come from included, not data. Every dimension pair falls back to 0 to 0 when its
     * width or height is absent.
     */
    fun getAttachments(): List<Attachment> = included
        .filter { it.type == EntityType.attachment }
        .map {
            val thumbSize = getThumbDimensions(it)
            val mediumSize = getSquareThumbDimensions(it)
            val largeSize = getLargeThumbDimensions(it)
            // dimensions and thumbDimensions both take the preview size. recordUuid is random, and
            // the owning record is set afterwards from relationships.record.data.id, which is null
            // when missing or not numeric. A JSON null group gives a null sectionOrItemUuid, and a
            // JSON null duration becomes 0.
            Attachment(
                uuid = UUID.fromString(it.attributes["uuid"].asString),
                remoteId = it.id.toLongOrNull(),
                recordUuid = randomUuid(),
                sectionOrItemUuid = if (it.attributes["group"] is JsonNull) null else UUID.fromString(
                    it.attributes[
                        "group"
                    ].asString
                ),
                mimeType = it.attributes["mime_type"].asString,
                pendingChange = 0,
                pendingDelete = 0,
                url = getOptionalString(it, "file_url"),
                thumbUrl = getOptionalString(it, "preview_url"),
                thumbDimensions = thumbSize,
                dimensions = thumbSize,
                size = it.attributes["size"].asLong,
                duration = if (it.attributes["duration"].isJsonNull) 0 else it.attributes["duration"].asLong,
                pendingState = Attachment.PendingState.NO_CHANGE,
                squareThumbUrl = getOptionalString(it, "square_preview_url"),
                squareThumbDimensions = mediumSize,
                largeThumbUrl = getOptionalString(it, "large_preview_url"),
                largeThumbDimensions = largeSize
            ).also { a ->
                a.setRecordRemoteId(it.relationships?.get("record")?.asJsonObject?.get("data")?.asJsonObject
                    ?.get("id")?.asString?.toLongOrNull())
            }
        }

    /**
     * Returns null for both a missing key and an explicit JSON null, so callers see one absent
     * case.
     */
    private fun getOptionalString(entity: ApiEntity, fieldName: String) =
        entity.attributes[fieldName].let { if (it == null || it.isJsonNull) null else it.asString }

    /**
     * Both sides must be present, so width 640 with a null height gives (0, 0).
     */
    private fun getThumbDimensions(it: ApiEntity): Pair<Int, Int> {
        val width = it.attributes["preview_width"]
        val height = it.attributes["preview_height"]
        if (width == null || width.isJsonNull || height == null || height.isJsonNull)
            return 0 to 0
        return width.asInt to height.asInt
    }

    private fun getSquareThumbDimensions(it: ApiEntity): Pair<Int, Int> {
        val width = it.attributes["square_preview_width"]
        val height = it.attributes["square_preview_height"]
        if (width == null || width.isJsonNull || height == null || height.isJsonNull)
            return 0 to 0
        return width.asInt to height.asInt
    }

    private fun getLargeThumbDimensions(it: ApiEntity): Pair<Int, Int> {
        val width = it.attributes["large_preview_width"]
        val height = it.attributes["large_preview_height"]
        if (width == null || width.isJsonNull || height == null || height.isJsonNull)
            return 0 to 0
        return width.asInt to height.asInt
    }
}
