/*
 * Epoxy holder that keeps the whole record item binding, so callers reach its views through it
 * after bindView.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.TimelineRecordItemBinding

class RecordHolder : EpoxyHolder() {
    lateinit var binding : TimelineRecordItemBinding

    override fun bindView(itemView: View) {
        binding = TimelineRecordItemBinding.bind(itemView)
    }
}
