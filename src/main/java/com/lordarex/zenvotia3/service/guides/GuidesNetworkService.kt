/*
 * Single shared implementation of GuidesService that forwards guide requests to a Retrofit proxy
 * created from the injected client. The raw Response is returned, so callers must check the HTTP
 * status and error body themselves.
 */
package com.lordarex.zenvotia3.service.guides

import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.service.guides.response.ApiGetGuidesResponse

import hirondelle.date4j.DateTime

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

@Singleton
class GuidesNetworkService @Inject constructor(
    client: NetworkClient
): GuidesService {

    private val delegate = client.retrofit.create(GuidesService::class.java)

    @GET("guides")
    override suspend fun getGuides(
        @Header("Authorization") auth: String,
        @Query("lang") lang: String,
        @Query("since") since: DateTime?
    ): Response<ApiGetGuidesResponse> {
        // When since is null, Retrofit leaves it out of the query, so only the lang parameter and
        // the Authorization header are sent.
        return delegate.getGuides(auth, lang, since)
    }
}
