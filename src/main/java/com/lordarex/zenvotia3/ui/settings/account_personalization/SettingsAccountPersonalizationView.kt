/*
 * Declares what a screen for editing the user's name and avatar must do for whoever drives it:
 * enable input and saving, show names, and show the avatar from a URL plus blurhash or from a
 * local file. It also starts the camera, picker and crop flows.
 */
package com.lordarex.zenvotia3.ui.settings.account_personalization

import android.net.Uri

import androidx.annotation.StringRes

import com.lordarex.zenvotia3.ui.BaseFragmentView

import java.io.File

interface SettingsAccountPersonalizationView : BaseFragmentView {
    fun setInputEnabled(isEnabled: Boolean)
    fun setSaveChangesEnabled(isEnabled: Boolean)
    fun setFirstName(firstName: String?)
    fun setLastName(lastName: String?)
    fun setUserImage(imageUrl: String?, imageBlurhash: String?)
    fun setUserImage(imageFile: File?)
    fun setUserImageAction(@StringRes res: Int)

    fun requestTakePhoto(photoUri: Uri)
    fun launchImagePicker()
    fun launchCropImage(image: File, target: File)
}
