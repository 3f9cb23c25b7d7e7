/*
 * Integer codes for a record's upload state, from idle to uploading.
 */
package com.lordarex.zenvotia3.model

object RecordPendingState {
    const val IDLE = 0
    const val PENDING_UPLOAD = 1
    const val UPLOADING = 2
}
