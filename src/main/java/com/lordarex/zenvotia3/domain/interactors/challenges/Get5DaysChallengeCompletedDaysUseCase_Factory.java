/*
 * Builds Get5DaysChallengeCompletedDaysUseCase objects for injection from a held
 * ChallengesRepository provider. The constructor and create() only store that provider. get()
 * resolves a repository on each call and passes it to newInstance, so every call returns a
 * separate use case.
 */
package com.lordarex.zenvotia3.domain.interactors.challenges;

import com.lordarex.zenvotia3.domain.repository.ChallengesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Get5DaysChallengeCompletedDaysUseCase_Factory
        implements Factory<Get5DaysChallengeCompletedDaysUseCase> {
    private final Provider<ChallengesRepository> repositoryProvider;

    public Get5DaysChallengeCompletedDaysUseCase_Factory(Provider<ChallengesRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Get5DaysChallengeCompletedDaysUseCase get() {
        // The repository is fetched at call time rather than in the constructor, so whatever the
        // provider returns at that moment is what this use case receives.
        return newInstance(repositoryProvider.get());
    }

    public static Get5DaysChallengeCompletedDaysUseCase_Factory create(
            Provider<ChallengesRepository> repositoryProvider) {
        return new Get5DaysChallengeCompletedDaysUseCase_Factory(repositoryProvider);
    }

    public static Get5DaysChallengeCompletedDaysUseCase newInstance(ChallengesRepository repository) {
        return new Get5DaysChallengeCompletedDaysUseCase(repository);
    }
}
