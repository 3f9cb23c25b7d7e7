/*
 * Drives autoplay of video items in an Epoxy-backed RecyclerView through the ARVI player library.
 * Scroll callbacks, window attach, host lifecycle events and the autoplay setters all lead into
 * handleItemPlayback, which scans the attached children, unwraps each EpoxyViewHolder to its inner
 * playable holder, and starts, pauses or notifies each one. canPlay decides whether a pass may
 * start anything by mapping the scroll state to a PlaybackTriggeringState and checking it against
 * triggeringStates. Items are released when recycled or detached, or when the view or host is torn
 * down, and recyclerListenerAttached keeps the listener registration paired across detach and
 * reattach.
 */
package com.lordarex.zenvotia3.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.arthurivanets.arvi.PlayerProviderImpl
import com.arthurivanets.arvi.player.Player
import com.arthurivanets.arvi.widget.Playable
import com.arthurivanets.arvi.widget.PlayableItemsContainer
import com.arthurivanets.arvi.widget.PlayableItemsContainer.AutoplayMode
import com.arthurivanets.arvi.widget.PlayableItemsContainer.PlaybackTriggeringState
import com.lordarex.zenvotia3.ui.components.playback_info.Preconditions

class EpoxyAutoplayRecyclerView : EpoxyRecyclerView, PlayableItemsContainer, LifecycleObserver, RecyclerView.RecyclerListener {

    /**
     * Assigned in initView, which each constructor reaches through the three-argument one, so it
     * is set before any getter or playback pass reads it.
     */
    private lateinit var autoplayMode: AutoplayMode
    private var autoplayEnabled = false
    private var scrolling = false
    /**
     * Hold dx and dy from the previous onScrolled call, which onScrolled compares against to tell
     * whether the scroll speed changed.
     */
    private var previousScrollDeltaX = 0
    private var previousScrollDeltaY = 0
    /**
     * Tracks whether this view is registered as its own RecyclerListener, so releaseAllItems
     * removes it only once and onAttachedToWindow re-adds it after a detach.
     */
    private var recyclerListenerAttached = false
    private val triggeringStates: MutableSet<PlaybackTriggeringState> = HashSet()
    /**
     * Property initializers run before the constructor body, so this set already exists when
     * initView copies it. SETTLING is left out, so by default a fling starts nothing until it
     * settles to idle.
     */
    private val DEFAULT_PLAYBACK_TRIGGERING_STATES = hashSetOf(
        PlaybackTriggeringState.DRAGGING,
        PlaybackTriggeringState.IDLING
    )

    /**
     * Only a context that is itself a LifecycleOwner, such as an activity, subscribes this view to
     * resume, pause and destroy events; with any other context, playback is driven by window and
     * scroll callbacks alone.
     */
    private fun initView(context: Context) {
        previousScrollDeltaX = 0
        previousScrollDeltaY = 0
        autoplayMode = AutoplayMode.MULTIPLE_SIMULTANEOUSLY
        autoplayEnabled = true
        triggeringStates.addAll(DEFAULT_PLAYBACK_TRIGGERING_STATES)
        addRecyclerListener(this)
        recyclerListenerAttached = true

        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val playable = playableOf(holder) ?: return

        playable.release()
    }

    override fun startPlayback() {
        handleItemPlayback(true)
    }

    override fun stopPlayback() {
        stopItemPlayback()
    }

    override fun pausePlayback() {
        pauseItemPlayback()
    }

    /**
     * releaseAllItems unregisters the recycler listener on detach, so a view moved back into a
     * window registers it again here before starting playback of visible items.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!recyclerListenerAttached) {
            addRecyclerListener(this)

            recyclerListenerAttached = true
        }

        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)

        startPlayback()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        // Removing the observer first keeps a detached view from getting lifecycle callbacks; this
        // call then frees every visible player and unregisters the listener.
        releaseAllItems()
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)

        val vh: Playable = playableOf(getChildViewHolder(child)) ?: return

        val playerProvider = PlayerProviderImpl.getInstance(context)
        // A child coming into view resumes here only when the shared PlayerProviderImpl already
        // holds a player for its config and key, that player is playing, and the item wants to
        // play; every other case is left to the next handleItemPlayback pass.
        if (playerProvider.hasPlayer(vh.getConfig(), vh.getKey())) {
            val player: Player? = playerProvider.getPlayer(vh.getConfig(), vh.getKey())

            if (player != null) {
                if (player.isPlaying && vh.wantsToPlay()) {
                    vh.start()
                }
            }
        }
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)

        val vh: Playable = playableOf(getChildViewHolder(child)) ?: return

        vh.release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        startPlayback()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        pausePlayback()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        releaseAllItems()
    }

    /**
     * allowPlay only gates start(): with it false, items that do not want to play are still paused
     * and every item still gets onPlayabilityStateChanged. Example in a mode other than
     * MULTIPLE_SIMULTANEOUSLY, with items A, B and C all wanting to play and none playing: A
     * starts and sets started, then B and C fall to the else branch and are paused only if
     * playing. In MULTIPLE_SIMULTANEOUSLY all three start.
     */
    private fun handleItemPlayback(allowPlay: Boolean) {
        val playables = ArrayList<PlayableItemViewHolder>()

        for (i in 0 until childCount) {
            val holder = findContainingViewHolder(getChildAt(i)) as EpoxyViewHolder?
            if (holder?.holder is PlayableItemViewHolder) {
                val playable = holder.holder as PlayableItemViewHolder
                if (playable.isTrulyPlayable()) {
                    playables.add(playable)
                }
            }
        }

        if (playables.isNotEmpty()) {
            val isSimultaneousMode = AutoplayMode.MULTIPLE_SIMULTANEOUSLY === autoplayMode
            var started = false

            // Items that want to play are started when play is allowed and autoplay is on, the
            // others are paused if playing, and every item is told its playability.
            for (playable in playables) {
                val wantsToPlay = playable.wantsToPlay()

                if (wantsToPlay && (!started || isSimultaneousMode)) {
                    if (!playable.isPlaying && autoplayEnabled && allowPlay) {
                        playable.start()
                        // started is set only when this pass calls start(), so an item that is
                        // already playing does not count toward the single-item limit.
                        started = true
                    }
                } else if (playable.isPlaying) {
                    playable.pause()
                }

                playable.onPlayabilityStateChanged(wantsToPlay)
            }
        }
    }

