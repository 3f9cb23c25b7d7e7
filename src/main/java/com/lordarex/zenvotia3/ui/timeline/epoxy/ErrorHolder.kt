/*
 * Holds the network error row's views and plays a short pulse on it. bindView must run before
 * animate or any field access, because the views are lateinit and are only assigned there.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.TimelineNetworkErrorBinding

class ErrorHolder : EpoxyHolder() {
    lateinit var binding: TimelineNetworkErrorBinding
    lateinit var errorText: TextView
    private var isAnimating: Boolean = false
    lateinit var retryButton: Button

    override fun bindView(itemView: View) {
        binding = TimelineNetworkErrorBinding.bind(itemView)
        errorText = binding.errorText
        retryButton = binding.retryButton
    }

    /**
     * CycleInterpolator(1f) runs one sine cycle over 300 ms. From scale 1 the row reaches 1.15 at
     * 75 ms, 0.85 at 225 ms and returns to 1 at 300 ms. isAnimating drops repeat calls until the
     * end action clears it.
     */
    fun animate() {
        if (!isAnimating) {
            isAnimating = true
            binding.root.animate()
                .scaleX(1.15f)
                .scaleY(1.15f)
                .setInterpolator(CycleInterpolator(1f))
                .setDuration(300)
                .withEndAction {
                    isAnimating = false
                }
                .start()
        }
    }
}
