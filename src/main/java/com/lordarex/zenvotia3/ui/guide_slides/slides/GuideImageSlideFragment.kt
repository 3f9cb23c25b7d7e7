/*
 * Shows a guide slide made of an image with an audio track played by the player the base class
 * holds. onCreate injects dependencies, and onCreateView inflates the binding, creates the player
 * and attaches it to the player view, in that order. setImageBlurHash paints a decoded
 * placeholder. setImage loads the real image with Glide and, once it is ready, chooses between an
 * edge-to-edge layout and an inset card from the image's aspect ratio. setAudioSource gives the
 * URL to the player as a media source before handing it to the base class.
 */
package com.lordarex.zenvotia3.ui.guide_slides.slides

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.graphics.drawable.Drawable

import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentGuideSlideBinding
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesPresenter
import com.lordarex.zenvotia3.ui.guide_slides.data.ImageSlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.withArguments

class GuideImageSlideFragment : GuidePlayableSlideFragment<ImageSlideItem, FragmentGuideSlideBinding>() {

    companion object {
        /**
         * The slide and the origin are stored under the keys "arg_slide" and "arg_origin", so any
         * code that reads them must use the same keys.
         */
        fun newInstance(
            slide: SlideItem,
            origin: GuideSlidesPresenter.GuideOrigin,
        ) = GuideImageSlideFragment().withArguments(
            "arg_slide" to slide,
            "arg_origin" to origin,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set if the base
        // class's onCreate uses them.
        App.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGuideSlideBinding.inflate(inflater, container, false)
        // initPlayer must run first, because initUi assigns the player to the player view.
        initPlayer()
        initUi()

        return binding.root
    }

    private fun initUi() {
        binding.playerView.player = player
    }

    override fun setImage(url: String) {
        Glide.with(imageView)
            .load(url)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its default failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Images with a ~16:9 portrait aspect ratio are shown edge to edge
                    val rest = (resource.intrinsicHeight / resource.intrinsicWidth.toDouble()).round(2)
                    // The ratio is height over width, rounded to two places. A 1080x1920 image
                    // gives 1.777…, which rounds to 1.78 and counts as edge to edge. A 1080x1350
                    // image gives 1.25 and keeps the card margins. A width of 0 or -1 gives an
                    // infinite, NaN or negative ratio, which falls outside the range.
                    val isEdgeToEdge = 1.76 <= rest && rest <= 1.78
                    setIsEdgeToEdge(isEdgeToEdge)

                    // Returning false lets Glide still put the drawable into imageView.
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * The multiplier is 10^decimals, built by repeated multiplication. For example, 1.7777 × 100
     * rounds to 178, which gives 1.78. A decimals value of 0 or less leaves the multiplier at 1,
     * so the value rounds to a whole number.
     */
    fun Double.round(decimals: Int): Double {
        var multiplier = 1.0
        repeat(decimals) { multiplier *= 10 }
        return kotlin.math.round(this * multiplier) / multiplier
    }

    override fun setImageBlurHash(hash: String) {
        // The hash is decoded to a 512x512 drawable, and the callback shows it in imageView.
        blurHashDecoder.execute(hash, 512, 512) { drawable ->
            imageView.setImageDrawable(drawable)
        }
    }

    override fun setBackgroundColor(colorInt: Int) {
        imageView.setBackgroundColor(colorInt)
    }

    override fun setAudioSource(url: String, endOfPlay: SlideItem.EndOfPlay) {
        player.setMediaSource(
            DefaultMediaSourceFactory(videoDataSourceFactory)
                .createMediaSource(
                    MediaItem.fromUri(
                        Uri.parse(url)
                    )
                )
        )

        // The media source is set on the player before the base class handles the URL and the
        // end-of-play rule.
        super.setAudioSource(url, endOfPlay)
    }

    override val playerView: PlayerView get() {
        return binding.playerView
    }

    override val imageView: ImageView get() {
        return binding.image
    }

    private fun setIsEdgeToEdge(isEdgeToEdge: Boolean) {
        this.isEdgeToEdge = isEdgeToEdge

        // Edge to edge removes the start, end and top margins. Otherwise each of them is 24dp. The
        // bottom margin is never changed.
        val margin = if (isEdgeToEdge) 0 else binding.root.dip(24)
        binding.card.updateLayoutParams<FrameLayout.LayoutParams> {
            marginStart = margin
            marginEnd = margin
            topMargin = margin
        }
    }

    override fun setAccessibilityLabel(label: String?, imageLabel: String?, audioLabel: String?) {
        // Each label goes to its own view, and a null label clears that view's description.
        binding.image.contentDescription = imageLabel
        binding.root.contentDescription = label
        binding.playerView.contentDescription = audioLabel
    }

}
