/*
 * Wraps a sub-section's child rows in one card whose look and click handling depend on edit mode,
 * and builds one accessibility description from its header and text rows. In edit mode the card is
 * raised, tinted and clickable, and reports its item id and type to onClick. Otherwise it is flat,
 * transparent and not clickable.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import android.graphics.Color

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.RecordDetailSubsectionItemBinding
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.dip

import java.util.UUID

abstract class RecordSubSectionModelGroup(
    val sectionItemUuid: UUID?,
    val sectionItemType: RecordSectionItemType,
    @JvmField val isEditMode: Boolean,
    val onClick: (UUID?, RecordSectionItemType) -> Unit,
    private val items: List<EpoxyModel<out Any>>

) : EpoxyModelGroup(R.layout.record_detail_subsection_item, items) {
    override fun bind(holder: ModelGroupHolder) {
        // The group's super.bind binds the child models first; the code below then sets up only
        // the wrapping card.
        super.bind(holder)

        with(RecordDetailSubsectionItemBinding.bind(holder.rootView)) {
            card.cardElevation = holder.rootView.dip(if (isEditMode) 2f else 0f).toFloat()
            epoxyModelGroupChildContainer.elevation = holder.rootView.dip(if (isEditMode) 2f else 0f).toFloat()

            card.setCardBackgroundColor(if (isEditMode) holder.rootView.context.color(R.color.recordEditModeCardBackgroundColor) else Color.TRANSPARENT)
            // Both branches set every click property because a reused holder may still carry the
            // listener and flags from an earlier bind.
            if (isEditMode) {
                card.isClickable = true
                card.isFocusable = true
                card.setOnClickListener { onClick(sectionItemUuid, sectionItemType) }

            } else {
                card.isClickable = false
                card.isFocusable = false
                card.setOnClickListener(null)
            }

            // Numbers appear in the description only when the group has more than one text row.
            // For example, two rows indexed 1 and 2 read as "1. a, 2. b", while a single row reads
            // as just its text.
            val itemsInGroupWithoutHeaders = items.filterIsInstance<RecordSectionTextItemModel>()
            val contentDescription = items
                .filter { it is RecordSectionTextItemModel || it is RecordSectionHeaderModel }
                .mapNotNull {
                    when (it) {
                        is RecordSectionHeaderModel -> {
                            it.text
                        }
                        is RecordSectionTextItemModel -> {
                            if (itemsInGroupWithoutHeaders.size > 1)
                                "${it.index}. ${it.text}"
                            else
                                it.text
                        }
                        else -> null
                    }
                }
                .joinToString()

            card.contentDescription = (if (isEditMode) holder.rootView.context.getString(R.string.title_edit) else "") + contentDescription
        }
    }


}
