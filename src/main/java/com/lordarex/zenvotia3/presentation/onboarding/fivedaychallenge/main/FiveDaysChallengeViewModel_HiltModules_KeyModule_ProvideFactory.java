/*
 * Exposes KeyModule.provide as a Factory of Boolean; both get() and the static provide end in the
 * module's constant true.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main;

import dagger.internal.Factory;

public final class FiveDaysChallengeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FiveDaysChallengeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance, created lazily by the nested holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FiveDaysChallengeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FiveDaysChallengeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FiveDaysChallengeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
