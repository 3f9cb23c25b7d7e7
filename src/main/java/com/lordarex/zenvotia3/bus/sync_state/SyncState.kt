/*
 * Closed set of sync states; only SYNC_PROGRESS carries data: records parsed so far and total
 * records.
 */
package com.lordarex.zenvotia3.bus.sync_state

sealed class SyncState {
    data object SYNCING : SyncState()
    data class SYNC_PROGRESS(val recordsParsed: Int, val totalRecords: Int) : SyncState()
    data object IDLE : SyncState()
    data object NETWORK_ERROR : SyncState()
    data object CRITICAL_ERROR : SyncState()
}
