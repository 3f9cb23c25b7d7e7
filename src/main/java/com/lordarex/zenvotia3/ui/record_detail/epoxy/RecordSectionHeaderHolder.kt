/*
 * Holder for a section header; the layout's root view must itself be a TextView or the cast in
 * bindView fails.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder

class RecordSectionHeaderHolder : EpoxyHolder() {

    lateinit var text: TextView

    override fun bindView(itemView: View) {
        text = itemView as TextView
    }
}
