/*
 * Parcelable option pairing a key with a title, with Parcelize generating its Parcelable code.
 */
package com.lordarex.zenvotia3.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionsVM(
    val key: String,
    val title: String
) : Parcelable
