/*
 * Shows one guide slide as a video in a PlayerView, relying on the inherited player, initPlayer
 * and playable-slide behaviour of its base class. onCreateView inflates the binding, creates the
 * player and attaches it to the view. Later, setVideoSource turns a URL into a media source for
 * that player before the base class handles the end-of-play setting. Dependencies are injected in
 * onCreate so they exist before the base lifecycle runs.
 */
package com.lordarex.zenvotia3.ui.guide_slides.slides

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentGuideSlideVideoBinding
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesPresenter
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.VideoSlideItem
import com.lordarex.zenvotia3.utils.withArguments

class GuideVideoSlideFragment : GuidePlayableSlideFragment<VideoSlideItem, FragmentGuideSlideVideoBinding>() {

    companion object {
        /**
         * The slide and origin go into the fragment arguments under "arg_slide" and "arg_origin",
         * so whatever reads them back must use these exact keys.
         */
        fun newInstance(slide: SlideItem, origin: GuideSlidesPresenter.GuideOrigin): GuideVideoSlideFragment =
            GuideVideoSlideFragment().withArguments(
                Pair("arg_slide", slide),
                Pair("arg_origin", origin),
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so injected fields such as the data source factory
        // are set by the time the base class's onCreate uses them.
        App.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGuideSlideVideoBinding.inflate(inflater, container, false)
        // initPlayer must run before initUi, because initUi hands the player to the view and would
        // otherwise attach nothing.
        initPlayer()
        initUi()
        return binding.root
    }

    private fun initUi() {
        binding.playerView.player = player
    }

    override fun setVideoSource(url: String, endOfPlay: SlideItem.EndOfPlay) {
        // The player from initPlayer must already exist, so this is only valid after onCreateView. The
        // media source is set before super handles endOfPlay.
        player.setMediaSource(
            DefaultMediaSourceFactory(videoDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        )
        super.setVideoSource(url, endOfPlay)
    }

    /**
     * The base class reaches the slide's views through these two properties, so they are only
     * usable while the binding is alive.
     */
    override val playerView: PlayerView
        get() = binding.playerView
    override val imageView: ImageView
        get() = binding.image

    /**
     * Each label goes to a different view: the image label to the still image, the general label
     * to the root, and the audio label to the player view.
     */
    override fun setAccessibilityLabel(label: String?, imageLabel: String?, audioLabel: String?) {
        binding.image.contentDescription = imageLabel
        binding.root.contentDescription = label
        binding.playerView.contentDescription = audioLabel
    }
}
