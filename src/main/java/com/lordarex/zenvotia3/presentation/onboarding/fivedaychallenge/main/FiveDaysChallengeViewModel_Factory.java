/*
 * Builds FiveDaysChallengeViewModel objects through its no-argument constructor; get() calls
 * newInstance each time, and create hands back one shared factory.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main;

import dagger.internal.Factory;

public final class FiveDaysChallengeViewModel_Factory implements Factory<FiveDaysChallengeViewModel> {
  @Override
  public FiveDaysChallengeViewModel get() {
    return newInstance();
  }

  public static FiveDaysChallengeViewModel_Factory create() {
    // The nested holder creates the single factory instance lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static FiveDaysChallengeViewModel newInstance() {
    return new FiveDaysChallengeViewModel();
  }

  private static final class InstanceHolder {
    private static final FiveDaysChallengeViewModel_Factory INSTANCE = new FiveDaysChallengeViewModel_Factory();
  }
}
