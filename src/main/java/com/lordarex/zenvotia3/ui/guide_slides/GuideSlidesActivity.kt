/*
 * Shows a guide as a paged set of slides with a progress indicator, back, forward and skip
 * controls, and one shared media control bar for the slide being shown. onCreate injects
 * dependencies, attaches the presenter and gives it the guide id, builds the views, then asks the
 * presenter to load slides for the given origin. The presenter answers through onSlidesLoaded,
 * which installs the pager adapter and the page callback. From then on, page changes, media button
 * taps and seek-bar drags go to the presenter or to the current slide's fragment, and the
 * presenter pushes button state, media position and network status back into the views.
 */
package com.lordarex.zenvotia3.ui.guide_slides

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.WindowInsets
import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus
import com.lordarex.zenvotia3.bus.guides.GuidesSlidesClickBus
import com.lordarex.zenvotia3.databinding.ActivityGuideSlidesBinding
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.ui.components.SlidePageTransformer
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesView.MediaButtonState
import com.lordarex.zenvotia3.utils.AccessibilityHelper
import com.lordarex.zenvotia3.utils.closeActivity
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.dp
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.hideIfVisible
import com.lordarex.zenvotia3.utils.invisible
import com.lordarex.zenvotia3.utils.isNougat
import com.lordarex.zenvotia3.utils.makeStatusBarTransparent
import com.lordarex.zenvotia3.utils.setCurrentItem
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.showIfNotVisible
import com.lordarex.zenvotia3.utils.visible
import com.wolt.blurhashkt.BlurHash
import java.util.UUID
import javax.inject.Inject

/**
 * Implements GuideSlidesView so the presenter can drive it, and listens to the media seek bar
 * itself.
 */
class GuideSlidesActivity : BaseActivity(), GuideSlidesView, SeekBar.OnSeekBarChangeListener {

    /**
     * The three injected fields are filled by App.component.inject in onCreate, so none of them
     * may be touched before that call.
     */
    @Inject
    lateinit var presenter: GuideSlidesPresenter

    @Inject
    lateinit var windowInsetsChangedBus: WindowInsetsChangedBus

    @Inject
    lateinit var guidesSlidesClickBus: GuidesSlidesClickBus

    private lateinit var binding: ActivityGuideSlidesBinding
    /**
     * The animated icons are created once in initUi, and later code compares them by identity with
     * the button's current drawable to avoid restarting an animation that is already shown.
     */
    private lateinit var playToPause: AnimatedVectorDrawableCompat
    private lateinit var pauseToPlay: AnimatedVectorDrawableCompat
    private lateinit var forwardToTick: AnimatedVectorDrawableCompat
    private lateinit var tickToForward: AnimatedVectorDrawableCompat
    /**
     * The ended drawable is a fixed arc trimmed from 0.25 to 1 with an arrow and is never started,
     * while the loading drawable spins without an arrow.
     */
    private lateinit var mediaEndedDrawable: CircularProgressDrawable
    private lateinit var mediaLoadingDrawable: CircularProgressDrawable
    private var savedInstance: Bundle? = null
    /**
     * Set when slides arrive and sent to analytics when the guide is skipped, so it can still be
     * null if skip is pressed earlier.
     */
    private var guideTitle: String? = null
    private val blurHashDecoder = BlurHash(this)

