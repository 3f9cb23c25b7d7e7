/*
 * Holder whose divider is the bound item view itself, set in bindView.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

class DividerHolder : EpoxyHolder() {
    lateinit var divider: View

    override fun bindView(itemView: View) {
        divider = itemView
    }
}
