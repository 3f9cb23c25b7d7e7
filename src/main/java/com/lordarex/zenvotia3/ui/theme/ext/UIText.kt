package com.lordarex.zenvotia3.ui.theme.ext

import android.content.Context
import androidx.annotation.StringRes

/**
 * Text for the UI: raw text, or a string resource read with the context at display time.
 */
sealed class UIText {
    data class DynamicString(val value: String) : UIText()
    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UIText()

    fun asString(context: Context): String = when (this) {
        is DynamicString -> value
        is StringResource -> context.getString(resId, *args)
    }
}
