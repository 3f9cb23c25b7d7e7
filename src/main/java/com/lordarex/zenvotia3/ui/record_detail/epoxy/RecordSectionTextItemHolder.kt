/*
 * Caches the views of one numbered text row so the model can fill them without looking them up
 * again on each bind.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.RecordDetailSectionItemTextBinding

class RecordSectionTextItemHolder : EpoxyHolder() {
    lateinit var binding: RecordDetailSectionItemTextBinding
    lateinit var index: TextView
    lateinit var content: TextView

    /**
     * Epoxy calls this when the holder is created, before any bind, so the lateinit fields are
     * unset until then.
     */
    override fun bindView(itemView: View) {
        binding = RecordDetailSectionItemTextBinding.bind(itemView)
        index = binding.index
        content = binding.content
    }
}
