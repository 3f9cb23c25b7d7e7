package com.lordarex.zenvotia3.utils

import android.animation.Animator

object AnimUtils {

    /**
     * Starts the animator with the duration in milliseconds and, when given, the listener.
     */
    fun start(animator: Animator, duration: Int, listener: Animator.AnimatorListener? = null) {
        animator.duration = duration.toLong()
        listener?.let(animator::addListener)
        animator.start()
    }
}
