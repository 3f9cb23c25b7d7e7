/*
 * Polls a weakly held player every 200 ms on a Handler bound to the creating thread's Looper and
 * passes duration and position to a listener. Polling starts in the constructor and stops when
 * purgeHandler is called or the player has been collected.
 */
package com.lordarex.zenvotia3.ui.components

import android.os.Handler
import com.arthurivanets.arvi.player.Player
import java.lang.ref.WeakReference

class ProgressTracker(
    private val player: WeakReference<Player>,
    private val positionListener: PositionListener
) : Runnable {

    private val handler: Handler = Handler()

    init {
        handler.post(this)
    }

    override fun run() {
        val player = player.get()
        val seenPosition = player?.playbackPosition
        val totalDuration = player?.duration

        // Returning without reposting ends the polling loop.
        if (player == null) {
            return
        }

        positionListener.progress(totalDuration!!, seenPosition!!)

        //check every 0,2sec
        handler.postDelayed(this, 200)
    }

    fun purgeHandler() {
        handler.removeCallbacks(this)
    }

    interface PositionListener {
        fun progress(duration: Long, position: Long)
    }
}
