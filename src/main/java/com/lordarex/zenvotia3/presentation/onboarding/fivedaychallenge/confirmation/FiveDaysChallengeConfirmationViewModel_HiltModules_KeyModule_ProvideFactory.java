/*
 * Exposes KeyModule.provide as a Factory of Boolean; get() boxes the result of the static provide,
 * which delegates to the module's constant true.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation;

import dagger.internal.Factory;

public final class FiveDaysChallengeConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FiveDaysChallengeConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns one shared instance; the nested holder class delays creating it until the first
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to KeyModule.provide, so this factory always yields true.
    return FiveDaysChallengeConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FiveDaysChallengeConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FiveDaysChallengeConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
