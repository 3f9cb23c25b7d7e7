/*
 * Fills a text row from its Epoxy attributes: empty rows are faded, and an optional index is shown
 * as a numbered prefix before the content.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.setVisible

@EpoxyModelClass(layout = R.layout.record_detail_section_item_text)
abstract class RecordSectionTextItemModel : EpoxyModelWithHolder<RecordSectionTextItemHolder>() {
    @EpoxyAttribute
    var index: Int? = 0
    @EpoxyAttribute
    lateinit var text: String
    @EpoxyAttribute
    @JvmField
    var isEmpty: Boolean = false

    override fun bind(holder: RecordSectionTextItemHolder) {
        with(holder) {
            // Empty rows are drawn at 30% opacity and filled rows fully opaque, so empty entries
            // stay visible but muted.
            binding.root.alpha = if (isEmpty) 0.3F else 1F

            // The label is qualified with this@ because the holder's own index field shadows the
            // model's; a null index hides the number label.
            index.setVisible(this@RecordSectionTextItemModel.index != null)
            index.text = "${this@RecordSectionTextItemModel.index}."
            content.text = this@RecordSectionTextItemModel.text
        }
    }
}
