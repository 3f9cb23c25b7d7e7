/*
 * Animates the activity content view's height when keyboard visibility changes, instead of letting
 * it jump. listen subscribes to KeyboardVisibilityDetector, and each event replaces one shared
 * animator. A detach callback cancels that animator.
 */
package com.lordarex.zenvotia3.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

object FluidContentResizer {

    /**
     * Starts as an empty animator, so cancel calls made before the first event have something to
     * act on.
     */
    private var heightAnimator: ValueAnimator = ObjectAnimator()

    fun listen(activity: Activity) {
        val viewHolder = ActivityViewHolder.createFrom(activity)
        KeyboardVisibilityDetector.listen(viewHolder) { event ->
            animateHeight(viewHolder, event)
        }
        viewHolder.onDetach {
            heightAnimator.cancel()
            heightAnimator.removeAllUpdateListeners()
        }
    }

    private fun animateHeight(viewHolder: ActivityViewHolder, event: KeyboardVisibilityChanged) {
        val contentView = viewHolder.contentView
        // Resets to the old height first, so the animation starts from it rather than from the
        // size already applied by the resize.
        setHeight(contentView, event.contentHeightBeforeResize)

        // Stops any animation still running, so two animators never write the height at once.
        heightAnimator.cancel()

        val animator = ValueAnimator.ofInt(event.contentHeightBeforeResize, event.contentHeight)
        animator.interpolator = FastOutSlowInInterpolator()
        animator.duration = 300
        heightAnimator = animator

        animator.addUpdateListener { anim ->
            val animatedHeight = anim.animatedValue as Int
            setHeight(contentView, animatedHeight)
        }

        heightAnimator.start()
    }

    private fun setHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
}
