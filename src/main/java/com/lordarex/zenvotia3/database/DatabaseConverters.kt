/*
 * Room type converters that turn times, dimension pairs, URIs, pending states and UUIDs into
 * strings or ints for storage and back. Each serializer must stay the exact inverse of its
 * deserializer, or stored rows read back wrong.
 */
package com.lordarex.zenvotia3.database

import android.net.Uri
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lordarex.zenvotia3.model.Attachment
import hirondelle.date4j.DateTime
import java.util.UUID

class DatabaseConverters {

    @TypeConverter
    fun serializeTime(time: DateTime?): String? {
        // The T between pipes is a literal, so the text comes out in the dash-and-colon form that
        // the DateTime string constructor below parses back.
        return time?.format("YYYY-MM-DD|T|hh:mm:ss.fff")
    }

    @TypeConverter
    fun deserializeTime(time: String?): DateTime? {
        return time?.let { DateTime(it) }
    }

    @TypeConverter
    fun serializeDimensions(dimensions: Pair<Int, Int>): String {
        return Gson().toJson(dimensions)
    }

    @TypeConverter
    fun deserializeDimensions(dimensions: String): Pair<Int, Int> {
        // The anonymous TypeToken keeps the generic Pair<Int, Int> type that erasure would drop,
        // so Gson can rebuild both numbers.
        return Gson().fromJson(dimensions, object: TypeToken<Pair<Int, Int>>() {}.type)
    }

    @TypeConverter
    fun serializeUri(uri: Uri?): String? {
        return uri?.toString()
    }

    @TypeConverter
    fun deserializeUri(uri: String?): Uri? {
        return uri?.let { Uri.parse(it) }
    }

    @TypeConverter
    fun serializeAttachmentPendingState(pendingState: Attachment.PendingState): Int {
        // Rows store the enum position, so reordering or inserting PendingState constants changes
        // what existing rows mean.
        return pendingState.ordinal
    }

    @TypeConverter
    fun deserializeAttachmentPendingState(ordinal: Int): Attachment.PendingState {
        // An ordinal outside the current constants throws an index exception instead of returning
        // a default.
        return Attachment.PendingState.values()[ordinal]
    }

    @TypeConverter
    fun serializeUuid(uuid: UUID?): String? {
        return uuid?.toString()
    }

    @TypeConverter
    fun deserializeUuid(string: String?): UUID? {
        // Null, empty and whitespace-only text all map to null; other text that is not a valid
        // UUID makes fromString throw.
        return if(string.isNullOrBlank()) null else
            UUID.fromString(string)
    }
}
