/*
 * Plays a bundled spinner animation in an endless loop and recolors two of its fills to match
 * theme colors. Each constructor calls initAnimation, which registers a composition-loaded
 * listener before setting the animation resource. When loading finishes, that listener applies the
 * color overrides and starts playback. Both colors are read once, when the composition loads.
 */
package com.lordarex.zenvotia3.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.color
import kotlin.math.roundToInt

class AnimatedSpinnerView : LottieAnimationView {
    constructor(context: Context) : super(context) {
        initAnimation()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAnimation()
    }

    constructor(context: Context, attrs: AttributeSet?, defAttrStyle: Int) :
            super(context, attrs, defAttrStyle) {
        initAnimation()
    }

    private fun initAnimation() {
        val animation = this
        // Key paths can only be resolved against a loaded composition, so the color setup and
        // playback wait for this callback.
        addLottieOnCompositionLoadedListener {
            animation.initKeyPaths()
            animation.playAnimation()
        }

        setAnimation(R.raw.int_spinner)

        setApplyingOpacityToLayersEnabled(true)
        repeatCount = LottieDrawable.INFINITE
    }

    private fun initKeyPaths() {
        val fgColor = context.color(R.color.textPrimary)
        val bgColor = context.color(R.color.windowBackground)
        // "**" matches fills at any nesting depth; first() throws if the animation has no "Lines"
        // or "Triangle" fill.
        val linesKeyPath = resolveKeyPath(KeyPath("**", "Lines", "Fill"))
        val triangleKeyPath = resolveKeyPath(KeyPath("**", "Triangle", "Fill"))
        // Lines use the primary text color at 75% opacity
        addValueCallback(linesKeyPath.first(), LottieProperty.COLOR, object : LottieValueCallback<Int>() {
            override fun getValue(frameInfo: LottieFrameInfo<Int>): Int {
                // The alpha is 0.75 × 255 = 191.25, which rounds to 191.
                return ColorUtils.setAlphaComponent(fgColor, (0.75f * 255).roundToInt())
            }
        })
        addValueCallback(triangleKeyPath.first(), LottieProperty.COLOR, object : LottieValueCallback<Int>() {
            // Returns the same background color on every frame, so the triangle appears as a
            // cut-out.
            override fun getValue(frameInfo: LottieFrameInfo<Int>): Int {
                return bgColor
            }
        })
    }
}
