package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main;

/**
 * The Hilt component implements this to fill the activity's injected fields.
 */
public interface FiveDayChallengeActivity_GeneratedInjector {
  /**
   * Injects dependencies into the provided instance.
   */
  void injectFiveDayChallengeActivity(FiveDayChallengeActivity fiveDayChallengeActivity);
}
