/*
 * Keeps no view references, so bindView has nothing to look up.
 */
package com.lordarex.zenvotia3.ui.photo_grid.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

class PhotoGridEmptyHolder : EpoxyHolder() {
    override fun bindView(itemView: View) = Unit
}
