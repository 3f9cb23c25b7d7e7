package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.lordarex.zenvotia3.ui.theme.FmjTheme

/**
 * Holds only the icon, with no click handling. Auto-mirrored, so it points the other way in
 * right-to-left layouts.
 */
val backButton = @Composable {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null,
        tint = FmjTheme.colors.taupe
    )
}
