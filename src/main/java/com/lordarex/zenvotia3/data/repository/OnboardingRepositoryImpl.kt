/*
 * Loads onboarding and quiz screen content for a given device, theme and locale. Both methods send
 * the same dashboard-screens base URL and the client auth header to the onboarding service, then
 * map the response to the domain content model.
 */
package com.lordarex.zenvotia3.data.repository

import com.lordarex.zenvotia3.data.model.toDomain
import com.lordarex.zenvotia3.domain.model.ContentDataDM
import com.lordarex.zenvotia3.domain.repository.OnboardingRepository
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.service.onboarding.OnboardingService

import javax.inject.Inject

class OnboardingRepositoryImpl @Inject constructor(networkClient: NetworkClient, private val onboardingService: OnboardingService) : OnboardingRepository {

    /**
     * Read once at construction, so a later change to the client's auth value is not seen by this
     * repository.
     */
    private val clientAuthHeader = networkClient.clientAuth

    override suspend fun getOnboardingData(device: String, theme: String, localize: String): ContentDataDM {
        val urlBase = "https://api.app-backend.example/v2/dashboard_screens"
        return onboardingService.getOnboardingData(clientAuthHeader, device, theme, localize, urlBase).toDomain()
    }

    /**
     * Same endpoint and parameters as onboarding; only the service method differs.
     */
    override suspend fun getQuizData(device: String, theme: String, localize: String): ContentDataDM {
        val urlBase = "https://api.app-backend.example/v2/dashboard_screens"
        return onboardingService.getQuizData(clientAuthHeader, device, theme, localize, urlBase).toDomain()
    }
}
