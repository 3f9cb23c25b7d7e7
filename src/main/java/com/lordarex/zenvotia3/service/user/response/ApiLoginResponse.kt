/*
 * Carries the token returned by a login call, which Gson fills from snake_case JSON keys;
 * created_at is kept as a plain count of seconds.
 */
package com.lordarex.zenvotia3.service.user.response

import com.google.gson.annotations.SerializedName

data class ApiLoginResponse(
    @SerializedName("access_token")
    val token: String,
    @SerializedName("token_type")
    val type: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("created_at")
    val createdAtSeconds: Long
)
