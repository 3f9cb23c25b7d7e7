/*
 * Declares the Retrofit contract for /records: paged listing, syncing one record, deleting by id,
 * listing deletions since a time, and exporting the journal. RecordsNetworkService turns it into
 * HTTP calls, and RecordsStubService also implements it.
 */
package com.lordarex.zenvotia3.service.records

import com.lordarex.zenvotia3.service.records.request.ApiExportJournalRequest
import com.lordarex.zenvotia3.service.records.request.ApiRecordSyncRequest
import com.lordarex.zenvotia3.service.records.response.ApiDeletedRecordsResponse
import com.lordarex.zenvotia3.service.records.response.ApiGetRecordsResponse
import com.lordarex.zenvotia3.service.records.response.ApiSyncRecordResponse
import com.lordarex.zenvotia3.utils.TimeUtils
import hirondelle.date4j.DateTime
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for interacting with /records endpoints.
 */
interface RecordsService {

    @GET("records")
    suspend fun getRecords(
        @Query("since") since: DateTime,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("order_by") order: String,
        @Query("order_direction") direction: String,
    ): Response<ApiGetRecordsResponse>

    @POST("records/sync")
    suspend fun syncRecord(
        @Body record: ApiRecordSyncRequest
    ): Response<ApiSyncRecordResponse>

    /**
     * The id is placed in the path, so record 42 is deleted with DELETE records/42.
     */
    @DELETE("records/{id}")
    suspend fun deleteRecord(
        @Path("id") recordId: Long
    ): Response<ResponseBody>

    @GET("records/deleted")
    suspend fun getDeletedRecords(@Query("since") since: DateTime = DateTime.forInstant(0L, TimeUtils.tzUtc)): Response<ApiDeletedRecordsResponse>

    @POST("records/export")
    suspend fun exportRecords(
        @Body exportParams: ApiExportJournalRequest
    ): Response<ResponseBody>

}
