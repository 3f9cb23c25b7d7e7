package com.lordarex.zenvotia3.utils

import android.os.Build

import java.text.Normalizer
import java.util.UUID

fun randomUuid(): UUID = UUID.randomUUID()

/**
 * The form of a text that search compares: lower case, with accents and other combining marks
 * removed.
 */
fun normalize(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "").lowercase()

fun isMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
