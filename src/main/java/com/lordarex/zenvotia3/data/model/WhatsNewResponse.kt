package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName
import com.lordarex.zenvotia3.domain.model.WhatsNewDM

/**
 * What changed in an app version. Each field is null when its JSON key is absent.
 */
data class WhatsNewResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("version") val version: String? = null,
    @SerializedName("image") val image: String? = null
)

fun WhatsNewResponse.toDomain(): WhatsNewDM {
    return WhatsNewDM(
        title = title,
        description = description,
        version = version,
        image = image
    )
}
