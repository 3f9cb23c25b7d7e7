/*
 * Gson maps these JSON fields: a floating button's label and visibility.
 */
package com.lordarex.zenvotia3.ui.remote_config

import com.google.gson.annotations.SerializedName

data class FloatingButton(
    @SerializedName("title") val title: String,
    @SerializedName("isPresented") val isPresented: Boolean,
)
