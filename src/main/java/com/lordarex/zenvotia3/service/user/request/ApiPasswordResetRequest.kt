/*
 * Gson request body that holds a single email field.
 */
package com.lordarex.zenvotia3.service.user.request

import com.google.gson.annotations.SerializedName

data class ApiPasswordResetRequest(
    @SerializedName("email")
    val email: String
)
