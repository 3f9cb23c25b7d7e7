/*
 * Wraps a user in a resource envelope: numeric id, type tag, and the attributes object parsed as
 * ApiUser.
 */
package com.lordarex.zenvotia3.service.user.response

import com.google.gson.annotations.SerializedName

data class ApiUserData(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val user: ApiUser,

)
