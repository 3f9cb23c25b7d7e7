/*
 * Declares two GET calls to a caller-supplied URL that differ only in their default tags. Each
 * sends the Authorization, Device, Theme and Localize headers and returns a ContentDataResponse.
 */
package com.lordarex.zenvotia3.service.onboarding

import com.lordarex.zenvotia3.data.model.ContentDataResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface OnboardingService {
    @GET
    suspend fun getOnboardingData(
        @Header("Authorization") auth: String,
        @Header("Device") device: String,
        @Header("Theme") theme: String,
        @Header("Localize") localize: String,
        @Url url: String,
        @Query("tag[]") tags: List<String> = listOf("onboard")
    ): ContentDataResponse

    /**
     * For a List, Retrofit repeats tag[] once per element, so this default sends three tag[]
     * entries. Callers going through an override also get these defaults.
     */
    @GET
    suspend fun getQuizData(
        @Header("Authorization") auth: String,
        @Header("Device") device: String,
        @Header("Theme") theme: String,
        @Header("Localize") localize: String,
        @Url url: String,
        @Query("tag[]") tags: List<String> = listOf("quiz", "review", "benefits")
    ): ContentDataResponse
}
