package com.lordarex.zenvotia3.service.user.request

import com.google.gson.annotations.SerializedName

/**
 * The new user's fields go under a "user" key, as in ApiSignUpRequest.
 */
data class ApiSocialSignUpRequest(
    @SerializedName("user")
    val user: ApiSocialSignUpUser
)
