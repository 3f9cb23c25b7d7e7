/*
 * Converts the domain model tree into view models, and JvmName names the generated class
 * DayDataVMKt for Java callers. DataDM.toVM calls RecordDM.toVM and QuoteDM.toVM, and the record
 * mapper goes down through content, sections, items and item content. Each mapper builds a new VM
 * from its receiver's fields, one level at a time. Section and item lists are rebuilt with map,
 * keeping their order and length, while scalar fields and activeAttachments are passed through as
 * they are.
 */
@file:JvmName("DayDataVMKt")

package com.lordarex.zenvotia3.ui.model

import com.lordarex.zenvotia3.domain.model.ContentDM
import com.lordarex.zenvotia3.domain.model.DataDM
import com.lordarex.zenvotia3.domain.model.ItemContentDM
import com.lordarex.zenvotia3.domain.model.ItemDM
import com.lordarex.zenvotia3.domain.model.QuoteDM
import com.lordarex.zenvotia3.domain.model.RecordDM
import com.lordarex.zenvotia3.domain.model.SectionDM

// Main mapping function
fun DataDM.toVM(): DataVM {
    return DataVM(
        record = record.toVM(),
        quote = quote.toVM()
    )
}

// Component mapping functions
fun RecordDM.toVM(): RecordVM {
    return RecordVM(
        id = id,
        content = content.toVM(),
        version = version,
        recordDate = recordDate,
        morningMood = morningMood,
        eveningMood = eveningMood,
        createdAt = createdAt,
        updatedAt = updatedAt,
        activeAttachments = activeAttachments
    )
}

fun ContentDM.toVM(): ContentVM {
    // An empty sections list gives a ContentVM with an empty list.
    return ContentVM(
        sections = sections.map { it.toVM() }
    )
}

fun SectionDM.toVM(): SectionVM {
    return SectionVM(
        type = type,
        items = items.map { it.toVM() },
        uuid = uuid
    )
}

fun ItemDM.toVM(): ItemVM {
    return ItemVM(
        type = type,
        uuid = uuid,
        content = content.toVM()
    )
}

/**
 * Only text carries over, so a list of three strings stays three strings in the same order.
 */
fun ItemContentDM.toVM(): ItemContentVM {
    return ItemContentVM(
        text = text
    )
}

/**
 * imageIndex is passed through with no range check here.
 */
fun QuoteDM.toVM(): QuoteVM {
    return QuoteVM(
        title = title,
        subtitle = subtitle,
        imageIndex = imageIndex
    )
}
