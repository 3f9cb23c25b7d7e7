/*
 * Caches the image and text views of the tablet attachment layout, taken from its view binding
 * when Epoxy calls bindView.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.TimelineAttachmentTabletItemBinding

class AttachmentItemTabletHolder : EpoxyHolder() {
    lateinit var image: ImageView
    lateinit var text: TextView

    override fun bindView(itemView: View) {
        val binding = TimelineAttachmentTabletItemBinding.bind(itemView)
        image = binding.image
        text = binding.text
    }
}
