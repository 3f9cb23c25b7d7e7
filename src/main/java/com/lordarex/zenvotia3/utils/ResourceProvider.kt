package com.lordarex.zenvotia3.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * Strings for view models, which hold no Context themselves.
 */
interface ResourceProvider {
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String
}

class ResourceProviderImpl(private val context: Context) : ResourceProvider {
    override fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        context.getString(resId, *formatArgs)
}
