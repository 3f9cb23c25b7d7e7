/*
 * Transforms ViewPager2 pages so the page leaving to the left shrinks, fades, gains rounded card
 * corners and falls behind, while the page at position 0 or to its right stays full size on top.
 * Pages beyond one page away are hidden.
 */
package com.lordarex.zenvotia3.ui.components

import android.animation.FloatEvaluator
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import kotlin.math.abs

private const val TARGET_RADIUS = 25.0F

private const val TARGET_SCALE = 0.5f
private const val TARGET_TRANSLATE = 1.05f

class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    private val interpolator = FloatEvaluator()

    override fun transformPage(view: View, position: Float) {
        view.apply {
            when {
                position < -1 -> // [-Infinity,-1)

                    // This page is way off-screen to the left.
                    alpha = 0f


                position <= 1 -> { // [-1,1]

                    // Pages at or right of centre are reset to full size, no corner radius and no
                    // offset, drawn above the leaving page.
                    if (position >= 0) {
                        alpha = 1f
                        setCornerRadius(this, 0f)
                        translationX = 0f
                        translationZ = 666.0f    //on top of the outgoing page
                        scaleY = 1.0f
                        scaleX = 1.0f
                        return
                    }
                    // Modify the default slide transition to shrink the page as well
                    val distance = width

                    val reversePosition = abs(position + 1)

                    // FloatEvaluator interpolates start + fraction × (end − start), so position
                    // −0.5 gives scale 0.75.
                    scaleX = interpolator.evaluate(abs(position), 1, TARGET_SCALE)
                    scaleY = scaleX

                    // the page shrinks, so shift it over by part of the lost width
                    val slowerFactor =
                        interpolator.evaluate(
                            abs(position),
                            0,
                            (distance / TARGET_TRANSLATE * (1 - scaleX))
                        )

                    translationX =
                        (-(position * distance)) - slowerFactor

                    translationZ = 1f        //below the incoming page

                    // At position −0.5, reversePosition is 0.5 and this gives 62.5, which the
                    // check below caps at TARGET_RADIUS.
                    val newFinalRadius = 50 + interpolator.evaluate(reversePosition, 0, TARGET_RADIUS)
                    val finalRadius = if (newFinalRadius > TARGET_RADIUS)
                        TARGET_RADIUS
                    else
                        newFinalRadius


                    setCornerRadius(this, finalRadius)

                    // Fades linearly from 1 at centre to 0 at −1; −0.5 gives alpha 0.5.
                    alpha = interpolator.evaluate(abs(position), 1, 0)

                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    alpha = 0f
                }
            }
        }
    }

    /**
     * Changes the radius only when the root is a FrameLayout whose first child is a
     * MaterialCardView; other layouts are left unchanged.
     */
    private fun setCornerRadius(rootView: View, radius: Float) {
        if (rootView is FrameLayout) {
            rootView.getChildAt(0)?.let {
                if (it is MaterialCardView) {
                    it.radius = radius
                }
            }
        }
    }
}
