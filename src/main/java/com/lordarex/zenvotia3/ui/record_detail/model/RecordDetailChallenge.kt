/*
 * A daily challenge: the inspiration's id and text, with no additions.
 */
package com.lordarex.zenvotia3.ui.record_detail.model

data class RecordDetailChallenge(
    override val id: Int,
    override val text: String
) : RecordDetailDailyInspiration(id, text)
