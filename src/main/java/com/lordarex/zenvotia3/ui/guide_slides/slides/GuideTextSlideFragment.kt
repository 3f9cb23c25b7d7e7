/*
 * Shows a guide slide made of markdown text, with optional audio and a background image or colour.
 * onCreateView inflates the binding, then prepares the player before initUi attaches it to the
 * player view. initUi also builds a Markwon renderer with the heading font and spacing, and links
 * the text view to its scroll view so it follows scrolling. setText renders the markdown and posts
 * a delayed scroll refresh, which onStop cancels.
 */
package com.lordarex.zenvotia3.ui.guide_slides.slides

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentGuideSlideTextBinding
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesPresenter
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.TextSlideItem
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.withArguments
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme

class GuideTextSlideFragment : GuidePlayableSlideFragment<TextSlideItem, FragmentGuideSlideTextBinding>() {

    companion object {
        /**
         * Arguments are stored under "arg_slide" and "arg_origin".
         */
        fun newInstance(slide: SlideItem, origin: GuideSlidesPresenter.GuideOrigin) = GuideTextSlideFragment().withArguments(
                "arg_slide" to slide,
                "arg_origin" to origin
        )
    }

    override val imageView: ImageView
        get() = binding.image

    override val playerView: PlayerView
        get() = binding.playerView

    lateinit var markwon: Markwon

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so injected members exist while the base
        // class's onCreate runs.
        App.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGuideSlideTextBinding.inflate(inflater, container, false)
        // initPlayer must come first because initUi assigns player to playerView.
        initPlayer()
        initUi()
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        binding.text.removeCallbacks(scrollRunnable)
    }

    fun initUi() {
        binding.playerView.player = player
        markwon = Markwon.builder(binding.root.context)
            .usePlugin(object: AbstractMarkwonPlugin() {
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    // getFont can return null, so the heading falls back to Typeface.DEFAULT.
                    val tf = ResourcesCompat.getFont(binding.root.context, R.font.canela_regular_400)
                    builder.headingTypeface(tf ?: Typeface.DEFAULT)
                    builder.headingBreakHeight(0)
                    builder.thematicBreakHeight(0)
                    // dip turns the 4 dp bullet width into pixels for this context.
                    builder.bulletWidth(binding.root.context.dip(4))
                }
            }).build()
        binding.text.attachScrollView(binding.scroll)
        // Forwards every scroll change to the text view so its scroll-dependent drawing stays in
        // step.
        binding.scroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> binding.text.onParentScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY) }
    }

    // Refreshes the text's scroll-dependent rendering once the markdown has been laid out
    private val scrollRunnable = Runnable {
        binding.text.onParentScrollChanged(binding.scroll, 0, 0, 0, 0)
    }

    override fun setImageBlurHash(hash: String) {
        // The hash is not used; the card's background is only made transparent.
        binding.card.setBackgroundResource(android.R.color.transparent)
    }

    override fun setText(text: String, textAlignment: SlideItem.TextAlignment) {
        binding.text.gravity = when (textAlignment) {
            SlideItem.TextAlignment.CENTER -> Gravity.CENTER
            SlideItem.TextAlignment.LEFT -> Gravity.LEFT
        }
        markwon.setMarkdown(binding.text, text)
        // The 500 ms delay gives the markdown time to lay out, and each call posts another
        // refresh.
        binding.text.postDelayed(scrollRunnable, 500)
    }

    override fun setAudioSource(url: String, endOfPlay: SlideItem.EndOfPlay) {
        // Builds a media source for the URL through videoDataSourceFactory before the base class
        // handles the rest of the audio setup.
        player.setMediaSource(DefaultMediaSourceFactory(videoDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url))))
        super.setAudioSource(url, endOfPlay)
    }

    override fun setBackgroundColor(colorInt: Int) {
        binding.card.setBackgroundColor(colorInt)
        binding.root.setBackgroundColor(colorInt)
        // The colour is kept in the root's tag as well as painted on the card and the root.
        binding.root.tag = colorInt
    }

    override fun setAccessibilityLabel(label: String?, imageLabel: String?, audioLabel: String?) {
        binding.image.contentDescription = imageLabel
        binding.root.contentDescription = label
        binding.playerView.contentDescription = audioLabel
    }

}
