/*
 * Epoxy model that holds one timeline record's data and, on bind, passes it with the holder's
 * binding to inflateRecord, always in the phone layout. The uuid, date and locale are lateinit and
 * must be set before bind. Each callback receives the record's uuid.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder
import hirondelle.date4j.DateTime
import java.util.Locale
import java.util.UUID

abstract class RecordModel : EpoxyModelWithHolder<RecordHolder>() {
    lateinit var uuid: UUID
    lateinit var date: DateTime
    var text: String? = null
    var excerpt: String? = null
    @JvmField
    var isSelected = false
    @JvmField
    var isToday = false
    /**
     * Today's record never shows a divider, whatever was assigned. The stored value applies only
     * to other days.
     */
    var showDivider = true
        get() = if (isToday) false else field

    lateinit var locale: Locale

    var onClick: ((uuid: UUID) -> Unit)? = null
    var onLongClick: ((uuid: UUID) -> Unit)? = null

    var showCompleteButton = false
    var onCompleteClick: ((uuid: UUID) -> Unit)? = null

    @JvmField
    var isContentSupported = true

    override fun bind(holder: RecordHolder) {
        super.bind(holder)

        inflateRecord(
            holder.binding,
            locale,
            uuid,
            date,
            text,
            excerpt,
            if (isContentSupported) onClick else null,
            isToday,
            showDivider,
            if (isContentSupported) onLongClick else null,
            isSelected,
            onCompleteClick,
            showCompleteButton,
            false
        )
    }
}
