/*
 * Keyboard visibility event with content heights in pixels, after and before the resize.
 */
package com.lordarex.zenvotia3.utils

import androidx.annotation.Px

data class KeyboardVisibilityChanged(
    val visible: Boolean,
    @Px val contentHeight: Int,
    @Px val contentHeightBeforeResize: Int
)
