/*
 * Sends activity logs over HTTP by passing each call to a Retrofit proxy created from the injected
 * NetworkClient.
 */
package com.lordarex.zenvotia3.service.logs

import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.service.logs.request.ApiLogActivityRequest

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class LogsNetworkService @Inject constructor(
  client: NetworkClient
) : LogsService {

  /**
   * Created once per instance; the proxy takes its request setup from LogsService's annotations.
   */
  private val delegate: LogsService = client.retrofit.create(LogsService::class.java)

  @POST("logs/activity")
  override suspend fun logActivity(@Body body: ApiLogActivityRequest): Response<ResponseBody> {
    return delegate.logActivity(body)
  }
}
