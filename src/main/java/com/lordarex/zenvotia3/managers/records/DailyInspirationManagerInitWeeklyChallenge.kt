/*
 * Sets up the weekly challenge: it can first reload quote and challenge counts, then plans a
 * challenge from the current UTC time if no next date is stored.
 */
package com.lordarex.zenvotia3.managers.records

import com.lordarex.zenvotia3.utils.dateTimeNowUtc

internal suspend fun DailyInspirationManager.initWeeklyChallengeBody(reloadInspirationCount: Boolean) {
    if (reloadInspirationCount) {
        reloadQuotesAndChallengesCount()
    }

    // Plan the next challenge when none is scheduled yet
    if (appPreferencesStorage.getNextWeeklyChallengeDate() == null) {
        val dateTimeNow = dateTimeNowUtc()
        planNextChallenge(dateTimeNow)
    }
}
