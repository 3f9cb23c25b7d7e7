package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName
import com.lordarex.zenvotia3.domain.model.ContentDM
import com.lordarex.zenvotia3.domain.model.DataDM
import com.lordarex.zenvotia3.domain.model.ItemContentDM
import com.lordarex.zenvotia3.domain.model.ItemDM
import com.lordarex.zenvotia3.domain.model.QuoteDM
import com.lordarex.zenvotia3.domain.model.RecordDM
import com.lordarex.zenvotia3.domain.model.SectionDM

/**
 * The day's record and quote arrive under a top-level "data" key.
 */
data class DayDataResponse(
    @SerializedName("data") val data: Data = Data()
)

fun Data.toDomain(): DataDM {
    return DataDM(
        record = record?.toDomain() ?: RecordDM(
            id = 0,
            content = ContentDM(emptyList()),
            version = 0,
            recordDate = "",
            morningMood = 0,
            eveningMood = 0,
            createdAt = "",
            updatedAt = "",
            activeAttachments = emptyList()
        ),
        quote = quote?.toDomain() ?: QuoteDM("", "", 0)
    )
}

fun Record.toDomain(): RecordDM {
    return RecordDM(
        id = id ?: 0,
        content = content?.toDomain() ?: ContentDM(emptyList()),
        version = version ?: 0,
        recordDate = recordDate ?: "",
        morningMood = morningMood ?: 0,
        eveningMood = eveningMood ?: 0,
        createdAt = createdAt ?: "",
        updatedAt = updatedAt ?: "",
        activeAttachments = activeAttachments ?: emptyList()
    )
}

fun Content.toDomain(): ContentDM {
    return ContentDM(
        sections = sections?.map { it.toDomain() } ?: emptyList()
    )
}

/**
 * Items keep the order they arrived in, and a null items list, type or uuid becomes empty instead
 * of failing.
 */
fun Section.toDomain(): SectionDM {
    return SectionDM(
        type = type ?: "",
        items = items?.map { it.toDomain() } ?: emptyList(),
        uuid = uuid ?: ""
    )
}

fun Item.toDomain(): ItemDM {
    return ItemDM(
        type = type ?: "",
        uuid = uuid ?: "",
        content = content?.toDomain() ?: ItemContentDM(emptyList())
    )
}

fun ItemContent.toDomain(): ItemContentDM {
    return ItemContentDM(
        text = text ?: emptyList()
    )
}

fun Quote.toDomain(): QuoteDM {
    return QuoteDM(
        title = title ?: "",
        subtitle = subtitle ?: "",
        imageIndex = imageIndex ?: 0
    )
}
