package com.lordarex.zenvotia3.ui.theme.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.channels.Channel

/**
 * Receives each item of the channel while in composition and hands it to [onItem].
 */
@Composable
fun <T> Channel<T>.collect(onItem: (T) -> Unit) {
    LaunchedEffect(this) {
        for (item in this@collect) onItem(item)
    }
}

/**
 * A click with no ripple or other indication.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}
