/*
 * Binds a section header's text and picks its color from isEditMode: edit mode uses
 * colorSecondaryDark, otherwise textColorQuestionTitle. isEditMode defaults to false, but text is
 * lateinit and must be set before bind.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.color

@EpoxyModelClass(layout = R.layout.record_detail_section_header)
abstract class RecordSectionHeaderModel : EpoxyModelWithHolder<RecordSectionHeaderHolder>() {

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    var isEditMode: Boolean = false

    override fun bind(holder: RecordSectionHeaderHolder) {
        holder.text.text = text

        holder.text.setTextColor(holder.text.context.color(
            if (isEditMode) {
                R.color.colorSecondaryDark
            } else {
                R.color.textColorQuestionTitle
            }
        ))
    }
}
