/*
 * Top-level profile reply; Gson reads its data key here, so the user sits at data.attributes.
 */
package com.lordarex.zenvotia3.service.user.response

import com.google.gson.annotations.SerializedName

data class ApiUserProfileResponse(
    @SerializedName("data")
    val userData: ApiUserData
)
