/*
 * Sends /records requests by handing each call to a Retrofit proxy of RecordsService, created once
 * from the injected NetworkClient. Being scoped @Singleton, the injector reuses one instance and
 * its proxy. Every method returns Retrofit's Response wrapper, so a non-2xx status arrives as a
 * Response to inspect rather than an exception, while connection failures still throw.
 */
package com.lordarex.zenvotia3.service.records

import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.service.records.request.ApiExportJournalRequest
import com.lordarex.zenvotia3.service.records.request.ApiRecordSyncRequest
import com.lordarex.zenvotia3.service.records.response.ApiDeletedRecordsResponse
import com.lordarex.zenvotia3.service.records.response.ApiGetRecordsResponse
import com.lordarex.zenvotia3.service.records.response.ApiSyncRecordResponse
import hirondelle.date4j.DateTime
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Service for interacting with /records endpoints.
 */
@Singleton
class RecordsNetworkService  @Inject
constructor(
    client: NetworkClient
) : RecordsService {

    // The proxy reads RecordsService's annotations, not the ones repeated on these overrides, so
    // path or query changes belong in the interface.
    private val delegate: RecordsService = client.retrofit.create(RecordsService::class.java)

    @GET("records")
    override suspend fun getRecords(
        @Query("since") since: DateTime,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("order_by") order: String,
        @Query("order_direction") direction: String,
    ): Response<ApiGetRecordsResponse> {
        // Arguments pass through unchanged: limit 50 and offset 100 become limit=50&offset=100,
        // alongside since, order_by and order_direction.
        return delegate.getRecords(since, limit, offset, order, direction)
    }

    @POST("records/sync")
    override suspend fun syncRecord(
        @Body record: ApiRecordSyncRequest
    ): Response<ApiSyncRecordResponse> {
        return delegate.syncRecord(record)
    }

    @DELETE("records/{id}")
    override suspend fun deleteRecord(
        @Path("id") recordId: Long
    ): Response<ResponseBody> {
        return delegate.deleteRecord(recordId)
    }

    @GET("records/deleted")
    override suspend fun getDeletedRecords(@Query("since") since: DateTime): Response<ApiDeletedRecordsResponse> {
       // A call without since uses the interface's default, because Kotlin overrides inherit it.
       return delegate.getDeletedRecords(since)
    }

    @POST("records/export")
    override suspend fun exportRecords(
        @Body exportParams: ApiExportJournalRequest
    ): Response<ResponseBody> {
        return delegate.exportRecords(exportParams)
    }
}
