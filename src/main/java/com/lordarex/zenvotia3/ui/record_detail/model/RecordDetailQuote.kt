/*
 * A daily quote: the inspiration's id and text plus its author.
 */
package com.lordarex.zenvotia3.ui.record_detail.model

data class RecordDetailQuote(
    override val id: Int,
    override val text: String,
    val author: String
) : RecordDetailDailyInspiration(id, text)
