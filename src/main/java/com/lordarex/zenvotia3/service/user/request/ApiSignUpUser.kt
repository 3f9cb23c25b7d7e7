/*
 * Gson sends the names as first_name and last_name, and subscribeToNewsletter as newsletter. Both
 * names may be null, and by default Gson leaves null fields out.
 */
package com.lordarex.zenvotia3.service.user.request

import com.google.gson.annotations.SerializedName

data class ApiSignUpUser(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("newsletter")
    val subscribeToNewsletter: Boolean
)
