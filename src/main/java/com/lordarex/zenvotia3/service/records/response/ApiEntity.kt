/*
 * Gson-mapped entity with a string id, an EntityType and attributes kept as a raw JsonObject tree;
 * relationships may be null.
 */
package com.lordarex.zenvotia3.service.records.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ApiEntity (
    @SerializedName("id")
    var id: String,

    @SerializedName("type")
    var type: EntityType,

    @SerializedName("attributes")
    var attributes: JsonObject,

    @SerializedName("relationships")
    var relationships: JsonObject? = null
)
