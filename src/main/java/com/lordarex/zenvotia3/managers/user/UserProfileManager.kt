/*
 * Keeps the locally stored user profile in step with the backend and manages avatar image files on
 * the device. getProfile, updateProfile and updateProfileImage call UserService on the IO
 * dispatcher. Each response then goes through a shared processor. On success, that processor
 * writes the returned user data into UserStorage through the extension function at the end of the
 * file, which also updates RecordsManager and calls SubscriptionManager.identify. An unauthorized
 * response emits on the logout bus, and thrown exceptions go to processError from BaseManager. The
 * avatar helpers name timestamped JPEG files in a private profile_photos directory, which is
 * emptied after a successful image upload.
 */
package com.lordarex.zenvotia3.managers.user

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.google.gson.JsonObject
import com.lordarex.zenvotia3.bus.UserLogoutBus
import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.EmailAlreadyTakenErrorResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.managers.UnauthorizedError
import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.network.isConflict
import com.lordarex.zenvotia3.network.isOkWithBody
import com.lordarex.zenvotia3.network.isUnauthorized
import com.lordarex.zenvotia3.service.user.UserService
import com.lordarex.zenvotia3.service.user.request.ApiUpdateProfileRequest
import com.lordarex.zenvotia3.service.user.request.UserPreferencesJsonHelper
import com.lordarex.zenvotia3.service.user.response.ApiUserData
import com.lordarex.zenvotia3.service.user.response.ApiUserProfileResponse
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.utils.TimeUtils
import java.io.File
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import timber.log.Timber

@Singleton
class UserProfileManager @Inject constructor(
    private val userService: UserService,
    private val userStorage: UserStorage,
    private val userLogoutBus: UserLogoutBus,
    private val recordsManager: RecordsManager,
    private val subscriptionManager: SubscriptionManager,
    @BaseContext private val appContext: Context
) : BaseManager() {

    // Directory for storing profile photos
    private val profilePhotosDir: File = File(appContext.filesDir, "profile_photos").also {
        // The directory is created eagerly when the singleton is built, so later file writes into
        // it need no directory check; the result of mkdirs is ignored.
        if (!it.exists()) it.mkdirs()
    }

    /**
     * Any Throwable, including network failures, is caught and turned into a BaseResult by
     * processError, so callers always get a result instead of an exception.
     */
    suspend fun getProfile(): BaseResult = withContext(Dispatchers.IO) {
        try {
            val response = userService.getProfile()
            processGetProfile(response)
        } catch (throwable: Throwable) {
            if (Timber.treeCount > 0) Timber.e(throwable, "GetProfile Failed with network error")
            processError(throwable)
        }
    }

    /**
     * The body is dereferenced with !! only after isOkWithBody passes, so that check must
     * guarantee a non-null body. Any failure other than unauthorized carries the HTTP code in an
     * AppErrorResult.
     */
    private suspend fun processGetProfile(response: Response<ApiUserProfileResponse>): BaseResult {
        return if (response.isOkWithBody) {
            val userProfile = response.body()!!
            userStorage.updateFromResponseData(
                userProfile.userData, recordsManager, subscriptionManager
            )
            if (Timber.treeCount > 0) Timber.d("GetProfile success")
            SuccessResult()
        } else when {
            response.isUnauthorized -> {
                // Listeners on the logout bus are notified before UnauthorizedError is returned to
                // the caller.
                userLogoutBus.emit(Unit)
                UnauthorizedError()
            }
            else -> {
                if (Timber.treeCount > 0) Timber.d("GetUserProfile failed")
                AppErrorResult(code = response.code())
            }
        }
    }

    /**
     * Each default is read from UserStorage at call time, so a caller can change one field, for
     * example updateProfile(firstName = "Ann"), and the request resends the other stored values
     * unchanged. The time zone is the exception: it defaults to the device default, not the stored
     * timezone.
     */
    suspend fun updateProfile(
        email: String? = userStorage.username,
        firstName: String? = userStorage.firstName,
        lastName: String? = userStorage.lastName,
        timeZone: TimeZone = TimeZone.getDefault(),
        subscribeToNewsletter: Boolean = userStorage.isSubscribedNewsletter,
        userQuestionTitle: String? = userStorage.userQuestionTitle,
        userPreferences: JsonObject? = userStorage.userPreferences
    ): BaseResult = withContext(Dispatchers.IO) {
        try {
            val updateProfileRequest = ApiUpdateProfileRequest(
                username = email,
                firstName = firstName,
                lastName = lastName,
                timeZone = timeZone.id,
                subscribeToNewsletter = subscribeToNewsletter,
                userQuestionTitle = userQuestionTitle,
                userPreferences = userPreferences
            )
            val response = userService.updateProfile(updateProfileRequest)
            processUpdateProfile(response)
        } catch (throwable: Throwable) {
            if (Timber.treeCount > 0) Timber.e(throwable, "UpdateProfile Failed with network error")
            processError(throwable)
        }
    }

    /**
     * Builds a multipart update from the stored first and last names, using an empty string when a
     * name is null, plus an avatar part. With no file, the avatar part is an empty form field;
     * otherwise the file is sent as image/jpeg under its own file name.
     */
    suspend fun updateProfileImage(file: File? = null): BaseResult =
        withContext(Dispatchers.IO) {
            try {
                val firstNamePart = MultipartBody.Part.createFormData(
                    "user[first_name]", userStorage.firstName ?: ""
                )

                val lastNamePart = MultipartBody.Part.createFormData(
                    "user[last_name]", userStorage.lastName ?: ""
                )

                val avatarPart = file?.let {
                    MultipartBody.Part.createFormData(
                        "user[avatar]",
                        it.name,
                        it.asRequestBody("image/jpeg".toMediaType())
                    )
                } ?: MultipartBody.Part.createFormData("user[avatar]", "")

                val response = userService.updateProfile(firstNamePart, lastNamePart, avatarPart)
                // Only after a successful response with a body is every file in profile_photos
                // deleted, including cropped and temp files and possibly the uploaded file itself.
                // On any failure the files are kept.
                if (response.isOkWithBody) {
                    // Cleanup local files when photos were successfully saved to backend
                    profilePhotosDir.listFiles()?.forEach { file -> file.delete() }
                }
                processUpdateProfile(response)
            } catch (throwable: Throwable) {
                if (Timber.treeCount > 0) Timber.e(
                    throwable, "UpdateProfileImage Failed with network error"
                )
                processError(throwable)
            }
        }

    /**
     * Mirrors processGetProfile but checks for a conflict before unauthorized, mapping it to
     * EmailAlreadyTakenErrorResult with the response code.
     */
    private suspend fun processUpdateProfile(response: Response<ApiUserProfileResponse>): BaseResult {
        return if (response.isOkWithBody) {
            val userProfile = response.body()!!
            userStorage.updateFromResponseData(
                userProfile.userData, recordsManager, subscriptionManager
            )
            if (Timber.treeCount > 0) Timber.d("UpdateProfile success")
            SuccessResult()
        } else when {
            response.isConflict -> {
                if (Timber.treeCount > 0) Timber.d("UpdateUserProfile failed, email already taken")
                EmailAlreadyTakenErrorResult(code = response.code())
            }

            response.isUnauthorized -> {
                userLogoutBus.emit(Unit)
                UnauthorizedError()
            }

            else -> {
                if (Timber.treeCount > 0) Timber.d("UpdateUserProfile failed")
                AppErrorResult(code = response.code())
            }
        }
    }

    /**
     * Copies the content behind the uri into a new file named avatar_<millis>.jpg. If
     * openInputStream returns null, the !! throws NullPointerException, which this method does not
     * catch. There is no withContext here, so the copy runs on the caller's dispatcher. The method
     * returns null only if the file is missing after the copy.
     */
    suspend fun saveLocalProfileImage(uri: Uri): File? {
        val destinationFile = File(profilePhotosDir, "avatar_${System.currentTimeMillis()}.jpg")
        appContext.contentResolver.openInputStream(uri)!!.use { inputStream ->
            destinationFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return if (destinationFile.exists()) destinationFile else null
    }

    /**
     * Returns the corresponding cropped photo path for an original photo.
     */
    suspend fun getCroppedFile(file: File): File {
        // The name is derived from the original without its extension, so avatar_123.jpg maps to
        // avatar_123_cropped.jpg in the same directory. Nothing is created or checked.
        return File(profilePhotosDir, file.nameWithoutExtension + "_cropped.jpg")
    }

    /**
     * Returns a temp file where we can store the avatar temporarily
     */
    private fun getTempFile(): File {
        // Uses the same naming pattern as saveLocalProfileImage. The file is only named, not
        // created, and two calls in the same millisecond return the same path.
        return File(profilePhotosDir, "avatar_${System.currentTimeMillis()}.jpg")
    }

    /**
     * Returns a temp file uri where we can store the avatar temporarily
     */
    fun getTempFileUri(): Uri {
        // The authority must match a FileProvider declared for the app whose paths cover
        // profile_photos; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            appContext,
            "com.lordarex.zenvotia.fileprovider",
            getTempFile()
        )
    }
}

