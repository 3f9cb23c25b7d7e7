/*
 * Gson request body that sends username and password under those keys.
 */
package com.lordarex.zenvotia3.service.user.request

import com.google.gson.annotations.SerializedName

data class ApiLoginRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String
)
