/*
 * Parcelable benefit entry with title, description, icon string and an optional placeholder Int.
 */
package com.lordarex.zenvotia3.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitVM(val title: String, val description: String, val icon: String, val placeholder: Int? = null) : Parcelable
