/*
 * Contract for fetching onboarding and quiz content; both calls take the same device, theme and
 * localize values and return ContentDataDM.
 */
package com.lordarex.zenvotia3.domain.repository

import com.lordarex.zenvotia3.domain.model.ContentDataDM

interface OnboardingRepository {
    suspend fun getOnboardingData(
        device: String,
        theme: String,
        localize: String
    ): ContentDataDM

    suspend fun getQuizData(
        device: String,
        theme: String,
        localize: String
    ): ContentDataDM
}
