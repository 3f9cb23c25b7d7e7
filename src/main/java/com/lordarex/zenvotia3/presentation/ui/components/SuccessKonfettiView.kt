/*
 * Shows a one-shot confetti burst inside Compose by wrapping a KonfettiView in AndroidView. The
 * factory creates the view and attaches a layout listener. The burst is configured and launched
 * only from that listener, because the particle origin comes from the view's width and height,
 * which are zero before the first layout pass.
 */
package com.lordarex.zenvotia3.presentation.ui.components

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.dip
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

@Composable
fun SuccessKonfettiView(modifier: Modifier) {

    // Compose runs the factory once per view instance, so the listener is attached only once per
    // view.
    AndroidView(modifier = modifier, factory = { context ->
        KonfettiView(context).also { view ->

            // Fires a single burst once the view has been laid out, then unregisters itself
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Particles fly in all directions from 0 to 359 degrees and live 3000 ms with
                    // fade-out. All 200 are emitted in one burst rather than a stream.
                    view.build()
                        .addColors(ContextCompat.getColor(context, R.color.confettiColor))
                        .setDirection(0.0, 359.0)
                        .setSpeed(7f, 30f)
                        .setAccelerationEnabled(true)
                        .setRotationEnabled(true)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(3000L)
                        .addShapes(Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.confetti_shape)!!))
                        .addSizes(Size(32))
                        .setPosition(
                            view.width / 2F - view.dip(10),
                            view.width / 2F + view.dip(10),
                            view.height / 2F - view.dip(10),
                            view.height / 2F + view.dip(10)
                        )
                        .burst(200)

                    view.removeOnLayoutChangeListener(this)
                }
            })
        }
    })
}
