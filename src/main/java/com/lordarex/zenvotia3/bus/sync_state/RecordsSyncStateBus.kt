/*
 * Singleton injected bus carrying SyncState values, built with IDLE as its starting state.
 */
package com.lordarex.zenvotia3.bus.sync_state

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecordsSyncStateBus @Inject constructor() : Bus<SyncState>(SyncState.IDLE) {
    override val logName: String = "RecordsSyncStateChanged"
}
