/*
 * Maps a domain WhatsNewDM to WhatsNewVM, turning any null text field into an empty string and
 * always setting imageResId to 0.
 */
package com.lordarex.zenvotia3.ui.compose.whats_new.model

import com.lordarex.zenvotia3.domain.model.WhatsNewDM

fun WhatsNewDM.toVM() =
    WhatsNewVM(
        title = title ?: "",
        description = description ?: "",
        version = version ?: "",
        image = image ?: "",
        imageResId = 0
    )