/**
 * Overwrites the stored fields with the server values, so a null from the server clears most
 * stored fields. The exceptions are isAdminUser, which becomes false; timezone, which falls back
 * to TimeUtils.tzLocal; and preferences, which keeps the previous stored value when null.
 */
suspend fun UserStorage.updateFromResponseData(data: ApiUserData, recordsManager: RecordsManager, subscriptionManager: SubscriptionManager) {
    userId = data.id
    data.user.let {
        username = it.email
        firstName = it.firstName
        lastName = it.lastName
        isAdminUser = it.isAdmin ?: false
        userImageUrl = it.avatarUrl
        userImageBlurhash = it.avatarBlurhash
        isSubscribedNewsletter = it.isSubscribedToNewsletter
        isFacebookConnected = it.facebookConnected
        isAppleConnected = it.appleConnected
        isGoogleConnected = it.googleConnected
        unverifiedEmail = it.unverifiedEmail
        timezone = if (it.timezone == null) TimeUtils.tzLocal else TimeZone.getTimeZone(it.timezone)
        createdAt = it.createdAt
        updatedAt = it.updatedAt
        v2PromoOffer = it.v2PromoOffer
        userQuestionTitle = it.userQuestionTitle
        userPreferences = it.preferences ?: userPreferences
        // Disabled sections are computed from the raw response preferences, not the merged value.
        // When the server sends null preferences, the helper receives null even though storage
        // kept the old preferences.
        val disabledSections = UserPreferencesJsonHelper.getDisabledSections(it.preferences)
        recordsManager.setDisabledSections(disabledSections)
    }
    // identify runs only after every stored field and the disabled sections have been updated.
    subscriptionManager.identify()
}
