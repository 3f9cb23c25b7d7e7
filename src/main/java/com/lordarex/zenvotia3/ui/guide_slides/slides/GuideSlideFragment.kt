/*
 * Base fragment for a single guide slide. On creation it reads the slide and its origin from the
 * arguments and hands them to an injected presenter, which then drives the view callbacks below;
 * subclasses override the empty ones. Window insets arriving on a shared bus are turned into
 * target padding, and PaddingAnimation animates the root view toward it. A blur hash is decoded
 * into the root's background once the root has a measured size. Taps are sorted by position and
 * sent to the click bus as 1 or -1.
 */
package com.lordarex.zenvotia3.ui.guide_slides.slides

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.WindowInsets
import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus
import com.lordarex.zenvotia3.bus.guides.GuidesSlidesClickBus
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesPresenter
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesView
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem
import com.lordarex.zenvotia3.utils.combineWith
import com.lordarex.zenvotia3.utils.debounce
import com.lordarex.zenvotia3.utils.dip
import com.wolt.blurhashkt.BlurHash
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

abstract class GuideSlideFragment<T : SlideItem, U : ViewBinding> : BaseFragment(),
    GuideSlideView {

    companion object {
        const val ARG_SLIDE = "arg_slide"
        const val ARG_ORIGIN = "arg_origin"
    }

    /**
     * Holds the running padding animation so that a newer inset change can cancel it before
     * starting its own.
     */
    private var animator: GuideSlideFragment.PaddingAnimation? = null
    /**
     * Changing this re-runs the inset animation with the latest bus value. When true, the top
     * padding drops the extra 32 dip. The setter reads binding, so _binding must already be set
     * whenever insets exist.
     */
    protected var isEdgeToEdge = false
        set(value) {
            field = value
            windowInsetsChangedBus.value?.let { insets ->
                animateInsetsChange(binding.root, insets, value)
            }
        }

    @Inject
    lateinit var presenter: GuideSlidePresenter<T>

    @Inject
    lateinit var guidesSlidesClickBus: GuidesSlidesClickBus

    @Inject
    lateinit var windowInsetsChangedBus: WindowInsetsChangedBus

    /**
     * Subclasses assign this; onDestroyView clears it so the view hierarchy is not kept past the
     * view's lifetime.
     */
    protected var _binding: U? = null

    /**
     * Throws NullPointerException if read before a subclass sets _binding or after onDestroyView.
     */
    protected val binding get() = _binding!!

    protected lateinit var blurHashDecoder: BlurHash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before init, so whatever init triggers can already reach this
        // view.
        presenter.attach(this)
        val slide: T = requireArguments().getSerializable(ARG_SLIDE) as T
        val origin: GuideSlidesPresenter.GuideOrigin =
            requireArguments().getSerializable(ARG_ORIGIN) as GuideSlidesPresenter.GuideOrigin
        presenter.init(slide, origin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blurHashDecoder = BlurHash(requireActivity())

        // The bus is observed with the view lifecycle, so the latest insets are applied again each
        // time the view is recreated.
        windowInsetsChangedBus.observe(viewLifecycleOwner) { insets ->
            insets?.let {
                animateInsetsChange(view, insets, isEdgeToEdge)
            }
        }

        presenter.loadData()


        // setup runs first so the click threshold is the device touch slop rather than the default
        // 200.
        onTouchListener.setup(view.context)
        view.setOnTouchListener(onTouchListener)


    }


    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Target padding is each inset plus fixed extras. Top adds 32 dip unless edge to edge; bottom
     * always adds the large FAB size and 32 dip. For example, with topMargin 60 and dip(32)
     * returning 96, top becomes 156, or 60 when edge to edge.
     */
    private fun animateInsetsChange(
        bindingRoot: View,
        insets: WindowInsets,
        isEdgeToEdge: Boolean = false
    ) {

        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The display refresh rate is passed on so the animation can size its debounce.
        val frameRate = windowManager.defaultDisplay.refreshRate


        val topPadding = insets.topMargin + if (isEdgeToEdge) 0 else bindingRoot.dip(32)
        val bottomPadding = insets.bottomMargin + resources.getDimensionPixelOffset(R.dimen.fabSizeLarge) + bindingRoot.dip(32)
        val leftPadding = insets.leftMargin
        val rightPadding = insets.rightMargin

        // Cancelling first stops the old animators and removes their padding observer, so two
        // animations never write padding at once.
        animator?.cancel()
        animator = null
        animator = PaddingAnimation(
            frameRate,
            bindingRoot,
            leftPadding,
            rightPadding,
            topPadding,
            bottomPadding
        )

        // Padding only starts animating once the root is laid out. Otherwise a one-shot layout
        // listener waits for the next layout pass and then posts the start.
        if (bindingRoot.isLaidOut && !bindingRoot.isLayoutRequested) {
            bindingRoot.post {
                animator?.start()
            }
        } else {
            bindingRoot.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view?.removeOnLayoutChangeListener(this)
                    view?.post {
                        animator?.start()
                    }
                }
            })
        }

    }

    /**
     * The root's tag stores the hash last applied, so an identical hash is not decoded again. The
     * tag is only set in the decode callback, so repeated calls before a decode finishes each
     * start a decode.
     */
    override fun setBackgroundBlurHash(hash: String) {

        if (binding.root.tag != hash) {

            if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
                // Height is fixed at 512 and width keeps the root's aspect ratio: a 1080 by 2160
                // root decodes at 256 by 512.
                blurHashDecoder.execute(
                    hash,
                    ((binding.root.measuredWidth * 512).toFloat() / binding.root.measuredHeight).roundToInt(),
                    512
                ) {
                    // If the view is destroyed before decoding ends, binding throws
                    // NullPointerException; it is caught and logged only when a Timber tree is
                    // planted.
                    try {
                        binding.root.tag = hash
                        binding.root.background = it
                    } catch (exception: NullPointerException) {
                        if (Timber.treeCount > 0) {
                            Timber.d(exception, "View no longer exists")
                        }
                    }

                }

            } else {
                binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself so the decode runs only once, on the first
                        // layout after the call.
                        view?.removeOnLayoutChangeListener(this)
                        blurHashDecoder.execute(
                            hash,
                            ((binding.root.measuredWidth * 512).toFloat() / binding.root.measuredHeight).roundToInt(),
                            512
                        ) {
                            try {
                                binding.root.tag = hash
                                binding.root.background = it
                            } catch (exception: NullPointerException) {
                                if (Timber.treeCount > 0) {
                                    Timber.d(exception, "View no longer exists")
                                }
                            }
                        }
                    }
                })
            }
        }
    }


    /**
     * The media and text callbacks are empty defaults that slide types override as needed.
     */
    override fun setText(text: String, textAlignment: SlideItem.TextAlignment) {
        //Method Overridable
    }

    override fun setAudioSource(url: String, endOfPlay: SlideItem.EndOfPlay) {
        //Method Overridable
    }

    override fun setVideoSource(url: String, endOfPlay: SlideItem.EndOfPlay) {
        //Method Overridable
    }

    override fun setMediaProgress(progress: Float) {
        //Method Overridable
    }

    override fun setMediaPlaybackError(isError: Boolean) {
        //Method Overridable
    }

    override fun setMediaButtonState(state: GuideSlidesView.MediaButtonState) {
        //Method Overridable
    }

    override fun toggleMediaPlayback() {
        //Method Overridable
    }

    /**
     * Requires the hosting activity to implement GuidesSlidesView; any other host makes this cast
     * fail.
     */
    override fun scrollToNextSlide() {
        (requireActivity() as GuideSlidesView).scrollToNextSlide()
    }

    /**
     * Treats a touch as a tap when it lifts close to where it went down, then picks a direction
     * from where it lifted.
     */
    private val onTouchListener = object : View.OnTouchListener {
        private var startX: Float = 0f
        private var startY: Float = 0f
        // Default until setup replaces it with the scaled touch slop.
        private var clickThreshold: Int = 200

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {

            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y

                }
                MotionEvent.ACTION_UP -> {
                    val endX = event.x
                    val endY = event.y
                    if (isClick(startX, endX, startY, endY)) {
                        if (v != null) {
                            val width = v.measuredWidth
                            // On a view 1000 wide, lifting at x above 300 emits 1 and anything
                            // else emits -1. A zero width emits nothing, because the layout is not
                            // measured yet.
                            if (width != 0 && endX > width * 0.3f) { //Click right of the left 30%
                                guidesSlidesClickBus.emit(1)
                            } else if (width.compareTo(0) != 0) { //Click within the left 30%
                                guidesSlidesClickBus.emit(-1)

                            }

                        }
                    }
                }
                else -> {
                }
            }
            // Every event is consumed; without consuming ACTION_DOWN the view would not receive
            // the matching ACTION_UP.
            return true
        }

        // Both axes must move no more than the threshold. With a threshold of 24, a move of 10 by
        // 30 is not a click.
        private fun isClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
            val differenceX: Float = abs(startX - endX)
            val differenceY: Float = abs(startY - endY)
            return !(differenceX > clickThreshold || differenceY > clickThreshold)
        }

        fun setup(ctx: Context) {
            this.clickThreshold = ViewConfiguration.get(ctx).scaledTouchSlop
        }

    }

    /**
     * Animates all four paddings of one view from their current values to targets, applying them
     * through one combined, debounced LiveData.
     */
    private class PaddingAnimation(
        frameRate: Float,
        private val binding: View,
        targetLeft: Int,
        targetRight: Int,
        targetTop: Int,
        targetBottom: Int
    ) {

        /**
         * Each side starts from the view's current padding, so the combined value is complete
         * before any animator ticks.
         */
        private val left = MutableLiveData(binding.paddingLeft)
        private val right = MutableLiveData(binding.paddingRight)
        private val top = MutableLiveData(binding.paddingTop)
        private val bottom = MutableLiveData(binding.paddingBottom)

        /**
         * The result is a list ordered left, right, top, bottom. The debounce value is
         * frameRate/60 rounded: 60 Hz gives 1 and 120 Hz gives 2.
         */
        private val paddingLiveData = combineWith(
            combineWith(combineWith(left, right) { l, r -> listOf(l, r) }, top) { nums, num -> nums?.plus(listOf(num)) },
            bottom) { nums, num ->
            nums?.plus(listOf(num))
        }.debounce((frameRate/60).roundToLong())


        /**
         * Each side's animator only writes its own LiveData; the view changes solely through the
         * combined observer in start.
         */
        private val animatorTop = ValueAnimator.ofInt(binding.paddingTop, targetTop).apply {
            addUpdateListener {
                top.postValue(it.animatedValue as Int)
            }
        }
        private val animatorBottom =
            ValueAnimator.ofInt(binding.paddingBottom, targetBottom).apply {
                addUpdateListener {
                    bottom.postValue(it.animatedValue as Int)
                }
            }
        private val animatorLeft = ValueAnimator.ofInt(binding.paddingLeft, targetLeft).apply {
            addUpdateListener {
                left.postValue(it.animatedValue as Int)
            }
        }
        private val animatorRight = ValueAnimator.ofInt(binding.paddingRight, targetRight).apply {
            addUpdateListener {
                right.postValue(it.animatedValue as Int)
            }
        }

        /**
         * The four side animators run together in this set, all with the same 400 ms
         * fast-out-slow-in timing.
         */
        private val animator = AnimatorSet().apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 400L
        }

        fun start(){
            animator.playTogether(animatorLeft, animatorRight, animatorTop, animatorBottom)
            // The view's context must be a LifecycleOwner or this cast fails. The list order is
            // left, right, top, bottom, so indices 0, 2, 1, 3 map it onto setPadding's left, top,
            // right, bottom.
            paddingLiveData.observe(binding.context as LifecycleOwner){
                if (it != null) {
                    binding.setPadding(it[0]!!, it[2]!!, it[1]!!, it[3]!!)
                }
            }
            animator.start()
        }

        /**
         * Removing every observer for that owner stops stale values from overwriting padding set
         * by a newer animation.
         */
        fun cancel(){
            animator.cancel()
            paddingLiveData.removeObservers(binding.context as LifecycleOwner)
        }
    }
}
