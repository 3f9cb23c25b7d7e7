/*
 * Presenter for the account personalization screen: it keeps the names last read from or written
 * to UserStorage next to the user's edits, and enables saving only when they differ, a new photo
 * file exists or avatar removal is pending. A picked or captured image is copied locally through
 * UserProfileManager, sent to the view for cropping, and shown once the cropped result comes back.
 * Saving writes the names to storage, then uploads the photo, clears the avatar or only updates
 * the profile, and reloads the screen. Storage and manager work runs on Dispatchers.IO, and most
 * view updates switch to Main.
 */
package com.lordarex.zenvotia3.ui.settings.account_personalization

import android.net.Uri
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.user.UserProfileManager
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SettingsAccountPersonalizationPresenter @Inject constructor(
    private val userStorage: UserStorage,
    private val userProfileManager: UserProfileManager
) : BaseFragmentPresenter<SettingsAccountPersonalizationView>() {

    /**
     * Baseline for deciding whether edits differ; refreshed on load and after each save.
     */
    var savedFirstName: String? = null
        private set

    var savedLastName: String? = null
        private set

    /**
     * Edited values; null when the field is empty or only whitespace after trimming.
     */
    private var changedFirstName: String? = null
    private var changedLastName: String? = null
    
    /**
     * Local image waiting for upload; set to null after it is uploaded or the avatar is removed.
     */
    var profilePhoto: File? = null
    /**
     * Pending avatar removal, applied on the next save; picking a new image cancels it.
     */
    private var removePhoto = false
    
    /**
     * Temporary image capture Uri holder.
     */
    private var imageCaptureUri: Uri? = null

    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            loadDataSuspend()
        }
    }

    /**
     * Passing false after a save refreshes the text and buttons but keeps the image already on
     * screen. The action label reads upload only when there is no stored URL and no existing local
     * photo, and update otherwise.
     */
    private suspend fun loadDataSuspend(withProfileImage: Boolean = true) {
        savedFirstName = userStorage.firstName
        savedLastName = userStorage.lastName

        // Copying the saved values makes the edits equal the baseline, so the save button starts
        // disabled.
        changedFirstName = savedFirstName
        changedLastName = savedLastName


        val useProfileImageUrl = if (withProfileImage) userStorage.userImageUrl else null
        val useProfileBlurHash = if (withProfileImage) userStorage.userImageBlurhash else null

        val userProfileImaeUrl = userStorage.userImageUrl
        val imageActionRes = if (userProfileImaeUrl.isNullOrBlank()) {
            if (profilePhoto?.exists() != true)
                R.string.settings_account_avatar_upload
            else
                R.string.settings_account_avatar_update
        } else {
            R.string.settings_account_avatar_update
        }

        withContext(Dispatchers.Main) {
            // set image url and strings
            if (withProfileImage) view?.setUserImage(useProfileImageUrl, useProfileBlurHash)
            view?.setUserImageAction(imageActionRes)
            view?.setFirstName(savedFirstName)
            view?.setLastName(savedLastName)

            // initial state
            view?.setInputEnabled(true)
            view?.setSaveChangesEnabled(false)
        }
    }

    fun onFirstNameChanged(text: String?) {
        // For example, "  Ann " becomes "Ann" and "   " becomes null, so a cleared field matches a
        // null stored name.
        changedFirstName = text?.trim()
            ?.takeUnless { s -> s.isBlank() }
        updateSaveButtonState()
    }

    fun onLastNameChanged(text: String?) {
        changedLastName = text?.trim()
            ?.takeUnless { s -> s.isBlank() }
        updateSaveButtonState()
    }

    private fun updateSaveButtonState() {
        // For example, with "Ann" saved and "Ann " typed, the trimmed edit equals the baseline, so
        // saving stays off unless a photo or removal is pending.
        val enabled =
            savedFirstName != changedFirstName
                    || savedLastName != changedLastName
                    || profilePhoto?.exists() == true
                    || removePhoto
        view?.setSaveChangesEnabled(enabled)
    }

    fun onSaveChangesClick() {
        // Input stays disabled until loadDataSuspend re-enables it after the save completes.
        view?.setInputEnabled(false)
        view?.setSaveChangesEnabled(false)
        CoroutineScope(Dispatchers.IO).launch {
            // update values
            val useSaveFirstName = changedFirstName?.trim()
            val useSaveLastName = changedLastName?.trim()
            userStorage.firstName = useSaveFirstName
            userStorage.lastName = useSaveLastName
            savedFirstName = useSaveFirstName
            savedLastName = useSaveLastName

            // update image
            if (!removePhoto) {
                if (profilePhoto?.exists() == true) {
                    userProfileManager.updateProfileImage(profilePhoto!!)
                    profilePhoto = null
                }
                else {
                    userProfileManager.updateProfile()
                }
            } else {
                userStorage.userImageUrl = null
                userStorage.userImageBlurhash = null
                userProfileManager.updateProfileImage()
                profilePhoto = null
                removePhoto = false
            }

            // update view
            loadDataSuspend(false)
        }
    }

    /**
     * An uncropped image is saved and then passed to the view's crop screen. The cropped result
     * comes back with cropped set to true and is shown directly.
     */
    fun onImageSelected(data: Uri?, cropped: Boolean = false) {
        if (data == null)  {
            if (Timber.treeCount > 0) Timber.e(null as Throwable?, "Image file is null")
        } else {
            view?.setInputEnabled(false)
            view?.setSaveChangesEnabled(false)
            CoroutineScope(Dispatchers.IO).launch {
                val photoFile = userProfileManager.saveLocalProfileImage(data)
                profilePhoto = photoFile
                removePhoto = false

                // A crop target is requested only for an original image that was saved
                // successfully.
                val cropFile =
                    if (cropped || photoFile == null) null
                    else userProfileManager.getCroppedFile(photoFile)
                withContext(Dispatchers.Main) {
                    if (cropped) {
                        view?.setUserImage(profilePhoto)
                    } else {
                        cropFile?.let {
                            view?.launchCropImage(photoFile!!, it)
                        }
                    }

                    this@SettingsAccountPersonalizationPresenter.view
                        ?.setUserImageAction(R.string.settings_account_avatar_update)
                    this@SettingsAccountPersonalizationPresenter.view?.setInputEnabled(true)
                    updateSaveButtonState()
                }
            }
        }
    }

    /**
     * The Uri is kept because onPhotoCaptured receives no argument.
     */
    fun onAvatarCameraClick() {
        val uri = userProfileManager.getTempFileUri()
        imageCaptureUri = uri
        view?.requestTakePhoto(uri)
    }

    fun onAvatarGalleryClick() {
        view?.launchImagePicker()
    }

    /**
     * The view changes at once, but storage is cleared only when the user saves.
     */
    fun onRemoveAvatarClick() {
        view?.let {
            it.setUserImageAction(R.string.settings_account_avatar_upload)
            it.setUserImage(null)
        }
        removePhoto = true
        updateSaveButtonState()
    }

    fun onPhotoCaptured() {
        // Does nothing when no camera capture was started.
        imageCaptureUri?.let { onImageSelected(it, false) }
    }

}
