package com.lordarex.zenvotia3.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Returns a Flow rather than a single count; collect it to receive values.
 */
interface ChallengesRepository {
    /**
     * Get the number of completed days in the 5-day challenge.
     */
    suspend fun get5DaysChallengeCompletedDays(): Flow<Int>
}
