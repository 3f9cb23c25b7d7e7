/*
 * Contract that looks up what's-new content for an app version, which may be null, and marks it
 * seen.
 */
package com.lordarex.zenvotia3.domain.repository

import com.lordarex.zenvotia3.domain.model.WhatsNewDM

interface WhatsNewRepository {
    suspend fun getWhatsNewForVersion(appVersion: String): WhatsNewDM?
    suspend fun markWhatsNewAsSeen(appVersionPrev: String)
}
