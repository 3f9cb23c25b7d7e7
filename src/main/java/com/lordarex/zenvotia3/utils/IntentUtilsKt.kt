/*
 * Kotlin extensions that log intents through Timber and pack key/value pairs into intent extras or
 * fragment arguments. Logging is skipped when no Timber tree is planted. fillArguments picks a
 * putExtra overload from each value's runtime type.
 */
package com.lordarex.zenvotia3.utils

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.io.Serializable
import timber.log.Timber

/**
 * Joins the extras as "key: value" pairs separated by commas, for example "id: 5, name: a".
 * Nothing is logged when there are no extras.
 */
fun Intent.logExtras() {
    extras?.let { bundle ->
        bundle.keySet()
            .map { "$it: ${bundle[it]}" }
            .joinToString(", ")
            .also {
                if (Timber.treeCount > 0) Timber.i(it)
            }
    }
}

fun Intent.log() {
    // A component takes precedence over an action. If neither is set, only the extras are logged.
    if (component != null) {
        if (Timber.treeCount > 0) Timber.i(
            "Class ${this::class.java.simpleName} launch component ${component!!.shortClassName}"
        )
    } else if (action != null) {
        if (Timber.treeCount > 0) Timber.i(
            "Class ${this::class.java.simpleName} launch action $action"
        )
    }

    logExtras()
}

/**
 * Replaces the fragment's arguments with a bundle built from the pairs and returns the same
 * fragment, so it can be chained.
 */
fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T =
    apply { arguments = bundleOf(*params) }

/**
 * The first matching branch wins, so the order of type checks decides which overload each value
 * uses.
 */
fun Intent.fillArguments(params: Array<out Pair<String, Any?>>) {
    params.forEach { (key, value) ->
        when (value) {
            // The cast chooses the Serializable overload, which stores the key with a null value.
            null -> putExtra(key, null as Serializable?)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Array<*> -> when {
                // Object arrays are stored through the Serializable overload. Only arrays of
                // CharSequence, String or Parcelable elements are accepted, and any other element
                // type throws.
                value.isArrayOf<CharSequence>() -> {
                    putExtra(key, value as Serializable)
                }
                value.isArrayOf<String>() -> {
                    putExtra(key, value as Serializable)
                }
                value.isArrayOf<Parcelable>() -> {
                    putExtra(key, value as Serializable)
                }
                else -> throw RuntimeException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
            is IntArray -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is FloatArray -> putExtra(key, value)
            is DoubleArray -> putExtra(key, value)
            is CharArray -> putExtra(key, value)
            is ShortArray -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            else -> throw RuntimeException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
}
