package com.lordarex.zenvotia3.ui.components

import android.animation.FloatEvaluator
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.absoluteValue

private const val TARGET_TRANSLATE = 1.5f

class SlidePageTransformer : ViewPager2.PageTransformer {

    private val interpolator = FloatEvaluator()

    override fun transformPage(view: View, position: Float) {
        view.apply {
            when {
                position < -1 -> // [-Infinity,-1)

                    // This page is way off-screen to the left.
                    alpha = 0f


                position <= 1 -> { // [-1,1]

                    // This page slides in from the right, underneath the current page
                    if (position > 0) {
                        val distance = width.toFloat()

                        val distanceEvaluator =
                            interpolator.evaluate(abs(position), 0, distance * TARGET_TRANSLATE)
                        // This nets to -0.5 × position × width. At position 0.5 on a 1000 px page:
                        // 500 - 750 = -250.
                        translationX = (position * distance) - distanceEvaluator

                        translationZ = 1f        //below the current page
                        // Alpha is 0 at exactly position 1 and a flat 0.9 beyond one third. Below
                        // that it fades from 1.0 at position 0 to 0.9 at position 0.3.
                        alpha = if (position != 1f) {
                            if (position > 0.33333f) {
                                0.9f
                            } else {
                                interpolator.evaluate(1 - (position.absoluteValue - 0.3f) * 3.33333f - 1f, 0.9f, 1f).coerceAtMost(1f)
                            }
                        } else {
                            0f
                        }
                    } else {
                        // This page is moving off to the left
                        alpha = 1f
                        translationX = 0f
                        translationZ = 666.0f    //on top of the incoming page
                    }
                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    alpha = 0f
                }
            }
        }
    }
}
