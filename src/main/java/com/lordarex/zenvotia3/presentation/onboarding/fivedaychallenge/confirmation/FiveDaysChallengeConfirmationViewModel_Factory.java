/*
 * Builds FiveDaysChallengeConfirmationViewModel objects from a provider of a UseCase that maps
 * Unit to a Flow of Integer. create stores the provider, and each get() pulls one use case from it
 * and hands it to newInstance, which calls the view model constructor.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation;

import com.lordarex.zenvotia3.domain.interactors.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class FiveDaysChallengeConfirmationViewModel_Factory implements Factory<FiveDaysChallengeConfirmationViewModel> {
  /**
   * Kept as a Provider so the use case is fetched only when get() runs.
   */
  private final Provider<UseCase<Unit, Flow<Integer>>> get5DaysChallengeCompletedDaysUCProvider;

  public FiveDaysChallengeConfirmationViewModel_Factory(
      Provider<UseCase<Unit, Flow<Integer>>> get5DaysChallengeCompletedDaysUCProvider) {
    this.get5DaysChallengeCompletedDaysUCProvider = get5DaysChallengeCompletedDaysUCProvider;
  }

  @Override
  public FiveDaysChallengeConfirmationViewModel get() {
    // Each call builds a new view model; nothing is cached here.
    return newInstance(get5DaysChallengeCompletedDaysUCProvider.get());
  }

  public static FiveDaysChallengeConfirmationViewModel_Factory create(
      Provider<UseCase<Unit, Flow<Integer>>> get5DaysChallengeCompletedDaysUCProvider) {
    return new FiveDaysChallengeConfirmationViewModel_Factory(get5DaysChallengeCompletedDaysUCProvider);
  }

  /**
   * Lets callers that already hold a use case build the view model without going through a
   * provider.
   */
  public static FiveDaysChallengeConfirmationViewModel newInstance(
      UseCase<Unit, Flow<Integer>> get5DaysChallengeCompletedDaysUC) {
    return new FiveDaysChallengeConfirmationViewModel(get5DaysChallengeCompletedDaysUC);
  }
}