    /**
     * Registered only after an adapter is installed, which is why the adapter can be read with !!
     * here.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // Despite its name this is the item count, so the last page is lastIndex - 1; with 5
            // slides, position 4 shows the tick.
            val lastIndex = binding.pager.adapter!!.itemCount

            TransitionManager.beginDelayedTransition(binding.indicatorLayout)
            binding.back.setVisible(position != 0)

            if (position == lastIndex - 1) {
                binding.forward.setImageDrawable(forwardToTick)
                forwardToTick.start()
            } else // switch back to the forward icon unless it is already shown...
                if (binding.forward.drawable != tickToForward) {
                    binding.forward.setImageDrawable(tickToForward)
                    tickToForward.start()
                }

            // The indicator weight grows with the page: with 4 slides, position 1 gives (1 + 1) /
            // 4 = 0.5.
            binding.pageIndicator.updateLayoutParams<LinearLayout.LayoutParams> {
                this.weight = (position + 1f) / lastIndex
            }

            // The adapter gets the new index before the presenter hears about the page change.
            updatePlayback()
            presenter.onSlideChanged(position)
        }
    }

    private fun initUi() {
        // create returns null if the drawable cannot be built, and !! makes that fail at once
        // rather than later.
        playToPause = AnimatedVectorDrawableCompat.create(this, R.drawable.avd_play_to_pause)!!
        pauseToPlay = AnimatedVectorDrawableCompat.create(this, R.drawable.avd_pause_to_play)!!
        forwardToTick = AnimatedVectorDrawableCompat.create(this, R.drawable.forward_to_tick_animated_vector_drawable_start_to_end)!!
        tickToForward = AnimatedVectorDrawableCompat.create(this, R.drawable.forward_to_tick_animated_vector_drawable_end_to_start)!!
        mediaLoadingDrawable = CircularProgressDrawable(this).apply {
            setColorSchemeColors(color(R.color.buttonTextPrimary))
            strokeWidth = dp(4)
            strokeCap = Paint.Cap.ROUND
            setBackgroundColor(Color.TRANSPARENT)
            arrowEnabled = false
        }
        mediaEndedDrawable = CircularProgressDrawable(this).apply {
            setColorSchemeColors(color(R.color.buttonTextPrimary))
            strokeWidth = dp(4)
            strokeCap = Paint.Cap.ROUND
            setBackgroundColor(Color.TRANSPARENT)
            arrowEnabled = true
            setStartEndTrim(0.25f, 1f)
            setArrowDimensions(dp(8), dp(8))
        }

        // Inflated here but only set as content after the listeners below are attached.
        binding = ActivityGuideSlidesBinding.inflate(layoutInflater)

        makeStatusBarTransparent()

        // update margins when window insets change...
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // keep the indicator clear of the top and side system bars...
            binding.indicatorLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = windowInsets.top
                rightMargin = windowInsets.right
                leftMargin = windowInsets.left
            }
            binding.forward.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = windowInsets.bottom + dip(16)
                rightMargin = windowInsets.right + dip(16)
            }
            windowInsetsChangedBus.emit(
                WindowInsets(
                    windowInsets.top,
                    windowInsets.left,
                    windowInsets.right,
                    windowInsets.bottom
                )
            )
            WindowInsetsCompat.CONSUMED
        }

        binding.pager.apply {
            // The pager neither saves nor restores its own position, matching the empty
            // onSaveInstanceState below.
            isSaveEnabled = false
            setPageTransformer(SlidePageTransformer())
            // Keeps two pages on each side of the current one created, so nearby slides are ready
            // before they are swiped to.
            offscreenPageLimit = 2
        }

        binding.skip.setOnClickListener {
            // analyticsManager can still be uninitialised here, and that case is ignored so that
            // skip always closes; the page is sent 1-based, so the first slide is logged as 1.
            try {
                analyticsManager.logGuideClose(guideTitle, binding.pager.currentItem + 1)
            } catch (ignored: UninitializedPropertyAccessException) {
            }
            close()
        }

        binding.back.setOnClickListener { scrollToPreviousSlide() }

        // Starting weight for the indicator before any page has been selected.
        binding.pageIndicator.updateLayoutParams<LinearLayout.LayoutParams> {
            this.weight = 0.2f
        }

        binding.skip.stateListAnimator = null
        binding.back.stateListAnimator = null
        // The seek bar tag is true while no drag is in progress and is set to false during a user
        // drag by the tracking callbacks.
        binding.mediaSeekBar.tag = true
        binding.mediaSeekBar.setOnSeekBarChangeListener(this)

        setContentView(binding.root)

        // hide these until the data is loaded...
        setMediaControlsVisible(false)
        setNetworkOffIndicatorVisible(false)

        // A negative value steps back, a positive one steps forward, and null or zero does
        // nothing.
        guidesSlidesClickBus.observe(this, {
            when {
                it == null -> return@observe
                it < 0 -> scrollToPreviousSlide()
                it > 0 -> scrollToNextSlide()
            }
        })
    }

    /**
     * Does nothing on the first slide; 350 is passed to the project's setCurrentItem extension,
     * the same value used by every page step here.
     */
    private fun scrollToPreviousSlide() {
        if (binding.pager.currentItem == 0) {
            return
        }
        binding.pager.setCurrentItem(binding.pager.currentItem - 1, 350)
    }

