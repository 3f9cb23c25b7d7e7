/*
 * Lists the entity kinds Gson reads from lowercase JSON names like "guide".
 */
package com.lordarex.zenvotia3.service.guides.response

import com.google.gson.annotations.SerializedName

enum class EntityType {
    @SerializedName("guide") GUIDE,
    @SerializedName("slide") SLIDE,
    @SerializedName("image") IMAGE
}
