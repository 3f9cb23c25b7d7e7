/*
 * Runs audio or video for a guide slide through an ExoPlayer and keeps the host activity's media
 * controls in step with it. initPlayer must run before the other player calls, because it creates
 * the player and registers this fragment as its listener. The source setters then only prepare the
 * player and choose a repeat mode. While the fragment is resumed, a main-thread runnable samples
 * the played fraction every 100 ms into a LiveData that forwards it to the activity. Player events
 * and user actions (toggle, seek) all report through setMediaButtonState, and a player error there
 * forces the PLAY state.
 */
package com.lordarex.zenvotia3.ui.guide_slides.slides

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesView
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem
import com.lordarex.zenvotia3.utils.debounce
import com.lordarex.zenvotia3.utils.invisible
import com.lordarex.zenvotia3.utils.visible
import javax.inject.Inject
import kotlin.math.roundToLong
import timber.log.Timber
import androidx.viewbinding.ViewBinding

abstract class GuidePlayableSlideFragment<T : SlideItem, U : ViewBinding> : GuideSlideFragment<T, U>(),
    Player.EventListener {
    protected abstract val playerView: PlayerView
    protected lateinit var player: SimpleExoPlayer

    protected abstract val imageView: ImageView

    @Inject
    lateinit var videoDataSourceFactory: CacheDataSource.Factory

    /**
     * Records the user's last choice from toggleMediaPlayback, and onResumePlayback uses it as
     * playWhenReady, so a slide the user paused stays paused after returning.
     */
    private var isAutoPlayEnabled = true

    /**
     * Holds the played fraction, for example 0.25 at 30000 ms of 120000 ms, passed through
     * debounce with a 500 argument before observers see it.
     */
    private val playerPosition: MediatorLiveData<Float> = debounce(MutableLiveData(0F), 500)

    private val handler = Handler(Looper.getMainLooper())
    private val refreshProgress = object : Runnable {
        override fun run() {
            playerPosition.postValue((player.currentPosition.toDouble() / player.duration).toFloat())
            // Reschedules itself, so sampling continues every 100 ms until onPause removes the
            // callback.
            handler.postDelayed(this, 100)
        }
    }

    protected fun initPlayer() {
        // The lateinit check avoids an access exception on the first call, and later calls release
        // the old player before replacing it.
        if (this::player.isInitialized) {
            player.release()
        }
        player = SimpleExoPlayer.Builder(binding.root.context).build()
        player.addListener(this)
    }

    override fun setVideoSource(url: String, endOfPlay: SlideItem.EndOfPlay) {
        preparePlayer(endOfPlay)
    }

    override fun setAudioSource(url: String, endOfPlay: SlideItem.EndOfPlay) {
        preparePlayer(endOfPlay)
    }

    private fun preparePlayer(endOfPlay: SlideItem.EndOfPlay) {
        player.prepare()
        // LOOP repeats the media; any other value plays once and reaches STATE_ENDED, which
        // reports to the presenter.
        player.repeatMode = when (endOfPlay) {
            SlideItem.EndOfPlay.LOOP -> Player.REPEAT_MODE_ALL
            else -> Player.REPEAT_MODE_OFF
        }
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(refreshProgress, 100)
        // Bound to the view lifecycle and removed again in onPause; a null position is treated as
        // 0.
        playerPosition.observe(
            viewLifecycleOwner,
            { position -> updateMediaPosition(position ?: 0F) }
        )
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(refreshProgress)
        playerPosition.removeObservers(viewLifecycleOwner)
    }

    fun onResumePlayback() {
        try {
            // Replays the current state so the player view's visibility and the button match
            // before playback resumes.
            onPlaybackStateChanged(player.playbackState)
            if (player.playbackState == Player.STATE_ENDED) {
                // An ended player is rewound, otherwise play would stay at the end.
                player.seekToDefaultPosition()
            }
            player.playWhenReady = isAutoPlayEnabled
            if (isAutoPlayEnabled && !player.isPlaying) {
                player.play()
            }
        } catch (e: UninitializedPropertyAccessException) {
            // Player has not been initialised.
        }
    }

    fun onPausePlayback() {
        try {
            if (player.isPlaying) {
                player.pause()
                // Clearing playWhenReady stops the player from starting again by itself when it
                // next becomes ready.
                player.playWhenReady = false
            }
        } catch (e: UninitializedPropertyAccessException) {
            // Player has not been initialised.
        }
    }

    override fun onDestroy() {
        try {
            if (player.isPlaying) {
                player.stop()
            }
            player.release()
        } catch (e: UninitializedPropertyAccessException) {
            // Player has not been initialised.
        }

        super.onDestroy()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        setMediaPlaybackError(true)
    }

    private fun updateMediaPosition(position: Float) {
        try {
            (requireActivity() as GuideSlidesView).setMediaPosition(position)
        } catch (e: IllegalStateException) {
            // requireActivity throws IllegalStateException when detached; logging happens only if
            // a Timber tree is planted.
            if (Timber.treeCount > 0) Timber.d(e, "Not attached to activity")
        }
    }

    override fun setMediaButtonState(state: GuideSlidesView.MediaButtonState) {
        try {
            // Any player error overrides the requested state with PLAY and shows the network-off
            // indicator, while no error hides it.
            val error = player.playerError != null
            (requireActivity() as GuideSlidesView)
                .setMediaButtonState(
                    when {
                        error -> GuideSlidesView.MediaButtonState.PLAY
                        else -> state
                    }
                )
            setMediaPlaybackError(error)
        } catch (e: IllegalStateException) {
            if (Timber.treeCount > 0) Timber.d(e, "Not attached to activity")
        }
    }

    override fun setMediaPlaybackError(isError: Boolean) {
        try {
            (requireActivity() as GuideSlidesView).setNetworkOffIndicatorVisible(isError)
        } catch (e: Throwable) {
            if (Timber.treeCount > 0) Timber.e(e, "Not attached to activity")
        }
    }

    override fun setMediaProgress(progress: Float) {
        // Maps a 0–1 fraction to milliseconds, for example 0.5 of 200000 gives 100000, and minOf
        // caps the result at the duration.
        player.seekTo(minOf((progress * player.duration).roundToLong(), player.duration))
        if (!player.isPlaying && !player.isLoading) {
            setMediaButtonState(GuideSlidesView.MediaButtonState.PLAY)
        }
    }

    override fun toggleMediaPlayback() {
        if (player.isPlaying) {
            player.pause()
            isAutoPlayEnabled = false
            setMediaButtonState(GuideSlidesView.MediaButtonState.PLAY)
        } else {
            // A play request made while the player is loading is ignored.
            if (!player.isLoading) {
                if (player.playbackState == Player.STATE_ENDED) {
                    // After the end, playback restarts from 0 instead of staying at the end.
                    player.seekTo(0)
                }
                player.play()
                isAutoPlayEnabled = true
                setMediaButtonState(GuideSlidesView.MediaButtonState.PAUSE)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        try {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    // The video view is hidden while buffering, and the button shows the buffering
                    // state.
                    playerView.invisible()
                    setMediaButtonState(GuideSlidesView.MediaButtonState.BUFFERING)
                }
                Player.STATE_READY, Player.STATE_IDLE -> {
                    playerView.visible()
                    setMediaButtonState(
                        when {
                            player.isPlaying -> GuideSlidesView.MediaButtonState.PAUSE
                            else -> GuideSlidesView.MediaButtonState.PLAY
                        }
                    )
                }
                // Reports the end position in seconds, for example 90500 ms becomes 90.5.
                Player.STATE_ENDED -> presenter.onPlaybackEnded((player.currentPosition / 1000.toDouble()))
            }
        } catch (e: NullPointerException) {
            if (Timber.treeCount > 0) Timber.d(e, "Binding is null")
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
        // On these events the position is sampled at once instead of waiting for the next tick.
        if (events.containsAny(4, 5, 6, 8)) {
            refreshProgress.run()
        }

        if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) {
            setMediaButtonState(
                if (player.isPlaying) {
                    // The presenter is told each time playback starts, not only the first time.
                    presenter.onPlaybackStarted()
                    GuideSlidesView.MediaButtonState.PAUSE
                } else {
                    GuideSlidesView.MediaButtonState.PLAY
                }
            )
        }
    }

    override fun setImage(url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    override fun setImageBlurHash(hash: String) {
        // Decodes the hash at 512 by 512 and sets the resulting drawable on the image view from
        // the callback.
        blurHashDecoder.execute(hash, 512, 512) { drawable ->
            imageView.setImageDrawable(drawable)
        }
    }

    override fun setBackgroundColor(colorInt: Int) {
        imageView.setBackgroundColor(colorInt)
    }
}
