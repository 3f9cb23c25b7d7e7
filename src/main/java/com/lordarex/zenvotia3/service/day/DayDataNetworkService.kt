/*
 * Implements DayDataService by handing each call to a Retrofit-generated proxy of that same
 * interface, built from the injected client's Retrofit instance.
 */
package com.lordarex.zenvotia3.service.day

import com.lordarex.zenvotia3.data.model.DayDataResponse
import com.lordarex.zenvotia3.network.NetworkClient

import javax.inject.Inject

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

class DayDataNetworkService @Inject constructor(
    client: NetworkClient
) : DayDataService {

    /**
     * Retrofit reads the interface's annotations to build this proxy.
     */
    private val delegate = client.retrofit.create(DayDataService::class.java)

    @GET
    override suspend fun getDataByDay(@Url url: String, @Query("date") date: String): DayDataResponse {
        // The request goes to url, with date added as a query parameter.
        return delegate.getDataByDay(url, date)
    }

}
