package com.lordarex.zenvotia3.service.user.request

import com.google.gson.JsonElement

/**
 * Each returns null for a missing element, JSON null or the wrong kind, instead of throwing.
 */
fun JsonElement?.asJsonArrayOrNull() = if (this == null || isJsonNull) null else if (!isJsonArray) null else runCatching { asJsonArray }.getOrNull()
fun JsonElement?.asJsonObjectOrNull() = if (this == null || isJsonNull) null else if (!isJsonObject) null else runCatching { asJsonObject }.getOrNull()
fun JsonElement?.asBooleanOrNull() = if (this == null || isJsonNull) null else if (!isJsonPrimitive) null else runCatching { asBoolean }.getOrNull()
