/*
 * Item styles; TEXT is the only one, stored by Gson as "text".
 */
package com.lordarex.zenvotia3.model

import com.google.gson.annotations.SerializedName

enum class RecordSectionItemStyle {
    @SerializedName("text") TEXT
}
