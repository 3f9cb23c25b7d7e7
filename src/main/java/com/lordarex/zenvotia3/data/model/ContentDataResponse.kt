/*
 * Gson envelope holding the nullable ScreenContent list under the data key.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class ContentDataResponse(
    @SerializedName("data")
    val data: List<ScreenContent>? = null,
)
