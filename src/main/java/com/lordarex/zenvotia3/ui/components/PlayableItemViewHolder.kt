/*
 * Binds a video list item and drives an ARVI player for it as an Epoxy holder. The Playable
 * lifecycle calls start, restart, pause, stop and release each return early unless
 * isTrulyPlayable, then delegate to private helpers. Those helpers fetch a player from
 * PlayerProviderImpl by config and key, attach it to the PlayerView, and store position and volume
 * in PlaybackInfoCache under the same key. While a player runs, a ProgressTracker polls it, and
 * progress() writes the remaining time and hides the thumbnail. bindView must run first, since
 * binding is lateinit and mPlayerView is found there.
 */
package com.lordarex.zenvotia3.ui.components

import android.net.Uri
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.arthurivanets.arvi.Config
import com.arthurivanets.arvi.PlayerProviderImpl
import com.arthurivanets.arvi.model.PlaybackInfo
import com.arthurivanets.arvi.player.Player
import com.arthurivanets.arvi.util.misc.ExoPlayerUtils
import com.arthurivanets.arvi.widget.Playable
import com.arthurivanets.arvi.widget.PlaybackState
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.TimelineRecordAttachmentItemVideoBinding
import com.lordarex.zenvotia3.ui.components.playback_info.PlaybackInfoCache
import com.lordarex.zenvotia3.utils.getDurationStringFromSeconds
import timber.log.Timber
import java.lang.ref.WeakReference

