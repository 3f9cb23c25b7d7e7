/*
 * A Gson-mapped profile with a token, an email and names; every field is nullable, so missing JSON
 * keys become null.
 */
package com.lordarex.zenvotia3.ui.login.model

import com.google.gson.annotations.SerializedName

data class OldUserProfile(
    @SerializedName("token")
    val token: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?
)
