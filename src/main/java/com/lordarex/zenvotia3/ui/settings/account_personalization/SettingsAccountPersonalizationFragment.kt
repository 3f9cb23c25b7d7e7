/*
 * Shows and edits the user's first name, last name and avatar. Every input goes to an injected
 * presenter, and the presenter renders state back through the SettingsAccountPersonalizationView
 * methods. Avatar choices from a bottom sheet reach the presenter, which calls back to open the
 * camera, the system photo picker or the UCrop editor. Their results return through the registered
 * launchers or onActivityResult and go back to the presenter. Name edits reach the presenter only
 * while setInputEnabled(true) has the text watchers attached.
 */
package com.lordarex.zenvotia3.ui.settings.account_personalization

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentSettingsAccountPersonalizationBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.BaseView
import com.lordarex.zenvotia3.ui.settings.account_personalization.components.UserImageOptionsSheet
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.getTextColor
import com.lordarex.zenvotia3.utils.setVisible
import com.wolt.blurhashkt.BlurHash
import com.wolt.blurhashkt.blurPlaceHolder
import com.yalantis.ucrop.UCrop
import `in`.arunkumarsampath.transitionx.evaluator.ArgbEvaluator
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class SettingsAccountPersonalizationFragment : BaseBindingFragment<FragmentSettingsAccountPersonalizationBinding>(
    FragmentSettingsAccountPersonalizationBinding::inflate
), SettingsAccountPersonalizationView {

    /**
     * Filled by App.component.inject in onCreate, which must happen before presenter.attach uses
     * it.
     */
    @Inject
    lateinit var presenter: SettingsAccountPersonalizationPresenter

    /**
     * Both are assigned in initUi, so view callbacks that touch them work only after onViewCreated
     * has run.
     */
    lateinit var blurHash: BlurHash
    lateinit var bottomSheet: UserImageOptionsSheet
    /**
     * Read from a boolean resource in onCreate, and used only to decide whether initUi sets the
     * toolbar title.
     */
    private var isTablet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // A retained instance is not recreated on configuration change, so injection and presenter
        // attachment run once per instance.
        retainInstance = true
        super.onCreate(savedInstanceState)

        App.component.inject(this)
        presenter.attach(this)

        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI is built before loadData so the binding, bottom sheet and blurHash exist when the
        // presenter starts pushing state.
        initUi()
        presenter.loadData()
    }

    private fun initUi() {
        blurHash = BlurHash(binding.root.context)
        binding.topBar.toolbarSettings.setupWithNavController(findNavController())
        if (isTablet) {
            // toolbarTitle is nullable in the binding, hence the safe call.
            binding.topBar.toolbarTitle?.setText(R.string.settings_title_account_personalization)
        }
        initBottomSheet()
        binding.saveChangesButton.setOnClickListener { presenter.onSaveChangesClick() }
        binding.uploadImageButton.setOnClickListener { bottomSheet.show() }
    }

    private fun initBottomSheet() {
        // Sheet actions go straight to the presenter, except the camera, which first needs the
        // CAMERA permission.
        bottomSheet = UserImageOptionsSheet(binding.root.context) { action ->
            when(action) {
                UserImageOptionsSheet.Action.CAMERA -> {
                    if(requireActivity().checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        presenter.onAvatarCameraClick()
                    } else {
                        // The grant result arrives in cameraPermissionLauncher, which repeats
                        // onAvatarCameraClick only if permission was given.
                        cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
                    }
                }
                UserImageOptionsSheet.Action.GALLERY -> presenter.onAvatarGalleryClick()
                UserImageOptionsSheet.Action.REMOVE -> presenter.onRemoveAvatarClick()
            }
        }
    }

    /**
     * Starts a square crop from image into target as JPEG at quality 50, capped at 1024x1024. A
     * 4000x3000 photo yields at most a 1024x1024 file. Passing this fragment to start sends the
     * result to onActivityResult with UCrop.REQUEST_CROP.
     */
    override fun launchCropImage(image: File,target: File) {
        val ucrop = UCrop.of(image.toUri(), target.toUri())
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(50)
        options.setCircleDimmedLayer(true)
        options.setShowCropGrid(false)
        options.setHideBottomControls(false)
        options.setActiveControlsWidgetColor(requireContext().color(R.color.colorAccent))
        options.setStatusBarColor(requireContext().color(R.color.colorPrimary))
        options.setToolbarTitle(getString(R.string.settings_account_avatar_editor_title))
        options.setToolbarWidgetColor(requireContext().color(R.color.colorOnPrimary))
        options.setToolbarColor(requireContext().color(R.color.colorPrimary))
        options.setShowCropFrame(false)
        ucrop.withOptions(options).withAspectRatio(1f, 1f).withMaxResultSize(1024,1024).start(requireContext(), this)
    }

    /**
     * TakePicture writes into photoUri and reports only success, so the presenter must read the
     * photo from the location it chose.
     */
    override fun requestTakePhoto(photoUri: Uri) {
        try {
            takePictureLauncher.launch(photoUri)
        } catch (e:Throwable) {
            // Logs only when a Timber tree is planted. A failed launch is otherwise ignored.
            if(Timber.treeCount > 0) Timber.e(e, "Could not take photo")
        }
    }

    override fun setFirstName(firstName: String?) {
        binding.firstNameEdit.setText(firstName)
    }

    override fun setLastName(lastName: String?) {
        binding.lastNameEdit.setText(lastName)
    }

    /**
     * Both colours animate over 300 ms from the button's current tint and text colour to the
     * target state. If no tint list is set, the animation starts from colorAccent.
     */
    override fun setSaveChangesEnabled(isEnabled: Boolean) {
        binding.saveChangesButton.isEnabled = isEnabled
        // animating background of button
        var startColor = binding.saveChangesButton.backgroundTintList?.defaultColor
        if(startColor == null) startColor = binding.saveChangesButton.context.color(R.color.colorAccent)
        val startTextColor = binding.saveChangesButton.getTextColor()
        // Enabled gives colorAccent background with buttonTextPrimary text. Disabled gives
        // buttonPrimaryDisabled with textPrimaryDisabled.
        val endColor = binding.saveChangesButton.context.color(if(!isEnabled) R.color.buttonPrimaryDisabled else R.color.colorAccent)
        val endTextColor = binding.saveChangesButton.context.color(if(isEnabled) R.color.buttonTextPrimary else R.color.textPrimaryDisabled)
        // ArgbEvaluator interpolates each colour channel separately, and the animated values are
        // Int colours, hence the casts in the listeners.
        val buttonValueAnimator = ValueAnimator.ofObject(ArgbEvaluator, startColor,endColor)
        val buttonTextValueAnimator = ValueAnimator.ofObject(ArgbEvaluator, startTextColor, endTextColor)
        buttonValueAnimator.duration = 300
        buttonTextValueAnimator.duration = 300
        buttonValueAnimator.addUpdateListener { animator -> binding.saveChangesButton.backgroundTintList = ColorStateList.valueOf(animator.animatedValue as Int) }
        buttonTextValueAnimator.addUpdateListener { animator -> binding.saveChangesButton.setTextColor(animator.animatedValue as Int) }
        buttonValueAnimator.start()
        buttonTextValueAnimator.start()
    }

    /**
     * Disabling fades the avatar, upload button and name fields to 30% alpha. It also detaches the
     * watchers, so text set meanwhile is not reported to the presenter.
     */
    override fun setInputEnabled(isEnabled: Boolean) {
        binding.uploadImageButton.isEnabled = isEnabled
        binding.firstNameEdit.isEnabled = isEnabled
        binding.lastNameEdit.isEnabled = isEnabled
        if(isEnabled) {
            binding.userImageLayout.animate().alpha(1f).setDuration(300).start()
            binding.uploadImageButton.animate().alpha(1f).setDuration(300).start()
            // Attaching the watchers here means edits are forwarded only while input is enabled.
            binding.firstNameEdit.addTextChangedListener(firstNameChangedListener)
            binding.lastNameEdit.addTextChangedListener(lastNameChangedListener)
            binding.firstNameEdit.animate().alpha(1f).setDuration(300).start()
            binding.lastNameEdit.animate().alpha(1f).setDuration(300).start()
        } else {
            binding.userImageLayout.animate().alpha(0.30f).setDuration(300).start()
            binding.uploadImageButton.animate().alpha(0.30f).setDuration(300).start()
            binding.firstNameEdit.removeTextChangedListener(firstNameChangedListener)
            binding.lastNameEdit.removeTextChangedListener(lastNameChangedListener)
            binding.firstNameEdit.animate().alpha(0.30f).setDuration(300).start()
            binding.lastNameEdit.animate().alpha(0.30f).setDuration(300).start()
        }
    }

    /**
     * One string resource serves as both the upload button label and the bottom sheet title.
     */
    override fun setUserImageAction(res: Int) {
        binding.uploadImageButton.setText(res)
        bottomSheet.titleRes = res
    }

    /**
     * Renders a local avatar file. Null hides the image view and the sheet's remove option.
     */
    override fun setUserImage(imageFile: File?) {
        binding.userImage.setVisible(imageFile != null)
        if(imageFile != null) {
            // Disk caching is off, so each load reads the file's current contents instead of a
            // cached copy for the same path.
            Glide.with(binding.userImage)
                .load(imageFile)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.userImage)
        }
        bottomSheet.isRemoveOptionVisible = imageFile != null
    }

    /**
     * Renders a remote avatar. A null or blank URL hides the image view and the remove option.
     */
    override fun setUserImage(imageUrl: String?, imageBlurhash: String?) {
        binding.userImage.setVisible(!imageUrl.isNullOrBlank())

        if(!imageUrl.isNullOrBlank()) {
            // With a blurhash, a placeholder is decoded from it and shown until Glide delivers the
            // real image. Without one, the image loads plainly.
            if(!imageBlurhash.isNullOrBlank()) {
                Glide.with(binding.userImage)
                    .load(imageUrl)
                    .blurPlaceHolder(imageBlurhash, binding.userImage, blurHash) {
                        it.into(binding.userImage)
                    }
            } else {
                Glide.with(binding.userImage)
                    .load(imageUrl)
                    .into(binding.userImage)
            }
        }
        bottomSheet.isRemoveOptionVisible = !imageUrl.isNullOrBlank()
    }

    override fun launchImagePicker() {
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        addFromLibraryLauncher.launch(request)
    }

    /**
     * Only the UCrop request is handled here. Other request codes go to the superclass.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The cropped file's URI goes to the presenter with the flag set to true,
                    // unlike the picker path, which passes only the URI.
                    presenter.onImageSelected(UCrop.getOutput(data), true)
                }
            } else if (data != null) {
                // A non-OK result that carries data is treated as a crop error. A cancel without
                // data does nothing.
                val error = UCrop.getError(data)
                if (Timber.treeCount > 0) Timber.e(error, "Error cropping file")
                // A failed crop clears the avatar through the same presenter path as the sheet's
                // remove action.
                presenter.onRemoveAvatarClick()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Forwards the full field text on every change, so the presenter sees each keystroke.
     */
    private val firstNameChangedListener: TextWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onFirstNameChanged(s?.toString())
        }
    }

    private val lastNameChangedListener: TextWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onLastNameChanged(s?.toString())
        }
    }

    /**
     * Launchers are registered as property initialisers, so registration happens during
     * construction, before the fragment starts, as the Activity Result API requires.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if(it) {
            presenter.onPhotoCaptured()
        } else {
            if(Timber.treeCount > 0) Timber.e("Take picture failed")
        }
    }

    /**
     * The URI is null when the user dismisses the picker, and it is passed on unchanged.
     */
    private val addFromLibraryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        presenter.onImageSelected(uri)
    }

    /**
     * A denied permission ends the camera flow with no feedback.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if(isGranted) {
            presenter.onAvatarCameraClick()
        }
    }
}