    private fun initData(origin: GuideSlidesPresenter.GuideOrigin) {
        presenter.loadData(origin)
    }

    /**
     * The order matters: injection before presenter use, presenter setup before initUi, and initUi
     * before loading, because the view callbacks touch binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait; tablets keep free rotation.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        App.component.inject(this)

        presenter.attach(this)
        // A missing id extra reaches the presenter as null.
        presenter.init(intent.getSerializableExtra(ARG_GUIDE_ID) as UUID?)

        savedInstance = savedInstanceState
        initUi()

        // This cast needs the origin extra to be present; onSlidesLoaded reads the same extra
        // again for the adapter.
        val origin = intent?.getSerializableExtra(ARG_GUIDE_ORIGIN) as GuideSlidesPresenter.GuideOrigin
        initData(origin)
    }

    override fun onSlidesLoaded(guideTitle: String?, slides: List<SlideItem>) {
        this.guideTitle = guideTitle
        // An empty slide list closes the screen instead of showing an empty pager.
        if (slides.isEmpty()) {
            close()
            return
        }

        // Animates the spinner leaving and the pager and controls appearing together.
        TransitionManager.beginDelayedTransition(binding.root)

        binding.progress.gone()

        binding.pager.visible()
        binding.indicatorLayout.visible()
        binding.forward.visible()

        binding.pager.adapter = GuideSlidesPagerAdapter(
            intent?.getSerializableExtra(ARG_GUIDE_ORIGIN) as GuideSlidesPresenter.GuideOrigin, slides, supportFragmentManager, lifecycle
        )
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)

        // Forward is wired only once an adapter exists, since onForwardClick reads the item count
        // with !!.
        binding.forward.setOnClickListener { onForwardClick() }
    }

    override fun onAccessibilityEvent(accessibilityLabel: String) {
        AccessibilityHelper.announceForAccessibility(this, accessibilityLabel)
    }

    // if we're at the last page finish activity...
    private fun onForwardClick() {
        // With 3 slides, currentItem 2 fails this test and closes the guide.
        if (binding.pager.currentItem < binding.pager.adapter!!.itemCount - 1) {
            binding.pager.setCurrentItem(binding.pager.currentItem + 1, 350)
        } else {
            close()
        }
    }

    override fun close() {
        closeActivity()
    }

    override fun setBlurHash(blurHash: String) {
    }

    override fun onDestroy() {
        // Passing -1 to the adapter marks no page as current before the activity is torn down.
        stopPlayback()
        blurHashDecoder.clean()
        super.onDestroy()
    }

    private fun updatePlayback() {
        val adapter = binding.pager.adapter
        if (adapter is GuideSlidesPagerAdapter) {
            adapter.updatePlaybackState(binding.pager.currentItem)
        }
    }

    private fun stopPlayback() {
        val adapter = binding.pager.adapter
        if (adapter is GuideSlidesPagerAdapter) {
            adapter.updatePlaybackState(-1)
        }
    }

    override fun setMediaControlsVisible(isVisible: Boolean) {
        // The seek bar and its shadow appear only when asked to and the network-off indicator is
        // not showing.
        binding.mediaSeekBar.setVisible(binding.networkOffIndicator.visibility != View.VISIBLE && isVisible)
        binding.mediaSeekBarShadow.setVisible(binding.networkOffIndicator.visibility != View.VISIBLE && isVisible)
        if (isVisible) {
            binding.playPause.showIfNotVisible()
        } else {
            binding.playPause.hideIfVisible()
        }
    }

    /**
     * Unlike onForwardClick, this never closes the guide on the last slide.
     */
    override fun scrollToNextSlide() {
        if (binding.pager.currentItem < binding.pager.adapter!!.itemCount - 1) {
            binding.pager.setCurrentItem(binding.pager.currentItem + 1, 350)
        }
    }

