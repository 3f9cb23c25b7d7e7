/*
 * Declares the activity-log endpoint: a suspending POST to logs/activity whose JSON body comes
 * from the request object.
 */
package com.lordarex.zenvotia3.service.logs

import com.lordarex.zenvotia3.service.logs.request.ApiLogActivityRequest

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@Suppress("KotlinConstantConditions")
interface LogsService {

  @POST("logs/activity")
  suspend fun logActivity(@Body body: ApiLogActivityRequest): Response<ResponseBody>

}
