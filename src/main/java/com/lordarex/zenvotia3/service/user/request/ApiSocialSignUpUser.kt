/*
 * Gson sends these under matching keys, except firstName and lastName, which go as first_name and
 * last_name. None of the fields can be null.
 */
package com.lordarex.zenvotia3.service.user.request

import com.google.gson.annotations.SerializedName

data class ApiSocialSignUpUser(
    @SerializedName("email")
    val email: String,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("timezone")
    val timezone: String
)
