/*
 * Lists inspiration kinds; Gson reads and writes each as its lowercase name.
 */
package com.lordarex.zenvotia3.model

import com.google.gson.annotations.SerializedName

enum class RecordInspirationType {
    @SerializedName("quote") QUOTE,
    @SerializedName("challenge") CHALLENGE,
    @SerializedName("inspiration") INSPIRATION
}
