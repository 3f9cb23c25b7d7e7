/*
 * Formats a Calendar's time with the pattern in R.string.common_short_dateformat, building a new
 * SimpleDateFormat each call. One overload reads the pattern in composition, the other from a
 * Context.
 */
package com.lordarex.zenvotia3.presentation.ui.extensions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lordarex.zenvotia3.R
import java.text.SimpleDateFormat
import java.util.Calendar

@Composable
fun Calendar.toShortDateString(): String {
    return SimpleDateFormat(stringResource(R.string.common_short_dateformat)).format(this.time)
}

fun Calendar.toShortDateString(context: Context): String {
    return SimpleDateFormat(context.getString(R.string.common_short_dateformat)).format(time)
}
