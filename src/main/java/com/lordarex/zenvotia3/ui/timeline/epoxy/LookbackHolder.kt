/*
 * Plain view holder for the lookback card, filled by RecordLookback.bind. bindView resolves the
 * card, title, text, close button, image and click area from the view binding, and must run before
 * any field is read, since reading an unset lateinit field throws.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.lordarex.zenvotia3.databinding.TimelineRecordLookbackBinding

class LookbackHolder  {
    lateinit var root: MaterialCardView
    lateinit var title: TextView
    lateinit var text: TextView
    lateinit var btnClose: ImageView
    lateinit var image: ImageView
    lateinit var clickView : View

    fun bindView(itemView: View) {
        val binding = TimelineRecordLookbackBinding.bind(itemView)
        root = binding.root
        title = binding.title
        text = binding.text
        btnClose = binding.close
        image = binding.image
        clickView = binding.clickView
    }
}
