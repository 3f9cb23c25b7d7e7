/*
 * Holds the view model's fully qualified class name as a string, used as the lazy class key of the
 * KeyModule map entry, plus a static field typed as that view model.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation;

public final class FiveDaysChallengeConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation.FiveDaysChallengeConfirmationViewModel";

  static FiveDaysChallengeConfirmationViewModel keepFieldType;
}
