/*
 * Wraps the repository's stream of completed-day counts as a use case that takes no input. The
 * caller invokes it with Unit and gets back a Flow of Int.
 */
package com.lordarex.zenvotia3.domain.interactors.challenges

import com.lordarex.zenvotia3.domain.interactors.UseCase
import com.lordarex.zenvotia3.domain.repository.ChallengesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class Get5DaysChallengeCompletedDaysUseCase @Inject constructor(
    private val repository: ChallengesRepository
) : UseCase<Unit, Flow<Int>> {

    override suspend fun invoke(arg: Unit): Flow<Int> {
        // Hands back the repository's Flow unchanged, with no mapping or filtering.
        return repository.get5DaysChallengeCompletedDays()
    }
}
