/*
 * Sealed root for gallery events; Kotlin requires every implementation in this package and module.
 */
package com.lordarex.zenvotia3.ui.compose.content_gallery

sealed interface ContentGalleryEvent {

}
