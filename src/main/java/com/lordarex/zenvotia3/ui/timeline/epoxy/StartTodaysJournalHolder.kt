/*
 * Holder for the start-today's-journal card that caches its views from a view binding and can play
 * a short pulse on the card.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.TimelineStartJournalBinding

class StartTodaysJournalHolder : EpoxyHolder() {
    lateinit var card: FrameLayout
    lateinit var date: TextView
    lateinit var text: TextView
    lateinit var button: Button

    private var isAnimating = false

    override fun bindView(itemView: View) {
        val binding = TimelineStartJournalBinding.bind(itemView)
        card = binding.root
        date = binding.date
        text = binding.text
        button = binding.button
    }

    fun animate() {
        // Calls made while a pulse is running are ignored. The flag is cleared in the end action.
        if (!isAnimating) {
            isAnimating = true
            // Starting from a scale of 1.0, CycleInterpolator(1f) runs one sine cycle toward the
            // target. The scale rises to 1.05, falls through 1.0 to 0.95, and returns to 1.0 over
            // 300 ms.
            card.animate()
                .scaleX(1.05f)
                .scaleY(1.05f)
                .setInterpolator(CycleInterpolator(1f))
                .setDuration(300)
                .withEndAction { isAnimating = false }
                .start()
        }
    }
}
