/*
 * Forwards onboarding and quiz content requests to a Retrofit-generated OnboardingService. The
 * proxy is built from the injected NetworkClient's retrofit instance. Each override passes its six
 * arguments unchanged to that proxy and returns its ContentDataResponse.
 */
package com.lordarex.zenvotia3.service.onboarding

import com.lordarex.zenvotia3.data.model.ContentDataResponse
import com.lordarex.zenvotia3.network.NetworkClient
import javax.inject.Inject
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

class OnboardingNetworkService  @Inject
constructor(
    client: NetworkClient
) : OnboardingService {
    // Retrofit builds this proxy from the interface's annotations, not from the ones repeated on
    // these overrides, so request changes belong in OnboardingService.
    private val delegate: OnboardingService = client.retrofit.create(OnboardingService::class.java)
    @GET
    override suspend fun getOnboardingData(
        @Header("Authorization") auth: String,
        @Header("Device") device: String,
        @Header("Theme") theme: String,
        @Header("Localize") localize: String,
        @Url url: String,
        @Query("tag[]") tags: List<String>
    ): ContentDataResponse = delegate.getOnboardingData(auth,device,theme,localize, url, tags)

    @GET
    override suspend fun getQuizData(
        @Header("Authorization") auth: String,
        @Header("Device") device: String,
        @Header("Theme") theme: String,
        @Header("Localize") localize: String,
        @Url url: String,
        @Query("tag[]") tags: List<String>
    ): ContentDataResponse = delegate.getQuizData(auth,device,theme,localize, url, tags)

}
