/*
 * Timeline error text, whether retry shows, its callback and label.
 */
package com.lordarex.zenvotia3.ui.timeline.model

import com.lordarex.zenvotia3.R

data class TimelineError(
    val message: String,
    val showRetryButton: Boolean,
    val onRetryClick: (() -> Unit)? = null,
    val retryButtonTextRes: Int = R.string.title_retry,
)
