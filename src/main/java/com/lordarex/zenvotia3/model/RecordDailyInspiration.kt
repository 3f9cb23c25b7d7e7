/*
 * Holds a daily inspiration's id and type, mapped by Gson from JSON.
 */
package com.lordarex.zenvotia3.model

import com.google.gson.annotations.SerializedName

data class RecordDailyInspiration (
    @SerializedName("id")
    var id: Int,

    @SerializedName("type")
    var type: RecordInspirationType
)
