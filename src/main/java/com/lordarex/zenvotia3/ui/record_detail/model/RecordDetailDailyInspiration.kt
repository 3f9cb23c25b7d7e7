package com.lordarex.zenvotia3.ui.record_detail.model

/**
 * The record's daily inspiration as shown on the detail screen: a quote or a challenge.
 */
abstract class RecordDetailDailyInspiration(
    open val id: Int,
    open val text: String
)
