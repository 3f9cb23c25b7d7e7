/*
 * Shows one gallery attachment full screen, either an image or a looping video, picked by the MIME
 * type passed in the arguments. onCreate injects dependencies, attaches the presenter and reads
 * the arguments; onCreateView inflates the matching layout; onViewCreated builds the player for
 * videos and then hands the preferred source to the presenter, which calls back loadImage or
 * loadVideo. Images are fetched by Glide on an IO coroutine and shown on the main thread, while
 * videos play through ExoPlayer. Playback starts in onResume, pauses in onPause, and the player is
 * released in onDestroy.
 */
package com.lordarex.zenvotia3.ui.fullscreen_gallery.item

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentImageGalleryItemBinding
import com.lordarex.zenvotia3.databinding.FragmentVideoGalleryItemBinding
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.visible
import com.lordarex.zenvotia3.utils.withArguments
import com.lordarex.zenvotia3.utils.glide.ImageUrl
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentItemFragment : BaseFragment(), ContentItemView, Player.EventListener {

    @Inject
    lateinit var presenter: ContentItemPresenter

    /**
     * Cache-backed data source factory, used by loadVideo only for http sources.
     */
    @Inject
    lateinit var videoDataSourceFactory: CacheDataSource.Factory

    private var contentUrl: String? = null
    private var contentLocalUri: Uri? = null
    private lateinit var contentMimeType: String
    /**
     * Set once in onCreate from the "video" MIME prefix and checked before every player call,
     * because player is initialized only when this is true.
     */
    private var isVideo: Boolean = false
    lateinit var player: SimpleExoPlayer
    private lateinit var uuid: UUID
    /**
     * Degrees from the arguments, applied to images through Glide's Rotate transform.
     */
    internal var rotation: Int = 0
    /**
     * Bindings exist only between onCreateView and onDestroyView, and the one not matching the
     * MIME type stays null.
     */
    private var imageBinding: FragmentImageGalleryItemBinding? = null
    private var videoBinding: FragmentVideoGalleryItemBinding? = null

    /**
     * Set by the host, and notifyMediaType reports isVideo to it.
     */
    var mediaTypeListener: MediaTypeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before attach, since presenter is a lateinit field filled by the
        // component.
        App.component.inject(this@ContentItemFragment)
        presenter.attach(this)

        val args = requireArguments()

        // These casts fail if MIME type, UUID or rotation is missing, while URL and local URI may
        // be null; newInstance supplies all five.
        contentMimeType = args.get(ARG_CONTENT_MIME_TYPE) as String
        contentUrl = args.get(ARG_CONTENT_URL) as String?
        contentLocalUri = args.get(ARG_CONTENT_LOCAL_URI) as Uri?
        isVideo = contentMimeType.startsWith("video")
        uuid = args.get(ARG_ATTACHMENT_UUID) as UUID
        rotation = args.get(ARG_ROTATION_DEGREES) as Int
    }

    override fun onDestroyView() {
        super.onDestroyView()

        imageBinding = null
        videoBinding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View
        when {
            // The image check runs first, and a type starting with neither "image" nor "video"
            // reaches the else branch.
            contentMimeType.startsWith("image") -> {
                imageBinding = FragmentImageGalleryItemBinding.inflate(inflater, container, false)
                view = imageBinding!!.root
            }

            isVideo -> {
                videoBinding = FragmentVideoGalleryItemBinding.inflate(inflater, container, false)
                view = videoBinding!!.root
            }

            else -> TODO("Unsupported attachment type")
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUi must run first, because presenter.init can call loadVideo directly and that needs
        // the player already built.
        initUi()
        initData()
    }

    private fun initUi() {
        if (isVideo) {
            initPlayer()
        }
    }

    private fun initData() {
        val data = contentLocalUri?.toString() ?: contentUrl
        presenter.init(data, contentMimeType, uuid)
    }

    override fun loadImage(uuid: UUID, contentUri: String?) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val bitmap = try {
                // Only http(s) strings are wrapped in ImageUrl with the uuid; anything else, local
                // URIs included, is loaded as a plain string.
                if (contentUri?.startsWith("http") == true) {
                    val url = ImageUrl(uuid, Uri.parse(contentUri))
                    Glide.with(requireActivity())
                        .asBitmap()
                        .transform(Rotate(rotation))
                        .load(url)
                        .submit()
                        .get()
                } else {
                    // submit().get() blocks this IO thread until Glide delivers the rotated
                    // bitmap.
                    Glide.with(requireActivity())
                        .asBitmap()
                        .transform(Rotate(rotation))
                        .load(contentUri)
                        .submit()
                        .get()
                }
            } catch (e: Throwable) {
                // Logs only when a Timber tree is planted; any failure becomes null, which leads
                // to the error text.
                if (Timber.treeCount > 0) {
                    Timber.e(e, "Failed to download image")
                }

                null
            }

            // View updates switch to the main thread, and the ?. calls do nothing if onDestroyView
            // has already cleared the binding.
            withContext(Dispatchers.Main) {
                imageBinding?.progress?.gone()

                if (bitmap == null) {
                    showErrorText()
                } else {
                    imageBinding?.photoView?.setImageBitmap(bitmap)
                }
            }
        }
    }

    private fun initPlayer() {
        // A player from an earlier view is released before being replaced.
        if (this::player.isInitialized) {
            player.release()
        }
        player = SimpleExoPlayer.Builder(requireActivity()).build()

        videoBinding!!.videoView.run {
            setPlayer(this@ContentItemFragment.player)
            setShowFastForwardButton(false)
            setShowShuffleButton(false)
            setShowPreviousButton(false)
            setShowNextButton(false)
            setShowRewindButton(false)
        }

        // Registers this fragment so onPlayerStateChanged can toggle the progress indicator.
        player.addListener(this)

        // Move play/pause button higher
        videoBinding!!.videoView.run {
            // This expects the play button's grandparent to be a LinearLayout with FrameLayout
            // params, and another controller layout would throw ClassCastException here.
            val exoContainer = findViewById<View>(R.id.exo_play).parent.parent as LinearLayout
            val lp = exoContainer.layoutParams as FrameLayout.LayoutParams
            lp.bottomMargin = dip(56)
            exoContainer.layoutParams = lp
        }
    }

    override fun loadVideo(contentUri: String?) {
        // http sources go through the injected cache factory, and everything else, null included,
        // goes through FileDataSource.
        val mediaSource = if (contentUri?.startsWith("http") == true) {
            DefaultMediaSourceFactory(videoDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(contentUri)))
        } else {
            DefaultMediaSourceFactory(FileDataSource.Factory()).createMediaSource(MediaItem.fromUri(Uri.parse(contentUri)))
        }
        // prepare only starts loading, and playback begins once onResume sets playWhenReady.
        player.setMediaSource(mediaSource)
        player.prepare()
    }

    override fun showErrorText() {
        if (isVideo) {
            videoBinding?.errorText?.visible()
        } else {
            imageBinding?.errorText?.visible()
        }
    }

    override fun onResume() {
        super.onResume()

        if (isVideo) {
            // REPEAT_MODE_ALL loops the single item endlessly.
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    override fun onPause() {
        super.onPause()

        if (isVideo) {
            player.playWhenReady = false
        }
    }

    override fun onDestroy() {
        // Release only for video, the one case where the player was built.
        if (isVideo) {
            player.release()
        }
        presenter.detach()

        super.onDestroy()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The spinner shows while idle or buffering and hides when ready or ended.
        videoBinding?.progress?.setVisible(playbackState == Player.STATE_IDLE || playbackState == Player.STATE_BUFFERING)
    }

    fun notifyMediaType() {
        mediaTypeListener?.onMediaTypeChanged(isVideo)
    }

    companion object {
        const val ARG_CONTENT_MIME_TYPE = "arg_content_mime_type"
        const val ARG_CONTENT_URL = "arg_content_url"
        const val ARG_CONTENT_LOCAL_URI = "arg_content_local_uri"
        const val ARG_ATTACHMENT_UUID = "arg_attachment_uuid"
        const val ARG_ROTATION_DEGREES = "arg_rotation_degrees"

        /**
         * Packs the attachment fields into the arguments that onCreate reads back.
         */
        fun newInstance(content: Attachment) = ContentItemFragment().withArguments(ARG_CONTENT_MIME_TYPE to content.mimeType, ARG_CONTENT_URL to content.url, ARG_CONTENT_LOCAL_URI to content.localUri, ARG_ATTACHMENT_UUID to content.uuid, ARG_ROTATION_DEGREES to content.rotationDegrees) as ContentItemFragment
    }
}
