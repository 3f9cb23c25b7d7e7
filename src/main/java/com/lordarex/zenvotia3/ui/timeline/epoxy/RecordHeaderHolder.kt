/*
 * Epoxy holder that resolves the header text view from the item's binding for RecordHeaderModel to
 * fill.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.TimelineRecordHeaderItemBinding

class RecordHeaderHolder : EpoxyHolder() {
    lateinit var headerText : TextView
    override fun bindView(itemView: View) {
        headerText = TimelineRecordHeaderItemBinding.bind(itemView).headerText
    }
}