abstract class PlayableItemViewHolder : EpoxyHolder(),
    Playable,
    Player.AttachmentStateDelegate,
    Player.EventListener,
    ProgressTracker.PositionListener {

    companion object {
        val TAG = "PlayableItemViewHolder"
        /**
         * Fraction of visible item area, compared in wantsToPlay, at or above which the item asks
         * to be played.
         */
        protected val triggerOffset = 0.5f
    }

    /**
     * Set in bindView; any member reaching binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TimelineRecordAttachmentItemVideoBinding
    var mPlayerView: PlayerView? = null
    /**
     * At most one tracker exists: every path that creates or drops one first purges the old one's
     * pending callbacks, so no stale poll keeps updating the views.
     */
    private var progressTracker: ProgressTracker? = null

    /**
     * The player view is looked up on the raw item view, alongside the generated binding.
     */
    override fun bindView(itemView: View) {

        binding = TimelineRecordAttachmentItemVideoBinding.bind(itemView)

        mPlayerView = itemView.findViewById(R.id.player_view)
    }

    /**
     * Reports READY if the player already reports ready after startPlayer, otherwise STARTED;
     * nothing is reported when startPlayer declines to play.
     */
    override fun start() {
        if (!isTrulyPlayable) {
            return
        }

        if (startPlayer()) {
            // 3 == ready
            val state = if (playbackState == 3) PlaybackState.READY else PlaybackState.STARTED

            onStateChanged(state)
        }
    }

    override fun restart() {
        if (!isTrulyPlayable) {
            return
        }

        restartPlayer()
        onStateChanged(PlaybackState.RESTARTED)
    }

    override fun pause() {
        if (!isTrulyPlayable) {
            return
        }

        pausePlayer()
        onStateChanged(PlaybackState.PAUSED)
    }

    override fun stop() {
        if (!isTrulyPlayable) {
            return
        }

        stopPlayer()
        onStateChanged(PlaybackState.STOPPED)
    }

    override fun release() {
        if (!isTrulyPlayable) {
            return
        }

        releasePlayer()
        onStateChanged(PlaybackState.STOPPED)
    }

    /**
     * Sets up and attaches the player even when it will not play, and returns whether playback was
     * begun.
     */
    private fun startPlayer(): Boolean {
        val playbackInfo = playbackInfo
        setPlaybackInfo(playbackInfo)

        // With isLooping true, as returned here, playback begins regardless of the saved ended
        // flag.
        val startPlaying =
            isLooping || !playbackInfo.isEnded || canStartPlaying()

        // Inside run, this is the Player, so the tracker holds the player weakly and reports to
        // the holder.
        getOrInitPlayer().run {
            init()
            attach(mPlayerView!!)
            volumeController.isMuted = true
            setMediaSource(createMediaSource())
            setAttachmentStateDelegate(this@PlayableItemViewHolder)

            progressTracker?.purgeHandler()
            progressTracker = null
            progressTracker =
                ProgressTracker(
                    WeakReference(this),
                    this@PlayableItemViewHolder
                )

            addEventListener(this@PlayableItemViewHolder)

            // Resumes from the cached position, for example 12000 ms saved by an earlier pause.
            if (startPlaying) {
                seek(playbackInfo.playbackPosition)
                prepare(false)
                play()
            }
        }

        return startPlaying
    }

    /**
     * Same setup as startPlayer, but always plays from position 0.
     */
    private fun restartPlayer() {
        val playbackInfo = playbackInfo
        playbackInfo.playbackPosition = 0
        setPlaybackInfo(playbackInfo)

        getOrInitPlayer().run {
            init()
            attach(mPlayerView!!)
            volumeController.isMuted = true
            setMediaSource(createMediaSource())
            setAttachmentStateDelegate(this@PlayableItemViewHolder)

            progressTracker?.purgeHandler()
            progressTracker = null
            // Removing before adding keeps the holder registered once even if it was already
            // listening.
            removeEventListener(this@PlayableItemViewHolder)
            progressTracker =
                ProgressTracker(
                    WeakReference(this),
                    this@PlayableItemViewHolder
                )

            addEventListener(this@PlayableItemViewHolder)

            seek(playbackInfo.playbackPosition)
            prepare(false)
            play()
        }
    }

    /**
     * Stops polling and saves the current position so the next start seeks back to it.
     */
    private fun pausePlayer() {
        val currentPlayer = player
        val playbackInfo = playbackInfo
        currentPlayer?.let {
            it.pause()
            it.removeEventListener(this)
            progressTracker?.purgeHandler()
            progressTracker = null
            playbackInfo.playbackPosition = it.playbackPosition
            setPlaybackInfo(playbackInfo)
        }
    }

    /**
     * Unlike pause, this detaches the view, stops the player and resets the saved position to 0.
     */
    private fun stopPlayer() {
        val playbackInfo = playbackInfo
        player?.run {
            pause()
            detach(mPlayerView!!)
            stop(true)
            setAttachmentStateDelegate(null)
            progressTracker?.purgeHandler()
            progressTracker = null
            removeEventListener(this@PlayableItemViewHolder)
            playbackInfo.playbackPosition = 0
            setPlaybackInfo(playbackInfo)
        }
    }

    private fun releasePlayer() {
        // Captured before unregistering, because the player getter goes through the provider that
        // unregister changes.
        val currentPlayer = player

        unregisterPlayer()
        removePlaybackInfo()

        currentPlayer?.run {
            pause()
            stop(true)
            detach(mPlayerView!!)
            setAttachmentStateDelegate(null)
            progressTracker?.purgeHandler()
            progressTracker = null
            removeEventListener(this@PlayableItemViewHolder)
        }
    }

    /**
     * Does nothing without a player; otherwise the cache is updated along with the seek.
     */
    override fun seekTo(positionInMillis: Long) {
        val playbackInfo = playbackInfo
        player?.let {
            it.seek(positionInMillis)
            playbackInfo.playbackPosition = positionInMillis
            setPlaybackInfo(playbackInfo)
        }
    }

    override fun getPlaybackPosition(): Long {
        // Falls back to 0 when no player is registered for this key.
        return player?.playbackPosition ?: 0
    }

    override fun getDuration(): Long {
        return player?.duration ?: 0
    }

    override fun getPlayerView(): View {
        return mPlayerView!!
    }

    override fun getParent(): ViewParent {
        return binding.root
    }

    /**
     * Looks up an existing player only, giving null when none is registered; getOrInitPlayer
     * creates one.
     */
    private val player: Player?
        get() = PlayerProviderImpl.getInstance(binding.root.context)
            .getPlayer(config, key)

    private fun getOrInitPlayer(): Player {
        return PlayerProviderImpl.getInstance(binding.root.context)
            .getOrInitPlayer(config, key)
    }

    private fun unregisterPlayer() {
        PlayerProviderImpl.getInstance(binding.root.context)
            .unregister(config, key)
    }

    private fun createMediaSource(): MediaSource {
        return PlayerProviderImpl.getInstance(binding.root.context)
            .createMediaSource(config, Uri.parse(url), isLooping)
    }

    private fun setPlaybackInfo(playbackInfo: PlaybackInfo) {
        PlaybackInfoCache.getInstance()
            .put(key, playbackInfo)
    }

    /**
     * Falls back to a new PlaybackInfo when the cache has no entry for the key.
     */
    override fun getPlaybackInfo(): PlaybackInfo {
        return PlaybackInfoCache.getInstance()
            .get(key, PlaybackInfo())
    }

    private fun removePlaybackInfo() {
        PlaybackInfoCache.getInstance()
            .remove(key)
    }

    // 1 == idle
    private val playbackState: Int
        get() = player?.playbackState ?: 1

    override fun getConfig(): Config {
        return PlayerProviderImpl.DEFAULT_CONFIG
    }

    override fun getTag(): String {
        return ""
    }

    /**
     * The player and the cached playback info are both looked up by this key.
     */
    override fun getKey(): String {
        return url + tag
    }

    protected fun canStartPlaying(): Boolean {
        return true
    }

    /**
     * Reads from the live player when there is one, else from the cache; writes go to both.
     */
    protected var volume: Float
        get() {
            val playbackInfo = playbackInfo
            return if (player != null) {
                player!!.volumeController!!.volume
            } else {
                playbackInfo.volumeInfo!!.volume
            }
        }
        set(audioVolume) {
            val playbackInfo = playbackInfo
            playbackInfo.volumeInfo!!.volume = audioVolume
            setPlaybackInfo(playbackInfo)

            player?.volumeController?.volume = audioVolume
        }

    /**
     * Same read and write rule as volume, for the muted flag.
     */
    var isMuted: Boolean
        get() {
            val playbackInfo = playbackInfo
            return if (player != null) {
                player!!.volumeController!!
                    .isMuted
            } else {
                playbackInfo.volumeInfo!!.isMuted
            }
        }
        set(isMuted) {
            val playbackInfo = playbackInfo
            playbackInfo.volumeInfo!!.isMuted = isMuted
            setPlaybackInfo(playbackInfo)

            player?.volumeController?.isMuted = isMuted
        }

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * Gate checked by every lifecycle call and by isAttached.
     */
    override fun isTrulyPlayable(): Boolean {
        return mPlayerView != null && !url.isNullOrBlank()
    }

    // 4 == ended
    private val isEnded: Boolean
        get() = player?.playbackState == 4

    override fun isAttached(player: Player): Boolean {
        return isTrulyPlayable && player.isAttached(mPlayerView!!)
    }

    override fun isLooping(): Boolean {
        return true
    }

    override fun wantsToPlay(): Boolean {
        // The item wants to play once the library's visible-area offset reaches triggerOffset,
        // 0.5.
        return ExoPlayerUtils.getVisibleAreaOffset(this) >= triggerOffset
    }

    /**
     * Re-attaches the view and mutes the player again.
     */
    override fun onAttach(player: Player) {
        mPlayerView?.run {
            player.attach(this)
            player.volumeController!!.isMuted = true
        }
    }

    /**
     * Stops progress polling and shows the thumbnail again, undoing what progress() hid.
     */
    override fun onDetach(player: Player) {
        mPlayerView?.run {
            player.detach(this)
        }

        progressTracker?.purgeHandler()
        progressTracker = null

        binding.thumbnail.alpha = 1.0f
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * Other state values are ignored.
     */
    override fun onPlayerStateChanged(playbackState: Int) {
        // 1 idle, 2 buffering, 3 ready, 4 ended
        when (playbackState) {
            1 -> onPlaybackIdle()

            2 -> onPlaybackBuffering()

            3 -> onPlaybackReady()

            4 -> onPlaybackEnded()
        }
    }

    /**
     * Records whether the player is in the ended state.
     */
    private fun onPlaybackIdle() {
        playbackInfo.isEnded = isEnded
        onStateChanged(PlaybackState.STOPPED)
    }

    private fun onPlaybackBuffering() {
        playbackInfo.isEnded = isEnded
        onStateChanged(PlaybackState.BUFFERING)
    }

    private fun onPlaybackReady() {
        playbackInfo.isEnded = isEnded
        onStateChanged(PlaybackState.READY)
    }

    /**
     * Resets the saved position so the next start plays from the beginning.
     */
    private fun onPlaybackEnded() {
        onStateChanged(PlaybackState.STOPPED)
        val playbackInfo = playbackInfo
        playbackInfo.playbackPosition = 0
        playbackInfo.isEnded = isEnded
        setPlaybackInfo(playbackInfo)
    }

    protected fun onStateChanged(playbackState: PlaybackState) {}

    override fun onPlayabilityStateChanged(isPlayable: Boolean) {}

    override fun onPlayerError(error: ExoPlaybackException) {
        // Logs only when at least one Timber tree is planted.
        if (Timber.treeCount > 0)
            Timber.e(error, "PlayerError")
        onStateChanged(PlaybackState.ERROR)
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
    }

    /**
     * Hides the thumbnail on every tick so the video shows.
     */
    override fun progress(duration: Long, position: Long) {
        binding.thumbnail.alpha = 0f

        mPlayerView?.let {
            val textView = it.findViewById<TextView>(R.id.my_exo_position)
            textView?.run {
                // The text shows remaining time, clamped at zero: duration 65000 and position
                // 20000 give 45000 ms, shown as 45 seconds.
                val timeElapsedMillis = Math.max(0L, (duration - position))
                val timeElapsed = (timeElapsedMillis / 1000L)
                text = getDurationStringFromSeconds(timeElapsed)
            }
        }
    }


}
