/*
 * Retrofit contract that fetches one day's data from a caller-supplied URL, sending the day as the
 * date query parameter.
 */
package com.lordarex.zenvotia3.service.day

import com.lordarex.zenvotia3.data.model.DayDataResponse

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface DayDataService {
    @GET
    suspend fun getDataByDay(@Url url: String, @Query("date") date: String): DayDataResponse
}
