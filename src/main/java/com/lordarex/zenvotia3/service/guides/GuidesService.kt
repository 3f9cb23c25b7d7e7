/*
 * Retrofit contract for the guides endpoint, carrying an Authorization header, a language and an
 * optional since date.
 */
package com.lordarex.zenvotia3.service.guides

import com.lordarex.zenvotia3.service.guides.response.ApiGetGuidesResponse

import hirondelle.date4j.DateTime

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface GuidesService {
    /**
     * since defaults to null, and Retrofit omits null query values; otherwise the DateTime becomes
     * query text through Retrofit's string converter.
     */
    @GET("guides")
    suspend fun getGuides(
        @Header("Authorization") auth: String,
        @Query("lang") lang: String,
        @Query("since") since: DateTime? = null
    ): Response<ApiGetGuidesResponse>
}
