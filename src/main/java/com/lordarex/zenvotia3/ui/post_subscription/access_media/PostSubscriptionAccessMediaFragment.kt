/*
 * Walks the user through granting camera and photo-library access after subscribing, then moves on
 * to the widget screen. Each onResume re-checks both permissions through PermissionUtils.
 * Depending on the result, each button is either marked as already enabled or shown wired to a
 * Dexter request or to PermissionUtils' explicit prompt. Two public flags, cameraPermissionGranted
 * and storagePermissionsGranted, carry the state shared by the checks and the Dexter callbacks.
 * Navigation happens once both flags are true, either on resume or from the callback that grants
 * the second permission, and the later link skips ahead at any time.
 */
package com.lordarex.zenvotia3.ui.post_subscription.access_media

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import com.ckdroid.dynamicpermissions.PermissionStatus
import com.ckdroid.dynamicpermissions.PermissionUtils
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentPostSubscriptionAccessMediaBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.changeBottomButtonsBackgroundIfCanScroll
import com.lordarex.zenvotia3.utils.isT
import com.lordarex.zenvotia3.utils.setTextColor
import com.lordarex.zenvotia3.utils.visible
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import javax.inject.Inject
import timber.log.Timber

class PostSubscriptionAccessMediaFragment :
    BaseBindingFragment<FragmentPostSubscriptionAccessMediaBinding>(
        FragmentPostSubscriptionAccessMediaBinding::inflate
    ), PostSubscriptionAccessMediaView {

    /**
     * Field-injected in onCreate, so it must not be read before App.component.inject has run.
     */
    @Inject
    lateinit var presenter: PostSubscriptionAccessMediaPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attach, because presenter is a lateinit that this call
        // sets.
        App.component.inject(this)
        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        // Recolours the bottom button area when the scroll content is able to scroll.
        binding.scroll.changeBottomButtonsBackgroundIfCanScroll(binding.bottomButtonWrap)

        // Lets the user skip both permissions and go straight to the widget screen.
        binding.laterLink.setOnClickListener {
            redirectToPostSubscriptionWidgetFragment()
        }
    }

    /**
     * Runs on every return to the screen, including after the system permission dialog closes, so
     * the buttons and flags follow the current grant state.
     */
    override fun onResume() {
        super.onResume()
        checkIfPhotoLibraryPermissionsAllowed()
        checkIfCameraPermissionAllowed()
        // Both checks must run first, because their allowed handlers set these flags. For example,
        // camera allowed but storage denied leaves storagePermissionsGranted false, so the screen
        // stays.
        if (cameraPermissionGranted && storagePermissionsGranted) {
            redirectToPostSubscriptionWidgetFragment()
        }
    }

    /**
     * Maps the PermissionUtils result for the camera to one of three handlers. Any status other
     * than ALLOWED or DENIED_PERMANENTLY counts as a plain denial.
     */
    private fun checkIfCameraPermissionAllowed() {
        val result = PermissionUtils.checkAndRequestPermissions(
            activity = requireActivity(),
            permission = requestCameraPermission,
            requestCode = REQUEST_PERMISSION_CODE,
            explicitRequest = true
        )
        when (result.finalStatus) {
            PermissionStatus.ALLOWED -> onCameraPermissionAllowed()
            PermissionStatus.DENIED_PERMANENTLY -> onCameraPermissionDeniedPermanently()
            else -> onCameraPermissionDenied()
        }
    }

    /**
     * Sets the flag that onResume and the photo-library callback read, then restyles the button.
     */
    private fun onCameraPermissionAllowed() {
        cameraPermissionGranted = true
        setCameraButtonAsEnabled()
    }

    /**
     * Gives the camera button the secondary colours and the enabled text to show that access is
     * already granted.
     */
    private fun setCameraButtonAsEnabled() {
        binding.enableCameraButton.text =
            getString(R.string.post_subscription_access_media_camera_button_enabled_text)
        binding.enableCameraButton.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.buttonSecondary
                )
            )
        setTextColor(
            binding.enableCameraButton,
            ContextCompat.getColor(requireContext(), R.color.buttonTextSecondary)
        )
    }

    /**
     * For a permanent denial, the button hands off to PermissionUtils' explicit request prompt
     * instead of Dexter.
     */
    private fun onCameraPermissionDeniedPermanently() {
        binding.enableCameraButton.visible()
        binding.enableCameraButton.setOnClickListener {
            PermissionUtils.askUserToRequestPermissionExplicitly(requireContext())
        }
    }

    /**
     * Shows the camera button and makes a tap start a Dexter request for the camera permission
     * alone.
     */
    private fun onCameraPermissionDenied() {
        binding.enableCameraButton.visible()
        binding.enableCameraButton.setOnClickListener {
            Dexter.withContext(requireContext())
                .withPermissions(requestCameraPermission)
                .withListener(
                    object: MultiplePermissionsListener {
                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            // Goes straight on to the system dialog without showing a rationale of
                            // its own.
                            token?.continuePermissionRequest()
                        }

                        override fun onPermissionsChecked(
                            report: MultiplePermissionsReport?
                        ) {
                            // A null report is ignored and leaves the button as it is.
                            report?.let {
                                if(report.areAllPermissionsGranted()) {
                                    onCameraPermissionAllowed()
                                    // Camera is now granted, so navigation depends only on the
                                    // storage flag. With both flags true, the screen is left at
                                    // once instead of waiting for the next onResume.
                                    if(storagePermissionsGranted) {
                                        redirectToPostSubscriptionWidgetFragment()
                                    }
                                } else {
                                    // On refusal the check runs again so the button is rewired,
                                    // for example to the explicit prompt if the denial is now
                                    // permanent.
                                    checkIfCameraPermissionAllowed()
                                }
                            }

                        }

                    }
                )
                .withErrorListener {
                    // Logs only when a Timber tree is planted, using the error's toString with no
                    // throwable.
                    if (Timber.treeCount > 0) {
                        Timber.e(null as Throwable?, it.toString())
                    }
                }
                .check()
        }
    }

    /**
     * Set true only by onStoragePermissionAllowed, and read by onResume and the camera callback.
     */
    var storagePermissionsGranted = false

    /**
     * Chooses the permission set by isT(): READ_MEDIA_IMAGES plus READ_MEDIA_VIDEO when it is
     * true, otherwise requestStoragePermission. The result is then routed the same way as for the
     * camera.
     */
    private fun checkIfPhotoLibraryPermissionsAllowed() {

        val result = if (isT()) {
            PermissionUtils.checkAndRequestPermissions(
                activity = requireActivity(),
                permissions = mutableListOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO),
                requestCode = REQUEST_PERMISSION_CODE,
                explicitRequest = true
            )

        } else {
            PermissionUtils.checkAndRequestPermissions(
                activity = requireActivity(),
                permission = requestStoragePermission,
                requestCode = REQUEST_PERMISSION_CODE,
                explicitRequest = true
            )
        }
        when (result.finalStatus) {
            PermissionStatus.ALLOWED -> onStoragePermissionAllowed()
            PermissionStatus.DENIED_PERMANENTLY -> onPhotoLibraryPermissionDeniedPermanently()
            else -> onPhotoLibraryPermissionDenied()
        }
    }

    /**
     * Counterpart of onCameraPermissionAllowed for the photo-library flag and button.
     */
    private fun onStoragePermissionAllowed() {
        storagePermissionsGranted = true
        setPhotoLibraryButtonStyleAsSecondaryButton()
    }

    private fun setPhotoLibraryButtonStyleAsSecondaryButton() {
        binding.enablePhotoLibraryButton.text =
            getString(R.string.post_subscription_access_media_photo_library_button_enabled_text)
        binding.enablePhotoLibraryButton.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.buttonSecondary
                )
            )
        setTextColor(
            binding.enablePhotoLibraryButton,
            ContextCompat.getColor(requireContext(), R.color.buttonTextSecondary)
        )
    }

    /**
     * Shows the photo-library button. A tap requests the same permission set that the check used,
     * chosen again by isT().
     */
    private fun onPhotoLibraryPermissionDenied() {
        binding.enablePhotoLibraryButton.visible()
        binding.enablePhotoLibraryButton.setOnClickListener {

            // Local helper for the single requestStoragePermission case.
            fun requestPermissions() {
                Dexter.withContext(requireContext())
                    .withPermissions(requestStoragePermission)
                    .withListener(
                        object : MultiplePermissionsListener {
                            override fun onPermissionRationaleShouldBeShown(
                                permissions: MutableList<PermissionRequest>?,
                                token: PermissionToken?
                            ) {
                                token?.continuePermissionRequest()
                            }

                            override fun onPermissionsChecked(
                                report: MultiplePermissionsReport?
                            ) {
                                report?.let {
                                    if (report.areAllPermissionsGranted()) {
                                        onStoragePermissionAllowed()
                                        // Counterpart of the camera callback: navigates only if
                                        // the camera flag is already set.
                                        if (cameraPermissionGranted) {
                                            redirectToPostSubscriptionWidgetFragment()
                                        }
                                    } else {
                                        checkIfPhotoLibraryPermissionsAllowed()
                                    }
                                }

                            }
                        }
                    ).withErrorListener {
                        if (Timber.treeCount > 0) {
                            Timber.e(null as Throwable?, it.toString())
                        }
                    }
                    .check()
            }

            // Same flow as requestPermissions but for the two media permissions, which must both
            // be granted for areAllPermissionsGranted to be true.
            fun requestPermissionsT() {
                Dexter.withContext(requireContext())
                    .withPermissions(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                     )
                    .withListener(
                        object : MultiplePermissionsListener {
                            override fun onPermissionRationaleShouldBeShown(
                                permissions: MutableList<PermissionRequest>?,
                                token: PermissionToken?
                            ) {
                                token?.continuePermissionRequest()
                            }

                            override fun onPermissionsChecked(
                                report: MultiplePermissionsReport?
                            ) {
                                report?.let {
                                    if (report.areAllPermissionsGranted()) {
                                        onStoragePermissionAllowed()
                                        if (cameraPermissionGranted) {
                                            redirectToPostSubscriptionWidgetFragment()
                                        }
                                    } else {
                                        checkIfPhotoLibraryPermissionsAllowed()
                                    }
                                }

                            }
                        }
                    ).withErrorListener {
                        if (Timber.treeCount > 0) {
                            Timber.e(null as Throwable?, it.toString())
                        }
                    }
                    .check()
            }

            // Matches the branch in checkIfPhotoLibraryPermissionsAllowed, so the request and the
            // check cover the same permissions.
            if(isT()) {
                requestPermissionsT()
            }
            else {
                requestPermissions()
            }


        }
    }

    /**
     * After a permanent denial, a tap goes to PermissionUtils' explicit prompt rather than to
     * Dexter.
     */
    private fun onPhotoLibraryPermissionDeniedPermanently() {
        binding.enablePhotoLibraryButton.visible()
        binding.enablePhotoLibraryButton.setOnClickListener {
            PermissionUtils.askUserToRequestPermissionExplicitly(requireContext())
        }
    }

    /**
     * Shared exit used by the later link, by onResume and by both grant callbacks.
     */
    private fun redirectToPostSubscriptionWidgetFragment() {
        checkAndNavigateTo(
            PostSubscriptionAccessMediaFragmentDirections
                .actionPostSubscriptionAccessMediaFragmentToPostSubscriptionWidgetFragment()
        )
    }

    /**
     * Passes the directions to navigateTo, which comes from the base fragment.
     */
    private fun checkAndNavigateTo(action: NavDirections) {
        navigateTo(
            directions = action
        )
    }

    /**
     * Set true only by onCameraPermissionAllowed, and read by onResume and the photo-library
     * callback.
     */
    var cameraPermissionGranted = false
    private var isTablet = false

    /**
     * One request code shared by every PermissionUtils call on this screen.
     */
    private val REQUEST_PERMISSION_CODE = 12

    /**
     * Requested for the photo library only when isT() is false.
     */
    private val requestStoragePermission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE

    private val requestCameraPermission = Manifest.permission.CAMERA

}
