/*
 * Implements LogsService without any network call: every logActivity returns a successful response
 * whose body is null.
 */
package com.lordarex.zenvotia3.service.logs

import com.lordarex.zenvotia3.service.logs.request.ApiLogActivityRequest

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

class LogsStubService @Inject constructor() : LogsService {
    override suspend fun logActivity(body: ApiLogActivityRequest): Response<ResponseBody> =
        Response.success(null)
}
