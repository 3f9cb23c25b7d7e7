/*
 * Implements RecordsService with no network access and no Retrofit annotations, so it can stand
 * where a RecordsService is injected. It is scoped @Singleton but has no @Inject constructor, so
 * the injector cannot create it on its own.
 */
package com.lordarex.zenvotia3.service.records

import com.lordarex.zenvotia3.service.records.request.ApiExportJournalRequest
import com.lordarex.zenvotia3.service.records.request.ApiRecordSyncRequest
import com.lordarex.zenvotia3.service.records.response.ApiDeletedRecordsResponse
import com.lordarex.zenvotia3.service.records.response.ApiGetRecordsResponse
import com.lordarex.zenvotia3.service.records.response.ApiSyncRecordResponse
import hirondelle.date4j.DateTime
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Stubbed service implementation.
 */
@Singleton
class RecordsStubService : RecordsService {
    override suspend fun getRecords(
        since: DateTime,
        limit: Int,
        offset: Int,
        order: String,
        direction: String
    ): Response<ApiGetRecordsResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun syncRecord(record: ApiRecordSyncRequest): Response<ApiSyncRecordResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteRecord(recordId: Long): Response<ResponseBody> {
        TODO("Not yet implemented")
    }

    override suspend fun exportRecords(exportParams: ApiExportJournalRequest): Response<ResponseBody> {
        TODO("Not yet implemented")
    }

    /**
     * Kotlin overrides cannot declare their own defaults and take the interface's, so a call
     * without since still receives the epoch value from RecordsService.
     */
    override suspend fun getDeletedRecords(since: DateTime): Response<ApiDeletedRecordsResponse> {
        TODO("Not yet implemented")
    }
}
