/*
 * When the deleted-records response has ids, removes their attachments and then the records
 * themselves. It returns success whether or not ids were present.
 */
package com.lordarex.zenvotia3.managers.sync

import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.service.records.response.ApiDeletedRecordsResponse

import retrofit2.Response

internal suspend fun RecordsSyncManager.processRemoteDeletedRecordsTransaction(
    response: Response<ApiDeletedRecordsResponse>
) : SuccessResult {
    val deletedRemoteRecordsIds = response.body()?.recordIds
    return if (deletedRemoteRecordsIds != null) {
        deleteLocalRecordsAttachments(deletedRemoteRecordsIds)
        recordsStorage.delete(deletedRemoteRecordsIds)
        SuccessResult()
    } else SuccessResult()
}
