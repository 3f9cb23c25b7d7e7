/*
 * Talks to the version-changes endpoint: one call fetches the release notes for an app version,
 * the other reports that they were viewed. Both pass the same base URL to the what's-new service
 * and leave request details to it.
 */
package com.lordarex.zenvotia3.data.repository

import com.lordarex.zenvotia3.data.model.ActivityRequest
import com.lordarex.zenvotia3.data.model.toDomain
import com.lordarex.zenvotia3.domain.model.WhatsNewDM
import com.lordarex.zenvotia3.domain.repository.WhatsNewRepository
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.service.whats_new.WhatsNewService

import javax.inject.Inject

class WhatsNewRepositoryImpl @Inject constructor(
    private val networkClient: NetworkClient,
    private val whatsNewService: WhatsNewService
) : WhatsNewRepository {
    override suspend fun getWhatsNewForVersion(appVersion: String): WhatsNewDM {
        // The URL already carries its query flag, so the service has to append further parameters
        // rather than start a new query string.
        val urlBase = "https://api.app-backend.example/v2/version_changes?last_changes"
        return whatsNewService.getWhatsNewForVersion(urlBase, appVersion).toDomain()
    }

    override suspend fun markWhatsNewAsSeen(appVersionPrev: String) {

        val urlBase = "https://api.app-backend.example/v2/version_changes?last_changes"
        // The previous version is wrapped in an activity request and nested under a single
        // "activity" key in the body.
        val requestBody = mapOf("activity" to ActivityRequest(appVersionPrev))
        whatsNewService.updateWhatsNewViewed(urlBase, requestBody)
    }
}
