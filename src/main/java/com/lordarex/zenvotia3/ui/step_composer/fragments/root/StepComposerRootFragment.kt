/*
 * Hosts a paged step composer for one record and drives everything around the pager: the forward,
 * back, skip and continue buttons, the page indicator, the suggestion row, up to three action
 * buttons and a media picker panel that slides in by animating its bottom margin. onCreate injects
 * the presenter and hands it the navigation arguments, and onViewCreated restores the saved page,
 * wires the views and calls loadData. The presenter answers through the view methods: setupPager,
 * setActions, setForwardButtonState, the capture requests and navigateToFinish. Permission, camera
 * and gallery flows use activity result launchers registered when the fragment is constructed, and
 * their results go back to the presenter. Closing the media picker always goes through the close
 * action stored by setActions. On phones, window insets set four guidelines and are broadcast on a
 * bus, and the bottom guideline follows the keyboard animation.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.airbnb.epoxy.Carousel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.WindowInsets
import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus
import com.lordarex.zenvotia3.bus.step_composer.Action
import com.lordarex.zenvotia3.bus.step_composer.StepComposerForwardState
import com.lordarex.zenvotia3.bus.step_composer.StepComposerPageChangedBus
import com.lordarex.zenvotia3.databinding.FragmentStepComposerRootBinding
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.components.SlidePageTransformer
import com.lordarex.zenvotia3.ui.media_picker.MediaPickerFragment
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.ui.step_composer.adapter.StepComposerPagerAdapter
import com.lordarex.zenvotia3.ui.step_composer.fragments.question.QuestionComposerPresenter
import com.lordarex.zenvotia3.ui.step_composer.fragments.root.epoxy.SuggestionsController
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.hideIfVisible
import com.lordarex.zenvotia3.utils.hideKeyboard
import com.lordarex.zenvotia3.utils.isR
import com.lordarex.zenvotia3.utils.isT
import com.lordarex.zenvotia3.utils.makeStatusBarTransparent
import com.lordarex.zenvotia3.utils.setCurrentItem
import com.lordarex.zenvotia3.utils.shouldAskForPermissions
import com.lordarex.zenvotia3.utils.showIfNotVisible
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.showKeyboard
import com.lordarex.zenvotia3.utils.visible
import com.lordarex.zenvotia3.utils.ext.runOnUiThread

import `in`.arunkumarsampath.transitionx.evaluator.ArgbEvaluator

import java.util.UUID

import javax.inject.Inject

import kotlin.math.max

class StepComposerRootFragment : BaseBindingFragment<FragmentStepComposerRootBinding>(
    FragmentStepComposerRootBinding::inflate
), StepComposerRootView {

    private val args: StepComposerRootFragmentArgs by navArgs()

    @Inject
    lateinit var presenter: StepComposerRootPresenter

    @Inject
    lateinit var stepComposerPageChangedBus: StepComposerPageChangedBus

    @Inject
    lateinit var windowInsetsChangedBus: WindowInsetsChangedBus

    /**
     * Kept so a new expand or collapse of the suggestion row can cancel one still running.
     */
    private var suggestionsAnimator: ValueAnimator? = null
    /**
     * Kept so each show or hide of the media picker cancels the previous slide before starting its
     * own.
     */
    private var pickerAnimator: ValueAnimator? = null
    /**
     * Set in initUi from a resource flag; tablets skip all inset and keyboard-animation handling.
     */
    private var isTablet: Boolean = false
    /**
     * Latest list from setActions; executeActionCloseMediaPicker searches it, so it stays null
     * until the presenter first sends actions.
     */
    private var actions: List<Action>? = null

    private val suggestionsController = SuggestionsController()

    /**
     * Tracks the forward icon's tint because a tint set on a drawable cannot be read back; each
     * foreground animation starts from this value.
     */
    private var currentTintColor: Int = 0

    /**
     * Both drawables live for the whole fragment; onPageSelected swaps them on the forward button
     * and compares by identity to avoid replaying an animation.
     */
    private lateinit var forwardToTick: AnimatedVectorDrawableCompat
    private lateinit var tickToForward: AnimatedVectorDrawableCompat

    /**
     * The picker is refused only when at least one requested permission comes back false; an empty
     * result map, as from a dismissed request, falls through to refreshing the picker. For
     * example, images granted and video denied opens the denial dialog.
     */
    private val readMediaPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.isNotEmpty() && results.any { !it.value }) {
                showDialogMediaPickerPermissionDenied()
            } else {
                refreshMediaPicker()
            }
        }

    /**
     * Single-permission path used in the non-isT branch, where write-external-storage alone gates
     * the picker.
     */
    private val writeExternalStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                refreshMediaPicker()
            } else {
                showDialogMediaPickerPermissionDenied()
            }
        }

    /**
     * The camera writes straight into the uri given at launch, so only a true result is processed;
     * the media picker is closed whether the capture succeeded or not.
     */
    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it) {
                presenter.processPhotoFile()
            }
            executeActionCloseMediaPicker()
        }

    /**
     * Same pattern as the photo launcher, for the video uri passed to requestVideoCapture.
     */
    private val captureVideoLauncher =
        registerForActivityResult(ActivityResultContracts.CaptureVideo()) {
            if (it) {
                presenter.processVideoFile()
            }
            executeActionCloseMediaPicker()
        }

    /**
     * A denial asks again only while the system still shows its prompt; after a permanent denial
     * it would answer at once, again and again.
     */
    private val takePhotoPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                presenter.onTakePhotoClick()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                checkPermissionCameraExecuteCapture(REQUEST_PERMISSION_CAMERA_PHOTO)
            }
        }

    /**
     * Mirrors the photo permission launcher for video, with the same rule that a denial asks again
     * only while a rationale may still be shown.
     */
    private val takeVideoPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                presenter.onTakeVideoClick()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                checkPermissionCameraExecuteCapture(REQUEST_PERMISSION_CAMERA_VIDEO)
            }
        }

    /**
     * The contract returns null when the user backs out of the system picker; the value goes to
     * the presenter unchanged, and the media picker closes in every case.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        presenter.onFileAdded(uri)
        executeActionCloseMediaPicker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach and init, which both use the injected presenter.
        App.component.inject(this)
        presenter.attach(this)
        // Seeds the start colour of the first foreground tint animation.
        currentTintColor = requireActivity().color(R.color.colorOnPrimary)

        // Registered with the fragment as owner, so the callback is removed with the fragment's
        // lifecycle; back presses go to the pager instead of the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, onBackPressedCallback
        )

        // The not-null assertions throw right here if either animated drawable fails to inflate.
        forwardToTick = AnimatedVectorDrawableCompat.create(
            requireActivity(), R.drawable.forward_to_tick_animated_vector_drawable_start_to_end
        )!!
        tickToForward = AnimatedVectorDrawableCompat.create(
            requireActivity(), R.drawable.forward_to_tick_animated_vector_drawable_end_to_start
        )!!
        // recordDate is optional, so the presenter receives null when the argument is absent.
        presenter.init(
            args.action,
            args.recordDate?.value,
            args.recordUuid,
            args.recordSection,
            args.isEditMode,
            args.scrollToPosition,
            args.isCompleteCTA,
            args.morningMood,
            args.eveningMood
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page is absent when the state was saved without a view.
        (savedInstanceState?.get(ARG_SELECTED_PAGE) as? Int)?.let {
            // Restores the page saved in onSaveInstanceState with the same 350 duration the
            // buttons use.
            binding.pager.setCurrentItem(it, 350)
        }
        // Wiring comes first so the page-change callback and click listeners already exist when
        // the presenter responds to loadData.
        initUi()
        presenter.attach(this)
        presenter.loadData()
    }

    /**
     * Three cases: show with access opens the picker; show without access starts the permission
     * request, and the picker opens later from the launcher result; a hide request always slides
     * it away.
     */
    override fun onMediaPickerBusEmitted(show: Boolean) {
        val hasPermission = hasStoragePermission()
        if (show && hasPermission) {
            toggleShowMediaPicker(true)
        } else if (show && !hasPermission) {
            checkRequestMediaPickerPermissions()
        } else {
            toggleShowMediaPicker(false)
        }
    }

    /**
     * Does nothing when no prompt is needed or access is already granted. The keyboard is
     * dismissed first, and the isT branch asks for both read-media permissions in one request.
     */
    private fun checkRequestMediaPickerPermissions() {
        if (shouldAskForPermissions() && !hasStoragePermission()) {
            hideKeyboard()
            if (isT()) {
                readMediaPermissionsLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                )
            } else {
                writeExternalStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Slides the picker by animating its bottom margin: 0 shows it, minus its height hides it. For
     * example, a 600 px tall panel that is open animates from 0 to -600 over 200 ms when hidden.
     * With showHideKeyboard false, the keyboard is neither hidden on show nor reopened on hide.
     */
    private fun toggleShowMediaPicker(isVisible: Boolean, showHideKeyboard: Boolean = true) {
        if (isVisible && showHideKeyboard) {
            hideKeyboard()
        }
        pickerAnimator?.cancel()
        // The current margin is read again on every call, so an interrupted slide continues from
        // where it stopped and does not jump.
        val currentMargin = (binding.mediaPickerFragment.layoutParams as? MarginLayoutParams)?.bottomMargin
            ?: 0
        val nextMargin = if (isVisible) {
            0
        } else {
            -if (binding.mediaPickerFragment.height != 0) {
                binding.mediaPickerFragment.height
            } else {
                // Before the first layout the height is 0, so a fixed 1000 dp offset is used to
                // push the panel off screen.
                binding.mediaPickerFragment.dip(1000)
            }
        }
        pickerAnimator = ValueAnimator.ofInt(
            currentMargin,
            nextMargin
        ).setDuration(if (isVisible) 500L else 200L)
        pickerAnimator?.interpolator = FastOutSlowInInterpolator()
        pickerAnimator?.addUpdateListener { animator ->
            _binding?.mediaPickerFragment?.let {
                val param = it.layoutParams as LinearLayout.LayoutParams
                param.bottomMargin = animator.animatedValue as Int
                it.layoutParams = param
            }
        }
        // doOnEnd also fires when a later toggle cancels this animator, so an interrupted hide
        // still reopens the keyboard. The post plus the isAdded check keep showKeyboard from
        // running after the fragment has gone.
        pickerAnimator?.doOnEnd {
            if (!isVisible && showHideKeyboard) {
                binding.root.post {
                    if (this.isAdded) {
                        showKeyboard()
                    }
                }
            }
        }
        pickerAnimator?.start()
    }

    /**
     * True without any check when shouldAskForPermissions is false. In the isT branch, both image
     * and video access are required.
     */
    private fun hasStoragePermission(): Boolean {
        return if (shouldAskForPermissions().not()) {
            true
        } else if (isT()) {
            (requireActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) &&
                    (requireActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED)
        } else {
            requireActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Makes the picker reload now that access exists; if the picker fragment is not found, the
     * panel is only shown.
     */
    private fun refreshMediaPicker() {
        (childFragmentManager.findFragmentById(R.id.media_picker_fragment) as? MediaPickerFragment)?.presenter?.fetchData()
        toggleShowMediaPicker(true)
    }

    /**
     * Retry re-runs the whole request flow. Both the negative button and cancelling give the
     * keyboard back, since the request hid it.
     */
    private fun showDialogMediaPickerPermissionDenied() {
        MaterialDialog(requireActivity()).title(R.string.dialog_storage_permission_denied_title)
            .message(R.string.dialog_storage_permission_denied_message)
            .positiveButton(R.string.retry) {
                checkRequestMediaPickerPermissions()
            }
            .negativeButton(R.string.title_cancel) {
                showKeyboard()
            }
            .onCancel {
                showKeyboard()
            }
            .show()
    }

    private fun initUi() {
        // Read from resources, so it follows the configuration qualifiers.
        isTablet = binding.root.resources.getBoolean(R.bool.isTablet)
        if (isTablet) {
            binding.root.setBackgroundColor(binding.root.context.color(R.color.windowBackground))
        }
        // This sets Epoxy's global default, so it applies to every Carousel created afterwards,
        // not only this screen's suggestion row.
        Carousel.setDefaultGlobalSnapHelperFactory(null)

        val activity = requireActivity()
        activity.makeStatusBarTransparent()
        // Only phones handle insets themselves; tablets keep the default fitting.
        if (!isTablet) {
            if (isR()) {
                ViewCompat.setWindowInsetsAnimationCallback(
                    binding.root,
                    windowInsetsAnimationCallback
                )
            }
            // Turns the insets into the app's WindowInsets value, moves the four guidelines to
            // keep content clear of the system bars, then broadcasts the value on the bus for
            // other screens.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val windowInsets = if (isR()) {
                    val macrosInsets = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                                or WindowInsetsCompat.Type.navigationBars()
                    )
                    WindowInsets(
                        topMargin = macrosInsets.top,
                        leftMargin = macrosInsets.left,
                        rightMargin = macrosInsets.right,
                        bottomMargin = macrosInsets.bottom,
                    )
                } else {
                    WindowInsets(
                        topMargin = insets.systemWindowInsetTop,
                        leftMargin = insets.systemWindowInsetLeft,
                        rightMargin = insets.systemWindowInsetRight,
                        bottomMargin = insets.systemWindowInsetBottom,
                    )
                }

                binding.topGuideline.setGuidelineBegin(windowInsets.topMargin)
                if (!isR()) {
                    binding.bottomGuideline.setGuidelineEnd(windowInsets.bottomMargin)
                } else {
                    // In this branch the bottom guideline only grows here: if the keyboard
                    // animation has raised it to 800 px and the bar inset is 48, it stays at 800.
                    // It comes back down in onProgress once no animation is running.
                    binding.bottomGuideline.setGuidelineEnd(
                        max(
                            (binding.bottomGuideline.layoutParams as? ConstraintLayout.LayoutParams)?.guideEnd
                                ?: 0,
                            windowInsets.bottomMargin
                        )
                    )
                }
                binding.leftGuideline.setGuidelineBegin(windowInsets.leftMargin)
                binding.rightGuideline.setGuidelineEnd(windowInsets.rightMargin)

                windowInsetsChangedBus.emit(windowInsets)

                // Outside the isR branch the system insets are consumed, so child views do not
                // apply them a second time; in the isR branch they are passed on unchanged.
                if (!isR()) {
                    insets.consumeSystemWindowInsets()
                } else {
                    insets
                }
            }
        }

        // Paints the pager's first child black behind pages moved by the slide transformer.
        binding.pager.getChildAt(0)?.setBackgroundColor(
            binding.root.context.color(R.color.black)
        )
        // Keeps up to 10 pages on each side alive, so page fragments keep their state while the
        // user moves back and forth.
        binding.pager.offscreenPageLimit = 10
        binding.pager.setPageTransformer(SlidePageTransformer())

        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)

        binding.skip.visibility = if (args.canExit) View.VISIBLE else View.GONE
        if (args.canExit) {
            binding.skip.setOnClickListener {
                presenter.navigateToFinish()
            }
        }
        // Advances one page, or finishes on the last one; with 5 pages and current item 4, the tap
        // goes to navigateToFinish.
        binding.forward.setOnClickListener {
            if (binding.pager.currentItem < binding.pager.adapter!!.itemCount - 1) {
                binding.pager.setCurrentItem(binding.pager.currentItem + 1, 350)
            } else {
                presenter.navigateToFinish()
            }
        }

        // Same rule as the forward button, so both controls end the composer on the last page.
        binding.continueButton.setOnClickListener {
            if (binding.pager.currentItem < binding.pager.adapter!!.itemCount - 1) {
                binding.pager.setCurrentItem(binding.pager.currentItem + 1, 350)
            } else {
                presenter.navigateToFinish()
            }
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }

        // Starting weight until the first onPageSelected sets the real share of progress.
        val indicatorParam = binding.pageIndicator.layoutParams as LinearLayout.LayoutParams
        indicatorParam.weight = 0.2F
        binding.pageIndicator.layoutParams = indicatorParam

        // Removes the default press elevation animation from these two buttons.
        binding.skip.stateListAnimator = null
        binding.back.stateListAnimator = null

        binding.suggestionsScroll.setController(suggestionsController)
        binding.suggestionsScroll.layoutManager =
            LinearLayoutManager(binding.suggestionsScroll.context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Moves the bottom guideline frame by frame while the keyboard opens or closes.
     * DISPATCH_MODE_STOP keeps the animation from reaching child views.
     */
    private val windowInsetsAnimationCallback = object : WindowInsetsAnimationCompat.Callback(
        WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
    ) {
        // Guideline end offsets in pixels at the start and end of the running inset animation.
        private var startBottom = 0
        private var endBottom = 0

        // Captures the guideline before the insets change, which becomes the first frame of the
        // animation.
        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            val guideline = binding.bottomGuideline.layoutParams as ConstraintLayout.LayoutParams
            startBottom = guideline.guideEnd
        }

        override fun onStart(
            animation: WindowInsetsAnimationCompat,
            bounds: WindowInsetsAnimationCompat.BoundsCompat
        ): WindowInsetsAnimationCompat.BoundsCompat {
            // The end position is the larger of the keyboard and system bar bottoms, so with the
            // keyboard closed the guideline settles on the navigation bar. The guideline is then
            // set back to the captured start value in case inset dispatch moved it in between.
            val rootInsets = ViewCompat.getRootWindowInsets(requireView())!!
            val imeInsets = rootInsets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarsInsets = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            endBottom = max(imeInsets.bottom, systemBarsInsets.bottom)
            binding.bottomGuideline.setGuidelineEnd(startBottom)
            return bounds
        }

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: MutableList<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {
            // With nothing running, the guideline snaps to the system bar inset; this is also what
            // lowers it again after the insets listener only raised it.
            if (runningAnimations.isEmpty()) {
                val macrosInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.navigationBars()
                )
                binding.bottomGuideline.setGuidelineEnd(macrosInsets.bottom)
                return insets
            }
            // Whichever animation comes first in the list drives the guideline. Linear blend by
            // the interpolated fraction: from 48 to 900 at fraction 0.5 gives 474 px.
            val anim = runningAnimations.first()
            val progressBottom =
                startBottom + (endBottom - startBottom) * anim.interpolatedFraction
            binding.bottomGuideline.setGuidelineEnd(Math.round(progressBottom))
            return insets
        }
    }

    /**
     * An empty list is ignored, so the previous suggestions stay in the controller.
     */
    override fun setSuggestions(items: List<String>) {
        items.takeIf { it.isNotEmpty() }?.let {
            suggestionsController.setData(it, presenter::onSuggestionClick)
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Section pages refresh and show suggestions. Other pages hide the keyboard and close the
        // picker without reopening the keyboard, and the suggestion row is hidden.
        override fun onPageSelected(position: Int) {
            // Animates the layout changes made below inside indicatorLayout during this callback.
            TransitionManager.beginDelayedTransition(binding.indicatorLayout)
            val totalPages = binding.pager.adapter!!.itemCount
            val currentItemType =
                (binding.pager.adapter!! as StepComposerPagerAdapter).getItemType(position)
            if (currentItemType.isSectionItem) {
                presenter.updateSuggestions(currentItemType)
                binding.suggestionsScroll.visible()
            } else {
                hideKeyboard()
                toggleShowMediaPicker(false, false)
                binding.suggestionsScroll.gone()
            }

            // send event bus message
            stepComposerPageChangedBus.emit(position)

            // update back visibility
            binding.back.setVisible(position != 0)

            // update forward button state
            if (position == totalPages - 1) {
                // Reaching the last page always plays forward-to-tick. Elsewhere, tick-to-forward
                // plays only if it is not already shown, so moving among middle pages does not
                // replay it.
                binding.forward.setImageDrawable(forwardToTick)
                forwardToTick.start()
            } else if (binding.forward.drawable != tickToForward) {
                binding.forward.setImageDrawable(tickToForward)
                tickToForward.start()
            }

            // update page indicator weight
            val param = binding.pageIndicator.layoutParams as LinearLayout.LayoutParams
            // The indicator's weight grows with progress: page index 2 of 5 gives 3 / 5 = 0.6.
            param.weight = (position + 1) / totalPages.toFloat()
            binding.pageIndicator.layoutParams = param
        }
    }

    /**
     * Always enabled, so the system back never reaches the activity while this fragment is active.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * On the first page, back closes only when canExit is set; otherwise it is swallowed. On any
     * later page it moves the pager back one page.
     */
    private fun onBackPressed() {
        if (binding.pager.currentItem <= 0) {
            if (args.canExit) {
                close()
            }
        } else {
            binding.pager.setCurrentItem(binding.pager.currentItem - 1, 350)
        }
    }

    override fun close() {
        (requireActivity() as BaseActivity).close()
    }

    /**
     * Saved only while the view exists; onViewCreated reads the same key back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        _binding?.let {
            outState.putInt(ARG_SELECTED_PAGE, it.pager.currentItem)
        }
    }

    /**
     * Builds a new adapter on each call, backed by the child fragment manager and this fragment's
     * lifecycle, and seeds it with the record. The requested position is skipped while the pager
     * is being fake-dragged.
     */
    override fun setupPager(
        recordUuid: UUID,
        record: Record,
        action: StepComposerActivityAction,
        isEditMode: Boolean,
        isCompleteCTA: Boolean,
        scrollTo: Int?
    ) {
        binding.pager.adapter = StepComposerPagerAdapter(
            recordUuid,
            args.recordSection,
            isEditMode,
            isCompleteCTA,
            action,
            childFragmentManager,
            lifecycle
        ).apply { setRecord(record) }
        scrollTo?.let {
            if (!binding.pager.isFakeDragging) {
                binding.pager.setCurrentItem(it)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every page after a configuration change.
        binding.pager.adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Reads the pager first while the view still exists, then detaches the presenter and drops
        // the animators' listeners before the base class tears the view down.
        binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
        presenter.detach()
        pickerAnimator?.removeAllListeners()
        suggestionsAnimator?.removeAllListeners()
        super.onDestroyView()
    }

    /**
     * Without a success screen, the presenter is notified and the whole activity closes. Otherwise
     * it navigates to the finished screen, and a null section is sent as MORNING.
     */
    override fun navigateToFinish(
        showSuccessScreen: Boolean,
        recordUuid: UUID,
        recordSectionType: RecordSectionType?,
        showConfetti: Boolean
    ) {

        hideKeyboard()
        if (showSuccessScreen.not()) {
            presenter.notifyStepComposerClosed()
            (requireActivity() as BaseActivity).close()
        } else {
            findNavController().navigate(
                StepComposerRootFragmentDirections.actionStepComposerRootFragmentToFinishedComposerFragment(
                    recordUuid,
                    recordSectionType ?: RecordSectionType.MORNING,
                    showConfetti
                )
            )
        }
    }

    /**
     * Animates the row's bottom margin: expand goes from the current margin to 8 dp, and collapse
     * always starts at 8 dp and goes to minus the row height, with 64 dp used before layout.
     * Nothing happens when the margin already equals the target; for example, a 120 px row that is
     * already collapsed stays at -120.
     */
    override fun toggleExpandedSuggestionRow(expand: Boolean) {
        val currentMargin = if (expand) {
            (binding.suggestionsScroll.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        } else {
            binding.suggestionsScroll.dip(8)
        }
        val nextMargin = if (expand) {
            binding.suggestionsScroll.dip(8)
        } else {
            -if (binding.suggestionsScroll.height != 0) {
                binding.suggestionsScroll.height
            } else {
                binding.suggestionsScroll.dip(64)
            }
        }
        if (nextMargin == ((binding.suggestionsScroll.layoutParams as? MarginLayoutParams)?.bottomMargin
                ?: 0)
        ) {
            return
        }
        suggestionsAnimator?.cancel()
        suggestionsAnimator = ValueAnimator.ofInt(currentMargin, nextMargin)
            .setDuration(200)
        suggestionsAnimator?.addUpdateListener { animator ->
            _binding?.suggestionsScroll?.let {
                val param = it.layoutParams as LinearLayout.LayoutParams
                param.bottomMargin = animator.animatedValue as Int
                it.layoutParams = param
            }
        }
        suggestionsAnimator?.start()
    }

    /**
     * Stored for executeActionCloseMediaPicker. No actions hides all three buttons. A single
     * close-picker action gets only the picker button, and any other single action gets the first
     * button. With two or more, the first two fill both buttons and the rest get no button.
     */
    override fun setActions(actions: List<Action>) {
        this.actions = actions
        if (actions.isNullOrEmpty()) {
            binding.actionFab1.hideIfVisible()
            binding.actionFab2.hideIfVisible()
            binding.actionFabMediaPicker.hideIfVisible()
        } else if (actions.size == 1) {
            if (actions[0] is QuestionComposerPresenter.ActionCloseMediaPicker) {
                binding.actionFab1.hideIfVisible()
                binding.actionFab2.hideIfVisible()
                binding.actionFabMediaPicker.showIfNotVisible()
                binding.actionFabMediaPicker.initAction(actions[0])
            } else {
                binding.actionFab1.showIfNotVisible()
                binding.actionFab2.hideIfVisible()
                binding.actionFabMediaPicker.hideIfVisible()
                binding.actionFab1.initAction(actions[0])
            }
        } else {
            binding.actionFab1.showIfNotVisible()
            binding.actionFab2.showIfNotVisible()
            binding.actionFabMediaPicker.hideIfVisible()
            binding.actionFab1.initAction(actions[0])
            binding.actionFab2.initAction(actions[1])
        }
    }

    /**
     * Rebinds icon, tints, click handler and scale type on each call. When the action has no
     * description resource, the previous description is kept.
     */
    private fun FloatingActionButton.initAction(action: Action) {
        setImageResource(action.iconRes)
        imageTintList = ColorStateList.valueOf(context.color(action.foregroundTintColor))
        backgroundTintList = ColorStateList.valueOf(context.color(action.backgroundTintColor))
        setOnClickListener {
            action.onClick()
        }
        scaleType = ImageView.ScaleType.CENTER
        action.contentDescriptionRes?.let {
            contentDescription = getString(it)
        }
    }

    /**
     * HIDDEN hides the button unless it is already hiding. Every other state shows it and animates
     * both colours; only ENABLED gets the active colours, and any other state gets the disabled
     * ones.
     */
    override fun setForwardButtonState(state: StepComposerForwardState) {
        if (state == StepComposerForwardState.HIDDEN) {
            if (!binding.forward.isOrWillBeHidden) {
                binding.forward.hide()
            }
        } else {
            if (!binding.forward.isOrWillBeShown) {
                binding.forward.show()
            }
            startBackgroundColorAnimation(state)
            startForegroundColorAnimation(state)
        }
    }

    private fun startBackgroundColorAnimation(state: StepComposerForwardState) {
        // Starts from the button's current tint, or the accent colour when none is set, so
        // repeated state changes blend from what is on screen.
        val startColor =
            binding.forward.backgroundTintList?.defaultColor
                ?: binding.forward.context.color(R.color.colorAccent)
        val endColor = binding.forward.context.color(
            when (state) {
                StepComposerForwardState.ENABLED -> R.color.colorAccent
                else -> R.color.stepComposerForwardFabDisabledColor
            }
        )
        // Each call starts a new animator that is not stored, so rapid state changes can overlap
        // for the 300 ms duration.
        with(ValueAnimator.ofObject(ArgbEvaluator, startColor, endColor)) {
            duration = 300
            addUpdateListener {
                _binding?.forward?.backgroundTintList =
                    ColorStateList.valueOf(it.animatedValue as Int)
            }
            start()
        }
    }

    private fun startForegroundColorAnimation(state: StepComposerForwardState) {
        // Starts from the tracked tint, and each frame tints both drawables, so whichever icon is
        // swapped in later already has the current colour.
        val startColor = currentTintColor
        val endColor = binding.forward.context.color(
            when (state) {
                StepComposerForwardState.ENABLED -> R.color.walkthroughPrimaryColor
                else -> R.color.colorOnPrimary
            }
        )

        with(ValueAnimator.ofObject(ArgbEvaluator, startColor, endColor)) {
            duration = 300
            addUpdateListener {
                currentTintColor = (it.animatedValue as Int)
                forwardToTick.setTint(currentTintColor)
                tickToForward.setTint(currentTintColor)
            }
            start()
        }
    }
    /**
     * Reads through the binding, so it is only valid while the view exists.
     */
    val currentPage: Int
        get() = binding.pager.currentItem

    /**
     * Gives every camera app that answers the capture intent read and write access to the uri,
     * since the app writes the photo there. The intent built here is only used for that query; the
     * launcher builds its own from the uri. If no activity resolves, nothing is launched and the
     * picker stays open.
     */
    override fun requestTakePhoto(photoUri: Uri) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }

        val resInfoList =
            requireActivity().packageManager.queryIntentActivities(
                takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY
            )

        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            requireActivity().grantUriPermission(
                packageName,
                photoUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            takePhotoLauncher.launch(photoUri)
        }
    }

    /**
     * Same grant-then-launch flow as requestTakePhoto, for video capture.
     */
    override fun requestVideoCapture(videoUri: Uri) {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
        }

        val resInfoList =
            requireActivity().packageManager.queryIntentActivities(
                takeVideoIntent, PackageManager.MATCH_DEFAULT_ONLY
            )

        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            requireActivity().grantUriPermission(
                packageName,
                videoUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        if (takeVideoIntent.resolveActivity(requireActivity().packageManager) != null) {
            captureVideoLauncher.launch(videoUri)
        }
    }

    /**
     * Opens the system photo picker limited to images and videos; the result arrives in
     * galleryLauncher.
     */
    override fun launchSystemGalleryPicker() {
        galleryLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        )
    }

    /**
     * The request code selects which launcher asks for the camera permission; any other value does
     * nothing.
     */
    override fun checkPermissionCameraExecuteCapture(requestCode: Int) {
        if (requestCode == REQUEST_PERMISSION_CAMERA_PHOTO) {
            takePhotoPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else if (requestCode == REQUEST_PERMISSION_CAMERA_VIDEO) {
            takeVideoPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun launchSubscriptionPromo() {
        // The keyboard is hidden before leaving for the promo screen; both steps run inside
        // runOnUiThread.
        runOnUiThread {
            hideKeyboard()
            navigateTo(
                StepComposerRootFragmentDirections.actionStepComposerRootFragmentToSubscriptionPromoFragment2TEST(
                    true
                )
            )
        }
    }

    /**
     * The page key is private to this fragment's saved state; the two request codes are public so
     * callers can pass them to checkPermissionCameraExecuteCapture.
     */
    companion object {
        private const val ARG_SELECTED_PAGE = "selected_page"
        const val REQUEST_PERMISSION_CAMERA_PHOTO = 0
        const val REQUEST_PERMISSION_CAMERA_VIDEO = 1
    }

    /**
     * Runs the first stored close-picker action, if any. With no actions set yet, or no such
     * action, it does nothing, so the capture and gallery results leave the picker as it is.
     */
    private fun executeActionCloseMediaPicker() {
        actions.orEmpty().find { it is QuestionComposerPresenter.ActionCloseMediaPicker }?.onClick?.invoke()
    }
}
