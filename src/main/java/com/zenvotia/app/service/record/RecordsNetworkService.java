/*
 * Retrofit interface for the records REST endpoints. It covers syncing one record, deleting one by
 * id, and listing records or deleted record ids, each listing either in full or filtered by a
 * "since" query value. Every call yields a Retrofit Response, so callers read the HTTP status and
 * body themselves.
 */
package com.zenvotia.app.service.record;

import com.zenvotia.app.service.record.request.CreateOrUpdateRecordRequest;
import com.zenvotia.app.service.record.response.CreateOrUpdateRecordResponse;

import j.e_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Records network service to response with records REST API
 */

public interface RecordsNetworkService {

    @POST("records/sync")
    e_2<Response<CreateOrUpdateRecordResponse>> createOrUpdateRecord(@Body CreateOrUpdateRecordRequest request);

    /**
     * The id fills the {id} path segment. Status 422 is the code DeleteRecordResponse names for a
     * record not found.
     */
    @DELETE("records/{id}")
    e_2<Response<ResponseBody>> deleteRemoteRecord(@Path("id") int recordId);

    @GET("records/deleted")
    e_2<Response<ArrayList<Integer>>> getDeletedRecords();

    @GET("records/deleted")
    e_2<Response<ArrayList<Integer>>> getDeletedRecords(@Query("since") String since);

    @GET("records")
    e_2<Response<List<RecordRemote>>> getRecords();

    @GET("records")
    e_2<Response<List<RecordRemote>>> getRecords(@Query("since") String since);
}
