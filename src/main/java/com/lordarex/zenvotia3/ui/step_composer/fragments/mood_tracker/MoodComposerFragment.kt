/*
 * A mood picker screen: a slider picks a value from 0 to 5 and a vector face morphs through
 * intermediate shapes to match it, with 0 showing a separate "none" view instead of the face. In
 * onCreate the presenter is injected, attached and given the record UUID, pager position and
 * morning flag. onViewCreated then wires the slider and title, installs the presenter's listeners
 * and asks it to load data. Values arrive through the MoodComposerView overrides, and dragging
 * reports rounded values back through presenter.onMoodChanged. prevMoodState, faceAnimator and
 * faceJob carry state between calls, so each new animation cancels or continues from the previous
 * one.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.mood_tracker

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.slider.Slider
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus
import com.lordarex.zenvotia3.databinding.FragmentComposerMoodBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.dp
import com.lordarex.zenvotia3.utils.invisible
import com.lordarex.zenvotia3.utils.isR
import com.lordarex.zenvotia3.utils.visible
import com.lordarex.zenvotia3.utils.withArguments
import com.richpathanimator.RichPathAnimator
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

class MoodComposerFragment : BaseBindingFragment<FragmentComposerMoodBinding>(FragmentComposerMoodBinding::inflate),
    MoodComposerView {

    @Inject
    lateinit var presenter: MoodComposerPresenter

    @Inject
    lateinit var windowInsetsChangedBus: WindowInsetsChangedBus

    /**
     * Last mood that setMood acted on: null until the first call, 0 for the "none" state. It
     * decides whether a call is skipped, whether the face fades back in, and where the face morph
     * starts.
     */
    private var prevMoodState: Int? = null
    /**
     * Snap animator from onStopTrackingTouch, kept so that a new release cancels a snap still
     * running instead of two animators fighting over slider.value.
     */
    private var faceAnimator: ValueAnimator? = null
    /**
     * Coroutine that plays the face morph steps. It runs in a scope not tied to the lifecycle, so
     * it is cancelled before each new morph and in onDestroyView.
     */
    private var faceJob: Job? = null
    private var isTablet = false

    companion object {
        private const val ARG_RECORD_UUID: String = "record_uuid"
        private const val ARG_PAGER_POSITION: String = "pager_position"
        private const val ARG_IS_MORNING: String = "isMorning"

        /**
         * onCreate reads these arguments back with hard casts, so a missing or differently typed
         * value makes it throw.
         */
        fun newInstance(recordUuid: UUID, position: Int, isMorning: Boolean): MoodComposerFragment
                = MoodComposerFragment().withArguments(
                    ARG_IS_MORNING to isMorning,
                    ARG_RECORD_UUID to recordUuid,
                    ARG_PAGER_POSITION to position
                )
    }

    /**
     * One morph step: the face goes from start's path and offset to end's.
     */
    data class MoodAnim(val start: MoodAnimState, val end: MoodAnimState)
    /**
     * path is a string resource id holding path data. The translate values are passed to dp() and
     * then divided by 10, so -55 becomes dp(-55) / 10f.
     */
    data class MoodAnimState(val path: Int, val translateX: Int, val translateY: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Injection must come before attach, because presenter is a lateinit filled here.
         */
        App.component.inject(this)

        presenter.attach(this)

        val bundle = requireArguments()
        presenter.init(bundle[ARG_RECORD_UUID] as UUID, bundle[ARG_PAGER_POSITION] as Int,
            bundle[ARG_IS_MORNING] as Boolean)

        /**
         * Read once here and used only by the landscape inset check in initUi.
         */
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)

        // initUi runs first so the slider listeners and face colour are in place before the
        // presenter starts loading data.
        initUi()
        presenter.initListeners()
        presenter.loadData()
    }

    override fun onDestroyView() {
        // The morph coroutine writes to binding after its delays. Without this cancel it would
        // keep running after the view is gone.
        faceJob?.cancel()
        faceJob = null
        super.onDestroyView()
    }

    private fun initUi() {
        binding.moodScreenTitle.setOnClickListener {
            setMood(0)
        }

        binding.moodFace.findFirstRichPath()?.setFillColor(ContextCompat.getColor(binding.root.context, R.color.walkthroughPrimaryColor))

        binding.moodSlider.addOnChangeListener { slider, value, fromUser ->
            val width = slider.width.toFloat() + slider.dp(26)

            val newPos = width * value / slider.valueTo - slider.dp(36.5f)
            // Zero duration makes the indicator follow the thumb frame by frame.
            binding.moodSelectedIndicator.animate().translationX(newPos).setDuration(0).start()

            animateDividers(value)

            // Programmatic changes, from setMood or the snap animator, still move the indicator
            // and dividers but are not reported to the presenter.
            if (fromUser)
                presenter.onMoodChanged(value.roundToInt())
        }

        binding.moodSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            // On touch, the enlarged indicator shrinks from 2x into the thumb and is hidden at the
            // end. Meanwhile the circle grows to 1.1x and the face path is scaled to match.
            override fun onStartTrackingTouch(slider: Slider) {
                binding.moodSelectedIndicator
                    .animate()
                    .withStartAction {
                        binding.moodSelectedIndicator.scaleX = 2f
                        binding.moodSelectedIndicator.scaleY = 2f
                        binding.moodSelectedIndicator.translationZ = slider.context.dp(10).toFloat()
                        binding.moodSelectedIndicator.visible()
                    }
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationZ(0f)
                    .setInterpolator(OvershootInterpolator(3f))
                    .setDuration(300)
                    .withEndAction { binding.moodSelectedIndicator.invisible() }
                    .start()

                binding.moodCircle.animate().scaleX(1.1f).scaleY(1.1f)
                    .setDuration(200)
                    .setInterpolator(OvershootInterpolator(3f))
                    .setUpdateListener {
                        // The animated value is the animation fraction, so 1 + fraction * 0.1
                        // takes the path from 1x to 1.1x, briefly past that while the overshoot
                        // runs.
                        val value = it.animatedValue as Float
                        binding.moodFace.findFirstRichPath()?.let { path ->
                            path.setPivotToCenter(true)
                            path.scaleX = 1 + value * 0.1f
                            path.scaleY = 1 + value * 0.1f
                        }
                    }.start()
            }

            // The reverse of the touch-start effects: the indicator pops back up to 2x, raised and
            // visible, and the face and circle shrink from 1.1x to 1x.
            override fun onStopTrackingTouch(slider: Slider) {

                binding.moodSelectedIndicator
                        .animate()
                        .withStartAction {
                            binding.moodSelectedIndicator.scaleX = 1f
                            binding.moodSelectedIndicator.scaleY = 1f
                            binding.moodSelectedIndicator.translationZ = 0f
                            binding.moodSelectedIndicator.visible()
                        }
                        .scaleX(2f)
                        .scaleY(2f)
                        .setInterpolator(OvershootInterpolator(3f))
                        .translationZ(slider.context.dp(10).toFloat())
                        .setDuration(300)
                        .start()


                faceAnimator?.cancel()
                faceAnimator = null

                // Snap the slider to the nearest whole mood value
                faceAnimator = ValueAnimator.ofFloat(slider.value, slider.value.roundToInt().toFloat()).apply {
                    duration = 300
                    interpolator = FastOutSlowInInterpolator()
                }
                faceAnimator?.addUpdateListener { slider.value = it.animatedValue as Float }
                faceAnimator?.start()

                binding.moodCircle.animate().scaleX(1f).scaleY(1f)
                    .setDuration(200)
                    .setInterpolator(OvershootInterpolator(3f))
                    .setUpdateListener {
                        val value = it.animatedValue as Float
                        binding.moodFace.findFirstRichPath()?.let { path ->
                            path.setPivotToCenter(true)
                            path.scaleX = 1.1f - value * 0.1f
                            path.scaleY = 1.1f - value * 0.1f
                        }
                    }.start()
            }
        })

        // Only when not a tablet, isR() is false and the screen is in landscape do the question
        // guidelines follow the sticky inset margins. Missing insets count as 0, and the
        // guidelines exist only in some layouts.
        if(!isTablet && !isR() && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            windowInsetsChangedBus
                    .observeSticky(viewLifecycleOwner, {
                        binding.leftGuidelineQuestion?.setGuidelineBegin(it?.leftMargin ?: 0)
                        binding.rightGuidelineQuestion?.setGuidelineEnd(it?.rightMargin ?: 0)
                    })
        }
    }

    /**
     * Hides the dividers next to the rounded value and shows the rest. For example 2.4 rounds to 2
     * and hides divider1 and divider2, while 0 or any value outside 1..5 shows all four.
     */
    private fun animateDividers(value: Float) {
        val allDividers = mutableListOf(binding.divider1, binding.divider2, binding.divider3, binding.divider4)
        val hiddenDividers: List<View> = when(value.roundToInt()) {
            1 -> listOf(binding.divider1)
            2 -> listOf(binding.divider1, binding.divider2)
            3 -> listOf(binding.divider2, binding.divider3)
            4 -> listOf(binding.divider3, binding.divider4)
            5 -> listOf(binding.divider4)
            else -> listOf()
        }
        allDividers.removeAll(hiddenDividers)
        hiddenDividers.forEach {
            it.alpha = 0f
        }
        allDividers.forEach {
            it.alpha = 1f
        }
    }

    /**
     * Applies the same live-region mode to the title, slider and mood label so their changes are
     * announced together.
     */
    override fun setAccessibilityLiveRegion(mode: Int) {
        binding.moodScreenTitle.accessibilityLiveRegion = mode
        binding.moodSlider.accessibilityLiveRegion = mode
        binding.moodTitle.accessibilityLiveRegion = mode
    }

    /**
     * A null mood is treated as 0, the "none" state, and the stored previous mood is passed along.
     */
    override fun setMood(mood: Int?, updateSlider: Boolean) {
        setMood(prevMoodState, mood ?: 0, updateSlider)
    }

    private fun getMoodTitle(mood: Int): String {
        if (mood == 0) return ""

        return getString(when (mood) {
            1 -> R.string.record_mood_title_1
            2 -> R.string.record_mood_title_2
            3 -> R.string.record_mood_title_3
            4 -> R.string.record_mood_title_4
            5 -> R.string.record_mood_title_5
            else -> TODO("Not implemented")
        })
    }

    override fun setTitle(title: String?) {
        binding.moodScreenTitle.text = title
    }

    private fun setMood(prevMood: Int?, mood: Int, updateSlider: Boolean) {
        // Values below valueFrom never reach the slider. This runs before the duplicate check, so
        // a repeated mood still moves the slider.
        if (updateSlider && mood.toFloat() >= binding.moodSlider.valueFrom)
            binding.moodSlider.value = mood.toFloat()

        // A repeated mood skips all animation. A null previous mood never skips.
        if (prevMood != null && prevMood == mood) return

        // The "none" state fades out the title, circle, face and slider and slides the none view
        // down by dp(32). It parks the indicator at the value-3 position of the formula in initUi
        // and returns before any face morph.
        if (mood == 0) {
            val width = binding.moodSlider.width.toFloat() +
                    binding.moodSlider.dp(26)
            val newPos = width * 3 / binding.moodSlider.valueTo -
                    binding.moodSlider.dp(36.5f)

            listOf(
                binding.moodTitle.animate().alpha(0f),
                binding.moodNone.animate().alpha(1f).translationY(binding.moodCircle.dp(32).toFloat()),
                binding.moodCircle.animate().alpha(0f).translationY(binding.moodCircle.dp(32).toFloat()),
                binding.moodFace.animate().alpha(0f).translationY(binding.moodCircle.dp(32).toFloat()),
                binding.moodSlider.animate().alpha(0f),
                binding.moodSelectedIndicator.animate().translationX(newPos)
            ).map { it.setDuration(300) }
                .forEach { it.start() }

            prevMoodState = 0
            return
        }

        // Leaving the "none" state undoes those fades and offsets before the face is drawn.
        if (prevMood != null && prevMood == 0) {
            listOf(
                binding.moodTitle.animate().alpha(1f),
                binding.moodNone.animate().alpha(0f).translationY(0f),
                binding.moodCircle.animate().alpha(1f).translationY(0f),
                binding.moodFace.animate().alpha(1f).translationY(0f),
                binding.moodSlider.animate().alpha(1f)
            ).map { it.setDuration(300) }
            .forEach { it.start() }
        }

        binding.moodTitle.text = getMoodTitle(mood)
        // Without updateSlider the change came from a drag, so only a tap is felt. Otherwise the
        // indicator is moved to the mood's position and shown enlarged, as after a release.
        if(!updateSlider)
            binding.moodSlider.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        else {
            val width = binding.moodSlider.width.toFloat() +
                    binding.moodSlider.dp(26)
            val newPos = width * (if (mood == 0) 3 else mood) / binding.moodSlider.valueTo -
                    binding.moodSlider.dp(36.5f)

            binding.moodSelectedIndicator
                .animate()
                .withStartAction { binding.moodSelectedIndicator.visible() }
                .translationX(newPos)
                .scaleX(2f)
                .scaleY(2f)
                .translationZ(binding.moodSlider.dp(10).toFloat())
                .start()
        }


        // A null previous mood starts the morph from 4. Duration example: going from 1 to 5 gives
        // four steps, steps = 2 and duration = 150, so the first and last steps take 150 ms and
        // the middle ones 0 ms. Going from 1 to 4 gives three steps with steps = 1, so each takes
        // 300 - 150 = 150 ms.
        val moodAnims = getMoodFaces(prevMood ?: 4, mood)
        val steps = moodAnims.size / 2
        val duration = (300f / max(1, steps)).roundToLong()

        // Morph the face path step by step through the intermediate moods
        faceJob?.cancel()
        // The whole face view slides to the last step's end offset over 300 ms while the path
        // steps play in sequence.
        faceJob = CoroutineScope(Dispatchers.Main).launch {
            val lastFrame = moodAnims.last()
                binding.moodFace.animate()
                    ?.translationX(binding.moodFace.dp(lastFrame.end.translateX) / 10f)
                    ?.translationY(binding.moodFace.dp(lastFrame.end.translateY) / 10f)
                    ?.setDuration(300)
                    ?.setInterpolator(FastOutSlowInInterpolator())
                    ?.start()

            // Every step morphs this one path: its data is reset to the step's start shape, then
            // animated to the end shape.
            var faceRichPath = binding.moodFace.findFirstRichPath()

            moodAnims
                .forEachIndexed { index, anim ->
                    val animDuration = if((index == 0 || index == moodAnims.lastIndex) && steps > 1) 150L else duration - 150

                    // A null activity, after detach, skips drawing for that step but keeps the
                    // timing.
                    val startPath =
                        activity
                            ?.getString(anim.start.path)
                    if (startPath != null)
                        faceRichPath?.setPathData(startPath)

                    val endPath = activity
                        ?.getString(anim.end.path)
                    if (endPath != null && faceRichPath != null) {
                        RichPathAnimator
                            .animate(faceRichPath)
                                .fillColor(ContextCompat.getColor(binding.moodFace.context, R.color.walkthroughPrimaryColor))
                            .pathData(endPath)
                            .interpolator(if(index == moodAnims.lastIndex) OvershootInterpolator(3f) else LinearInterpolator())
                            .duration(animDuration)
                                .start()
                    }

                    // Waits slightly longer than the step so each morph finishes before the next
                    // one resets the path.
                    delay(animDuration + 1)
                }
        }

        // Stored at once, not when the morph ends, so a call made mid-morph starts from this
        // target and cancels the running job.
        prevMoodState = mood
    }

    /**
     * Picks the run of steps between the two moods. For example prevMood 1 and mood 4 give steps 1
     * to 3, ending at path_moodface_3_4 with offset (25, -25). Going from 4 to 1 plays the same
     * steps reversed, with each step's start and end swapped, and ends at path_moodface_1_1.
     */
    private fun getMoodFaces(prevMood: Int, mood: Int): List<MoodAnim> {
        val allAnims = listOf(
            MoodAnim(MoodAnimState(R.string.path_moodface_1_1, -55, 55), MoodAnimState(R.string.path_moodface_1_1, -55, 55)),
            MoodAnim(MoodAnimState(R.string.path_moodface_1_1, -55, 55), MoodAnimState(R.string.path_moodface_1_2, -25, 25)),
            MoodAnim(MoodAnimState(R.string.path_moodface_2_2, -25, 25), MoodAnimState(R.string.path_moodface_2_3, 0, 0)),
            MoodAnim(MoodAnimState(R.string.path_moodface_3_3, 0, 0), MoodAnimState(R.string.path_moodface_3_4, 25, -25)),
            MoodAnim(MoodAnimState(R.string.path_moodface_4_4, 25, -25), MoodAnimState(R.string.path_moodface_4_5, 55, -55)),
            MoodAnim(MoodAnimState(R.string.path_moodface_4_5, 55, -55), MoodAnimState(R.string.path_moodface_4_5, 55, -55))
        )

        // startIndex is the smaller mood and endIndex the larger, whichever direction the change
        // goes.
        val startIndex = if (prevMood > mood) mood else prevMood
        val endIndex = if (startIndex == mood) prevMood else mood

        val partAnims = if (startIndex == endIndex)
            // Equal indices give a single step that holds the start shape of allAnims[mood].
            listOf(MoodAnim(allAnims[mood].start, allAnims[mood].start))
        else
            allAnims.subList(startIndex, endIndex)

        // Moving to a lower mood plays the steps backwards
        return if (prevMood <= mood)
            partAnims
        else
            partAnims.reversed().map { MoodAnim(it.end, it.start) }
    }
}
