/*
 * Makes an EditText's compound drawables clickable. It hit-tests each released touch against the
 * drawable's bounds plus the view's padding, and it hides the end drawable while the field is
 * empty. The end drawable is captured once at setup, so a text watcher can put it back after it
 * has been cleared. Calling this replaces any touch listener already on the view, and each call
 * adds another text watcher.
 */
package com.lordarex.zenvotia3.utils.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText

/**
 * Extension function to set click callbacks for the compound drawables of an [EditText].
 * When a touch is released over the start, top, end or bottom drawable, the matching
 * callback is invoked.
 * <br/><br/>
 * The end drawable is shown only while the text is not empty.
 */

fun EditText.setDrawableClickListener(
    onStart: (() -> Unit)? = null, onTop: (() -> Unit)? = null, onEnd: (() -> Unit)? = null,
    onBottom: (() -> Unit)? = null
) {

    // This must be captured before the empty-text check at the end nulls slot 2, because the
    // watcher has no other way to restore it.
    val originalEndDrawable = compoundDrawablesRelative[2]
    this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The array order is start, top, end, bottom. It is read on every touch, so a
                // hidden end drawable is null and gets skipped.
                val drawables = compoundDrawablesRelative
                val startDrawable = drawables[0]
                val topDrawable = drawables[1]
                val endDrawable = drawables[2]
                val bottomDrawable = drawables[3]

                // The sides are tested in the order start, end, top, bottom, and the first match
                // wins, so a corner touch goes to the horizontal side. For example, a 48px
                // drawable with 16px start padding catches x up to 64.
                if (startDrawable != null && onStart != null) {
                    if (event.x <= (startDrawable.bounds.width() + this.paddingStart)) {
                        onStart.invoke()
                        // performClick keeps accessibility click handling consistent with the
                        // consumed touch. Returning true stops the EditText from also acting on
                        // this release.
                        performClick()
                        return@setOnTouchListener true
                    }
                }
                if (endDrawable != null && onEnd != null) {
                    // For example, width 400, paddingEnd 16 and a 48px-wide drawable give a target
                    // of x >= 336.
                    if (event.x >= (width - paddingEnd - endDrawable.bounds.width())) {
                        onEnd.invoke()
                        performClick()
                        return@setOnTouchListener true
                    }
                }
                if (topDrawable != null && onTop != null) {
                    if (event.y <= topDrawable.bounds.height() + paddingTop) {
                        onTop.invoke()
                        performClick()
                        return@setOnTouchListener true
                    }
                }
                if (bottomDrawable != null && onBottom != null) {
                    if (event.y >= (height - paddingBottom - bottomDrawable.bounds.height())) {
                        onBottom.invoke()
                        performClick()
                        return@setOnTouchListener true
                    }
                }
            }
            // Other actions, and releases that hit no target, return false, so the EditText still
            // moves the cursor and opens the keyboard.
            return@setOnTouchListener false
        }
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The other three slots are read back as they are, so only the end drawable switches
            // between null and the captured one.
            if (s == null || s.isEmpty()) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    compoundDrawablesRelative[0],
                    compoundDrawablesRelative[1],
                    null,
                    compoundDrawablesRelative[3]
                )
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    compoundDrawablesRelative[0],
                    compoundDrawablesRelative[1],
                    originalEndDrawable,
                    compoundDrawablesRelative[3]
                )
            }
        }
    })
    // This applies the empty-state rule once at setup, because the watcher only runs after the
    // first edit.
    if (text.isNullOrEmpty()) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            null,
            compoundDrawablesRelative[3]
        )
    }
}
