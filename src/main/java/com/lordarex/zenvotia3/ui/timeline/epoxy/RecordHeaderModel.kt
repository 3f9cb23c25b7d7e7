/*
 * Epoxy model for a section header that shows either a string resource or a literal string.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class RecordHeaderModel : EpoxyModelWithHolder<RecordHeaderHolder>()  {
    @EpoxyAttribute
    var text: String? = null
    @EpoxyAttribute
    var textRes: Int? = null

    override fun bind(holder: RecordHeaderHolder) {
        // When textRes is set it wins over text; when neither is set, the header text is set to
        // null.
        if (textRes != null) {
            holder.headerText.setText(textRes!!)
        } else {
            holder.headerText.text = text
        }
    }
}