    /**
     * Each state swaps the play/pause drawable only if it is not already shown, so repeated calls
     * do not restart animations.
     */
    override fun setMediaButtonState(mediaState: MediaButtonState) {
        when (mediaState) {
            MediaButtonState.PLAY -> {
                if (binding.playPause.drawable != pauseToPlay) {
                    binding.playPause.setImageDrawable(pauseToPlay)
                    pauseToPlay.start()
                    binding.playPause.contentDescription = getString(R.string.media_player_play)
                }
            }
            MediaButtonState.PAUSE -> {
                if (binding.playPause.drawable != playToPause) {
                    binding.playPause.setImageDrawable(playToPause)
                    playToPause.start()
                    binding.playPause.contentDescription = getString(R.string.media_player_pause)
                }
            }
            MediaButtonState.BUFFERING -> {
                if (binding.playPause.drawable != mediaLoadingDrawable) {
                    binding.playPause.setImageDrawable(mediaLoadingDrawable)
                    mediaLoadingDrawable.start()
                    binding.playPause.contentDescription = getString(R.string.media_player_play)
                }
                // Tapping during buffering does nothing; the early return skips re-adding the
                // listener below.
                binding.playPause.setOnClickListener(null)
                return
            }
            MediaButtonState.ENDED -> {
                // The ended icon is shown but never started, so it stays as a static replay arrow.
                if (binding.playPause.drawable != mediaEndedDrawable) {
                    binding.playPause.setImageDrawable(mediaEndedDrawable)
                    binding.playPause.contentDescription = getString(R.string.media_player_play)
                }
            }
        }
        // Every state other than buffering gets a listener that sends taps to the presenter.
        binding.playPause.setOnClickListener {
            presenter.onMediaButtonClick()
        }
    }

    override fun toggleMediaPlayback() {
        // The hard cast needs the slides adapter to be installed; if the fragment for the current
        // page is not there, nothing happens.
        val adapter = binding.pager.adapter as GuideSlidesPagerAdapter
        val fragment = adapter.getFragment(binding.pager.currentItem)
        fragment?.toggleMediaPlayback()
    }

    override fun setMediaPosition(progress: Float) {
        // The fraction is scaled to thousandths, so 0.25 becomes 250; onProgressChanged divides by
        // 1000 to turn it back.
        val i = (progress * 1000).toInt()
        if (isNougat()) {
            // Animated progress is used only where isNougat allows it.
            binding.mediaSeekBar.setProgress(i, true)
        } else {
            binding.mediaSeekBar.progress = i
        }
    }

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags are forwarded, so progress set by setMediaPosition is not sent back to
        // the player.
        if (fromUser) {
            val adapter = binding.pager.adapter as GuideSlidesPagerAdapter
            val fragment = adapter.getFragment(binding.pager.currentItem)
            fragment?.setMediaProgress(progress / 1000f)
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        bar?.tag = false
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        bar?.tag = true
    }

    override fun setNetworkOffIndicatorVisible(isVisible: Boolean) {
        val isShowing = binding.networkOffIndicator.visibility == View.VISIBLE
        // The transition runs only on a real change of visibility.
        if (isShowing != isVisible) {
            TransitionManager.beginDelayedTransition(binding.root)
            binding.networkOffIndicator.setVisible(isVisible)
        }
        // Showing the indicator hides the seek bar; hiding it leaves the seek bar alone until
        // setMediaControlsVisible is called again.
        if (isVisible) {
            binding.mediaSeekBar.invisible()
            binding.mediaSeekBarShadow.invisible()
        }
    }

    companion object {
        private const val ARG_GUIDE_ID = "arg_guide_id"
        private const val ARG_GUIDE_ORIGIN = "arg_guide_origin"

        /**
         * Both extras are stored as Serializable values and read back with getSerializableExtra in
         * onCreate and onSlidesLoaded.
         */
        fun startActivity(context: Context, guideUuid: UUID, origin: GuideSlidesPresenter.GuideOrigin) {
            val starter = Intent(context, GuideSlidesActivity::class.java).apply {
                putExtra(ARG_GUIDE_ID, guideUuid)
                putExtra(ARG_GUIDE_ORIGIN, origin)
            }
            context.startActivity(starter)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // state is intentionally not saved
    }
}
