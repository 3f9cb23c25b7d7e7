package com.lordarex.zenvotia3.testing

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/**
 * A person's tap: the view is scrolled into sight as a person would, then a touch down and up at its
 * centre (or [across] px from its left) goes to its window. A view with no size, hidden, outside the window or covered by another
 * does not get the tap.
 */
fun tap(view: View, across: Int = view.width / 2) {
    val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
    assertTrue("$name is not shown", view.isShown && view.width > 0 && view.height > 0)
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    ShadowLooper.idleMainLooper()
    val root = view.rootView
    val xy = IntArray(2).also { view.getLocationInWindow(it) }
    val x = xy[0] + across.toFloat()
    val y = xy[1] + view.height / 2f
    assertTrue("$name lies outside its window", x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat())
    val now = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    ShadowLooper.idleMainLooper()
}
