/*
 * Immutable UI model holding one What's New entry's text, image reference and image resource id.
 */
package com.lordarex.zenvotia3.ui.compose.whats_new.model

data class WhatsNewVM(
    val title: String,
    val description: String,
    val version: String,
    val image: String,
    val imageResId: Int )
