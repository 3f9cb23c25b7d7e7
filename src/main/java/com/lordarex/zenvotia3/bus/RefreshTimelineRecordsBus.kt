/*
 * Single injected bus carrying Unit, so each emit is a bare signal.
 */
package com.lordarex.zenvotia3.bus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RefreshTimelineRecordsBus @Inject constructor() : Bus<Unit>() {
    override val logName: String = "RefreshTimelineRecords"
}
