/*
 * Exposes the challenges repository implementation under its interface and the five-day challenge
 * use case under a generic UseCase type.
 */
package com.lordarex.zenvotia3.di

import com.lordarex.zenvotia3.data.repository.ChallengesRepositoryImpl
import com.lordarex.zenvotia3.domain.interactors.UseCase
import com.lordarex.zenvotia3.domain.interactors.challenges.Get5DaysChallengeCompletedDaysUseCase
import com.lordarex.zenvotia3.domain.repository.ChallengesRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.flow.Flow

@Module
object UsersModule {

    @Provides
    fun provideChallengesRepository(
        repository: ChallengesRepositoryImpl
    ): ChallengesRepository = repository

    @Provides
    @Named("get5DaysChallengeCompletedDays")
    fun provideGet5DaysChallengeCompletedDaysUseCase(
        useCase: Get5DaysChallengeCompletedDaysUseCase
    ): UseCase<Unit, Flow<Int>> = useCase

}
