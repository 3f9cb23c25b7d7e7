/*
 * Sets a timeline divider's height and background from optional attributes. Each pair is resolved
 * by a fixed priority, and a clearing fallback stops a recycled view from keeping earlier values.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.dip

@EpoxyModelClass(layout = R.layout.timeline_divider)
abstract class DividerModel : EpoxyModelWithHolder<DividerHolder>() {

    @EpoxyAttribute
    var heightDp: Int? = null

    @EpoxyAttribute
    var heightPx: Int? = null

    @EpoxyAttribute
    var colorRes: Int? = null

    @EpoxyAttribute
    var colorInt: Int? = null

    override fun bind(holder: DividerHolder) {
        holder.divider.layoutParams = holder.divider.layoutParams.apply {
            // A pixel height wins over dp. For example, heightPx = 3 ignores heightDp, while
            // heightDp = 1 alone is converted through dip. With neither set, the height is
            // WRAP_CONTENT.
            height = when {
                heightPx != null -> heightPx!!
                heightDp != null -> holder.divider.dip(heightDp!!)
                else -> ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        when {
            // A color resource wins over a raw color int. With neither set, the background is
            // removed.
            colorRes != null -> holder.divider.setBackgroundResource(colorRes!!)
            colorInt != null -> holder.divider.setBackgroundColor(colorInt!!)
            else -> holder.divider.background = null
        }
    }
}
