package com.lordarex.zenvotia3.utils

import android.os.Build
import java.security.MessageDigest
import java.text.Normalizer
import java.util.UUID

fun randomUuid(): UUID = UUID.randomUUID()

/**
 * The form of a text that search compares: lower case, with accents and other combining marks
 * removed.
 */
fun normalize(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "").lowercase()

fun isMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

/**
 * The MD5 digest of the UTF-8 text as 32 lower-case hex digits; the passcode is stored in this form.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

fun isR() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/**
 * Runtime permissions exist from Marshmallow on; before it every permission is granted at install.
 */
fun shouldAskForPermissions() = isMarshmallow()
