/*
 * Defines the Gson-serialized profile update request and null-tolerant JsonElement converters,
 * each returning null rather than throwing when an element is absent, JSON null or of another
 * kind.
 */
package com.lordarex.zenvotia3.service.user.request

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

fun JsonElement?.asJsonArrayOrNull() = if (this == null || isJsonNull) null else if (!isJsonArray) null else runCatching { asJsonArray }.getOrNull()
fun JsonElement?.asJsonObjectOrNull() = if (this == null || isJsonNull) null else if (!isJsonObject) null else runCatching { asJsonObject }.getOrNull()
fun JsonElement?.asBooleanOrNull() = if (this == null || isJsonNull) null else if (!isJsonPrimitive) null else runCatching { asBoolean }.getOrNull()

/**
 * The username property is written under the "email" key; timeZone and subscribeToNewsletter are
 * the only fields that cannot be null.
 */
data class ApiUpdateProfileRequest(
    @SerializedName("email")
    val username: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("timezone")
    val timeZone: String,
    @SerializedName("newsletter")
    val subscribeToNewsletter: Boolean,
    @SerializedName("user_question_title")
    val userQuestionTitle: String?,
    @SerializedName("preferences")
    val userPreferences: JsonObject?
)
