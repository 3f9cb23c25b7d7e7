/*
 * Fades the top and bottom of a text view's glyphs to transparent with a vertical LinearGradient
 * set as its paint shader. onLayout builds the gradient for the unscrolled position, sized to an
 * attached NestedScrollView's height when one is held, else to its own. onParentScrollChanged
 * rebuilds it shifted by scrollY so the fade tracks the visible window, then redraws.
 */
package com.lordarex.zenvotia3.ui.components

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.lordarex.zenvotia3.utils.dp
import java.lang.ref.WeakReference

class GradientTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Held weakly so this view does not keep the scroll view alive; when the reference is empty,
     * onLayout falls back to this view's own height.
     */
    private var scrollView: WeakReference<NestedScrollView> = WeakReference(null)

    private fun init() {

    }

    /**
     * Parameters follow the order of NestedScrollView's scroll change listener. Example at density
     * 1 with v 1000px tall and scrollY 500: the gradient spans 416 to 1390, so the text is fully
     * opaque from about 513 to 1293, and CLAMP keeps it transparent outside that span.
     */
    fun onParentScrollChanged(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        paint.shader = LinearGradient(
            0f,
            scrollY - dp(84).toFloat(),
            0f,
            v!!.measuredHeight - dp(110) + scrollY.toFloat(),
            intArrayOf(
                Color.TRANSPARENT,
                currentTextColor,
                currentTextColor,
                Color.TRANSPARENT,
            ),
            floatArrayOf(0f, 0.1f, 0.9f, 1f),
            Shader.TileMode.CLAMP,
        )
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Colors are read from currentTextColor here, so a later text color change shows only
        // after the next layout or scroll rebuild.
        paint.shader = LinearGradient(
            0f,
            -dp(84).toFloat(),
            0f,
            (scrollView.get()?.measuredHeight ?: this.measuredHeight) - dp(110).toFloat(),
            intArrayOf(
                Color.TRANSPARENT,
                currentTextColor,
                currentTextColor,
                Color.TRANSPARENT,
            ),
            floatArrayOf(0f, 0.1f, 0.9f, 1f),
            Shader.TileMode.CLAMP,
        )
    }

    fun attachScrollView(scroll: NestedScrollView) {
        scrollView = WeakReference(scroll)
    }
}
