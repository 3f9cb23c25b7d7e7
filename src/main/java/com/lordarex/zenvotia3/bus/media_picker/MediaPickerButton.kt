/*
 * Three picker buttons whose clicks travel over the PickerButtonClick bus.
 */
package com.lordarex.zenvotia3.bus.media_picker

enum class MediaPickerButton {
    CAMERA,
    CAMERA_VIDEO,
    GALLERY
}
