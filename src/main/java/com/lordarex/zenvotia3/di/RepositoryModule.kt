/*
 * Dagger bindings that map each domain repository interface to its data-layer implementation. Code
 * that injects DayDataRepository, OnboardingRepository or WhatsNewRepository gets the matching
 * Impl, which Dagger builds through its own injectable constructor.
 */
package com.lordarex.zenvotia3.di

import com.lordarex.zenvotia3.data.repository.DayDataRepositoryImpl
import com.lordarex.zenvotia3.data.repository.OnboardingRepositoryImpl
import com.lordarex.zenvotia3.data.repository.WhatsNewRepositoryImpl
import com.lordarex.zenvotia3.domain.repository.DayDataRepository
import com.lordarex.zenvotia3.domain.repository.OnboardingRepository
import com.lordarex.zenvotia3.domain.repository.WhatsNewRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun bindDayDataRepository(repository: DayDataRepositoryImpl): DayDataRepository

    @Binds
    abstract fun bindOnboardingRepository(repository: OnboardingRepositoryImpl): OnboardingRepository

    @Binds
    abstract fun bindWhatsNewRepository(repository: WhatsNewRepositoryImpl): WhatsNewRepository
}
