/*
 * Shows the step composer's completion screen: a day-streak number that counts up, the record
 * date, the completed text and a row of per-day progress items that animate in, with an optional
 * confetti burst. onCreate injects dependencies and hands the nav args to the presenter.
 * onViewCreated wires the done button and asks the presenter to load data, and the results come
 * back through the FinishedComposerView callback onDataLoaded. That callback queues view animators
 * and runs a main-thread count-up, which then calls onDayStreakAnimationEnd. That method posts one
 * Runnable that starts the queued animators, and onPause removes that Runnable if it is still
 * pending.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.finished

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.navigation.fragment.navArgs
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentComposerFinishedBinding
import com.lordarex.zenvotia3.databinding.ViewDayProgressBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.closeActivity
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.hideKeyboard
import hirondelle.date4j.DateTime
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class FinishedComposerFragment : BaseBindingFragment<FragmentComposerFinishedBinding>(FragmentComposerFinishedBinding::inflate), FinishedComposerView {

    @Inject
    lateinit var locale: Locale
    @Inject
    lateinit var presenter: FinishedComposerPresenter
    /**
     * Stays null until initUi builds it, so the burst call uses a safe call.
     */
    private var particleSystem: ParticleSystem? = null
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val args: FinishedComposerFragmentArgs by navArgs()
    /**
     * Filled in onDataLoaded but started only in the Runnable posted after the streak count-up, so
     * the day items animate after the number finishes.
     */
    private val animators = mutableListOf<ViewPropertyAnimator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any other use of presenter, because the presenter is a lateinit field
        // set by injection; attach comes before init.
        App.component.inject(this)
        presenter.attach(this)
        presenter.init(args)
    }

    private fun initUi() {
        binding.dayStreak.text = "0"
        // Build the confetti particle system
        buildParticleSystem(requireActivity().window.decorView, binding.konfetti)
        // Tells the presenter the composer was closed before the hosting activity is closed.
        binding.done.setOnClickListener {
            presenter.notifyStepComposerClosed()
            requireActivity().closeActivity()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //Restore the visibility of the navigation bar when this fragment is displayed
        if (!resources.getBoolean(R.bool.isTablet))
            // If no controller is returned, the safe call skips the block and the system bars keep
            // their current state.
            ViewCompat.getWindowInsetsController(requireActivity().window.decorView)?.run {
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                show(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.systemBars())
            }
    }

    private fun buildParticleSystem(parent: View, view: KonfettiView) {
        // Places the emitter in a square of about 20 dp around the centre of the given parent,
        // using its size when this runs; for a parent 1080 px wide, x ranges from 540 - dip(10) to
        // 540 + dip(10).
        particleSystem = view.build()
            .addColors(view.context.color(R.color.confettiColor))
            .setDirection(0.0, 359.0)
            .setSpeed(7f, 30f)
            .setAccelerationEnabled(true)
            .setRotationEnabled(true)
            .setFadeOutEnabled(true)
            .setTimeToLive(3000L)
            .addShapes(Shape.DrawableShape(ContextCompat.getDrawable(requireActivity(), R.drawable.confetti_shape)!!))
            .addSizes(Size(32))
            .setPosition(
                parent.width.toFloat() / 2 - parent.dip(10),
                parent.width.toFloat() / 2 + parent.dip(10),
                parent.height.toFloat() / 2 - parent.dip(10),
                parent.height.toFloat() / 2 + parent.dip(10)
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        presenter.loadData()
    }

    /**
     * weekDays is read by the position of each child of daysLinear, so it needs at least as many
     * entries as there are children, or indexing throws.
     */
    override fun onDataLoaded(completedText: String, dayStreak: Int, recordDate: DateTime, weekDays: List<Pair<String, Int>>) {
        analyticsManager.logScreenView(AnalyticsManager.Screen.JOURNAL_STREAK, mapOf("days" to dayStreak))

        _binding?.daysLinear?.children?.forEachIndexed { index, view ->
            //Init days items
            val bindingDay = ViewDayProgressBinding.bind(view)
            bindingDay.text.text = weekDays[index].first
            val progress = weekDays[index].second
            // Starts hidden so the queued animator can fade the item in to alpha 1.
            bindingDay.progress.alpha = 0f
            //If day is filled or not
            val translationZ = if (progress == 0) 0 else 2
            bindingDay.progress.backgroundTintList = ColorStateList.valueOf(binding.daysLinear.context.color(if (progress == 0) R.color.colorOnPrimaryVariant else R.color.white))
            animators.addAll(
                listOf(
                    bindingDay.progress.animate()
                        .alpha(1f)
                        .translationZ(binding.daysLinear.dip(translationZ).toFloat())
                        .setDuration(500L)
                        .setStartDelay(500L),
                    bindingDay.text.animate()
                        .translationZ(binding.daysLinear.dip(translationZ).toFloat())
                        .setDuration(500L)
                        .setStartDelay(500L)
                )
            )
        }
        binding.materialCardView.contentDescription =
            "$dayStreak ${resources.getString(R.string.composer_finished_day_streak)}"
        binding.recordDate.text = recordDate.format(
            resources.getString(
                R.string.composer_success_dateformat
            ), locale
        )
        binding.recordComplete.text = completedText

        // Posted to the view so the count-up begins after the current layout and draw pass.
        requireView().post {
            //Animate day streak TextView
            val waitTime = (300.0 / dayStreak.coerceAtLeast(1)).roundToLong() //Spread the count-up over about 300 ms, wait between count update according to counter
            CoroutineScope(Dispatchers.Main).launch {
                for (i in 0..dayStreak) {
                    // Uses _binding with safe calls so that text updates after the view is
                    // destroyed are skipped instead of crashing.
                    _binding?.dayStreak?.text = "" + i
                    delay(waitTime)
                }
                // onDayStreakAnimationEnd calls requireView, which throws once the view is gone;
                // the catch then removes any Runnable still pending.
                try {
                    onDayStreakAnimationEnd(weekDays)
                } catch (e: Exception) {
                    dayStreakAnimationCallback?.run { view?.removeCallbacks(this) }
                }
            }
        }
    }

    private var dayStreakAnimationCallback: Runnable? = null
    internal fun onDayStreakAnimationEnd(days: List<Pair<String, Int>>) {
        // Removes an earlier pending Runnable so that at most one is queued at a time.
        dayStreakAnimationCallback?.run { view?.removeCallbacks(this) }
        dayStreakAnimationCallback = Runnable {
            // Compared with each child's position below, so it must follow the same day order as
            // weekDays.
            val todayIndex = TimeUtils.getTodayDayOfWeekIndex()
            //Launch konfetti
            if (args.showConfetti)
                particleSystem?.burst(200)
            //Animate day items
            animators.forEach { it?.start() }
            _binding?.apply {
                daysLinear?.children?.forEachIndexed { index, view ->
                    with(ViewDayProgressBinding.bind(view)) {
                        // The second value of each pair becomes the progress target, animated over
                        // 500 ms after a 500 ms delay.
                        progress.setProgressWithAnimation(days[index].second.toFloat(), 500L, startDelay = 500L)
                        // Only today's item moves its bottom indicator 3 dp down, starting at 1500
                        // ms, after the progress animations have finished.
                        if (index == todayIndex) bottomIndicator.animate()
                            .translationY(root.dip(3).toFloat())
                            .setStartDelay(1500L)
                            .setDuration(300L)
                            .start()
                    }
                }
            }
        }
        requireView().post(dayStreakAnimationCallback)
    }

    override fun onResume() {
        super.onResume()
        //Hide keyboard if needed
        requireActivity().hideKeyboard()
    }

    override fun onPause() {
        super.onPause()
        // Removes the pending Runnable so that the day animations do not start while the fragment
        // is paused.
        dayStreakAnimationCallback?.run { view?.removeCallbacks(this) }
    }

}
