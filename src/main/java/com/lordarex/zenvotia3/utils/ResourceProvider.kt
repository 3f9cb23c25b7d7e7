package com.lordarex.zenvotia3.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives view models the app's strings without holding a context themselves.
 */
interface ResourceProvider {
    fun getString(@StringRes resId: Int, vararg args: Any): String
}

class ResourceProviderImpl(private val context: Context) : ResourceProvider {
    override fun getString(@StringRes resId: Int, vararg args: Any): String =
        context.getString(resId, *args)
}