    /** Epoxy wraps each holder, so the playable is the inner holder of the EpoxyViewHolder. */
    private fun playableOf(holder: RecyclerView.ViewHolder?): Playable? = (holder as? EpoxyViewHolder)?.holder as? Playable

    private fun stopItemPlayback() {
        for (i in 0 until childCount) {
            val playable = playableOf(findContainingViewHolder(getChildAt(i))) ?: continue

            if (playable.isTrulyPlayable()) {
                playable.stop()
            }
        }
    }

    private fun pauseItemPlayback() {
        for (i in 0 until childCount) {
            val playable = playableOf(findContainingViewHolder(getChildAt(i))) ?: continue

            if (playable.isTrulyPlayable()) {
                playable.pause()
            }
        }
    }

    /**
     * Called from both onDetachedFromWindow and ON_DESTROY; the flag makes the listener removal
     * happen once even when both run.
     */
    private fun releaseAllItems() {
        if (recyclerListenerAttached) {
            removeRecyclerListener(this)
            recyclerListenerAttached = false
        }

        for (i in 0 until childCount) {
            val holder = findContainingViewHolder(getChildAt(i)) as? EpoxyViewHolder ?: continue
            val playable = holder.holder as? Playable ?: continue
            if (playable.isTrulyPlayable()) {
                playable.release()
            }
        }
    }

    override fun setAutoplayMode(autoplayMode: AutoplayMode) {
        this.autoplayMode = Preconditions.checkNonNull(autoplayMode)

        // Re-runs a playback pass so the new mode applies to the visible items at once.
        if (isAutoplayEnabled()) {
            startPlayback()
        }
    }

    override fun getAutoplayMode(): AutoplayMode {
        return autoplayMode
    }

    override fun setPlaybackTriggeringStates(vararg states: PlaybackTriggeringState) {
        Preconditions.nonNull(states)

        triggeringStates.clear()
        // Passing no states restores DRAGGING and IDLING. Example: passing only SETTLING makes
        // canPlay true only during a fling.
        triggeringStates.addAll(if (states.isEmpty()) DEFAULT_PLAYBACK_TRIGGERING_STATES else hashSetOf(*states))
    }

    override fun getPlaybackTriggeringStates(): Set<PlaybackTriggeringState> {
        // Returns the backing set itself, so a held reference reflects later setter calls.
        return triggeringStates
    }

    private fun getPlaybackStateForScrollState(scrollState: Int): PlaybackTriggeringState {
        return when (scrollState) {
            SCROLL_STATE_DRAGGING -> {
                PlaybackTriggeringState.DRAGGING
            }
            SCROLL_STATE_SETTLING -> {
                PlaybackTriggeringState.SETTLING
            }
            else -> {
                PlaybackTriggeringState.IDLING
            }
        }
    }

    override fun setAutoplayEnabled(isAutoplayEnabled: Boolean) {
        this.autoplayEnabled = isAutoplayEnabled
        if (isAutoplayEnabled) {
            startPlayback()
        } else {
            // Disabling calls stop() on the items rather than pause().
            stopPlayback()
        }
    }

    override fun isAutoplayEnabled(): Boolean = autoplayEnabled

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        handleItemPlayback(canPlay())
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // scrolling is true when either delta differs from the previous call: dy 12 then 12 gives
        // false, while 12 then 15 gives true. The deltas are saved after the pass, so the
        // comparison always uses the prior call.
        scrolling = Math.abs(previousScrollDeltaX - dx) > 0
                || Math.abs(previousScrollDeltaY - dy) > 0
        handleItemPlayback(canPlay())
        previousScrollDeltaX = dx
        previousScrollDeltaY = dy
    }

    /**
     * The state must be in triggeringStates; DRAGGING also needs scrolling to be false, while
     * SETTLING and IDLING pass on membership alone. Example with the default set: dragging with dy
     * going 10 then 14 gives false, so no item starts but others can still be paused; once the
     * list is idle it gives true.
     */
    private fun canPlay(): Boolean {
        val playbackState = getPlaybackStateForScrollState(scrollState)
        val allowedPlaybackState = triggeringStates.contains(playbackState)
        val stateDragging = PlaybackTriggeringState.DRAGGING === playbackState && !scrolling
        val stateSettling = PlaybackTriggeringState.SETTLING === playbackState
        val stateIdling = PlaybackTriggeringState.IDLING === playbackState

        return allowedPlaybackState && (stateDragging || stateSettling || stateIdling)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors chain here, so initView runs once per instance, after the property
     * initializers.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }
}
