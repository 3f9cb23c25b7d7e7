/*
 * Shapes an attachment can be forced into, each with its own aspect ratio.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

enum class AttachmentSizeMode {
    NONE, LANDSCAPE, PORTRAIT, SQUARE
}
