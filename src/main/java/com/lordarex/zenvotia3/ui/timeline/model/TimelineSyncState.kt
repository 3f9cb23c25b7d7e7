/*
 * Lists four timeline sync states: one idle, one syncing and two error kinds.
 */
package com.lordarex.zenvotia3.ui.timeline.model

enum class TimelineSyncState {
    IDLE,
    SYNCING,
    NETWORK_ERROR,
    SYNC_ERROR,
}
