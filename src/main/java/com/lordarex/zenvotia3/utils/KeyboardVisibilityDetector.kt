package com.lordarex.zenvotia3.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * The views of an activity that the soft keyboard resizes: the window's content frame and the
 * activity's own content view inside it.
 */
class ActivityViewHolder(val contentFrame: ViewGroup, val contentView: View) {

    fun onDetach(block: () -> Unit) {
        contentFrame.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) = block()
        })
    }

    companion object {
        fun createFrom(activity: Activity): ActivityViewHolder {
            val contentFrame = activity.findViewById<ViewGroup>(android.R.id.content)
            return ActivityViewHolder(contentFrame, contentFrame.getChildAt(0))
        }
    }
}

/**
 * Reports each change of the content frame's height, which with adjustResize is the keyboard
 * showing (the frame shrinks) or hiding (it grows back).
 */
object KeyboardVisibilityDetector {

    fun listen(viewHolder: ActivityViewHolder, listener: (KeyboardVisibilityChanged) -> Unit) {
        var previousHeight = -1
        val onPreDraw = ViewTreeObserver.OnPreDrawListener {
            val height = viewHolder.contentFrame.height
            if (previousHeight != -1 && height != previousHeight) {
                listener(KeyboardVisibilityChanged(height < previousHeight, height, previousHeight))
            }
            previousHeight = height
            true
        }
        viewHolder.contentFrame.viewTreeObserver.addOnPreDrawListener(onPreDraw)
        viewHolder.onDetach { viewHolder.contentFrame.viewTreeObserver.removeOnPreDrawListener(onPreDraw) }
    }
}
