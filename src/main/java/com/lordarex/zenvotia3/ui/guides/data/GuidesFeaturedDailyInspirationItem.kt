/*
 * Wraps one daily inspiration record as a guides entry with a seen flag that starts false; the
 * default id comes from a randomUuid() call made per construction, and data class equality
 * includes that id.
 */
package com.lordarex.zenvotia3.ui.guides.data

import com.lordarex.zenvotia3.model.RecordDailyInspiration
import com.lordarex.zenvotia3.utils.randomUuid
import java.util.UUID

data class GuidesFeaturedDailyInspirationItem(
        override val id: UUID = randomUuid(),
        val inspiration: RecordDailyInspiration,
        val isSeen: Boolean = false
) : GuidesItem {

    enum class Type {
        DAILY_INSPIRATION,
        WEEKLY_CHALLENGE;
    }
}
