/*
 * Holds the fully qualified name of FiveDaysChallengeViewModel as the lazy class key string for
 * the BindsModule entry.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main;

public final class FiveDaysChallengeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main.FiveDaysChallengeViewModel";

  static FiveDaysChallengeViewModel keepFieldType;
}
