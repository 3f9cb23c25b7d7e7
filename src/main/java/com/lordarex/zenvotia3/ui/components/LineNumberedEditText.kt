/*
 * Draws paragraph numbers such as "1. " in the left margin of an edit text when isList is set, and
 * widens the left padding so the text clears them. Each onDraw pass walks the layout's lines,
 * numbers the first line and each line that follows a newline, then picks a padding from the line
 * count before the normal text draw. With isList off or empty text, the left padding is reset to
 * zero.
 */
package com.lordarex.zenvotia3.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.dip
import kotlin.text.getOrNull

class LineNumberedEditText : AppCompatEditText {
    private var rect: Rect? = null
    private var paint: Paint? = null
    var isList = false
    private var defaultPadding = 0
    private var paddingIncrement = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        rect = Rect()
        paint = Paint()
        paint!!.color = context.color(R.color.textSecondary)
        paint!!.typeface = ResourcesCompat.getFont(context, R.font.inter_regular_400)
        paint!!.textSize = context.resources.getDimension(R.dimen.textSizeNormal)
        paint!!.style = Paint.Style.FILL
        paint!!.isAntiAlias = true

        // defaultPadding is the base margin, while paddingIncrement both offsets each number's x
        // position and adds margin for each extra digit band.
        defaultPadding = context.dip(48)
        paddingIncrement = context.dip(16)
    }

    override fun onDraw(canvas: Canvas) {
        if (text.isNullOrEmpty() || !isList) {
            setPadding(0, paddingTop, paddingRight, paddingBottom)
            super.onDraw(canvas)
            return
        }

        var count = 1
        for (i in 0 until  lineCount) {
            // getLineBounds returns the baseline y of line i, which puts each number on the same
            // baseline as its text.
            val baseLine = getLineBounds(i, null)

            if (i == 0) {
                canvas.drawText("$count. ", rect!!.left + paddingIncrement.toFloat(), baseLine.toFloat(), paint!!)
                count++
            } else {
                // Number only lines that start a new paragraph, not wrapped continuations
                if (text?.getOrNull(layout.getLineStart(i) - 1) == '\n') {
                    canvas.drawText("$count. ", rect!!.left + paddingIncrement.toFloat(), baseLine.toFloat(), paint!!)
                    count++
                }
            }
        }

        // The band uses lineCount, which counts wrapped visual lines rather than paragraphs.
        // Example: 150 lines gives defaultPadding plus one paddingIncrement, 48 + 16 = 64 dp.
        if (lineCount < 100) {
            setPadding(defaultPadding, paddingTop, paddingRight, paddingBottom)
        } else if (lineCount > 99 && lineCount < 1000) {
            setPadding(defaultPadding + paddingIncrement, paddingTop, paddingRight, paddingBottom)
        } else if (lineCount > 999 && lineCount < 10000) {
            setPadding(defaultPadding + paddingIncrement * 2, paddingTop, paddingRight, paddingBottom)
        } else if (lineCount > 9999 && lineCount < 100000) {
            setPadding(defaultPadding + paddingIncrement * 3, paddingTop, paddingRight, paddingBottom)
        }
        super.onDraw(canvas)
    }
}
