/*
 * Holds the view binding for the timeline CTA item, built from the item view when Epoxy calls
 * bindView.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.TimelineCtaBinding

class TimelineCtaHolder : EpoxyHolder() {

    lateinit var binding: TimelineCtaBinding

    override fun bindView(itemView: View) {
        binding = TimelineCtaBinding.bind(itemView)
    }

}
