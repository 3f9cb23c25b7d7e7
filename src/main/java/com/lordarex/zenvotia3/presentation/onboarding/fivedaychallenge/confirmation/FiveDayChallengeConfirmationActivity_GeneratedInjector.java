/*
 * Declares the single method through which a component injects dependencies into a
 * FiveDayChallengeConfirmationActivity.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation;

public interface FiveDayChallengeConfirmationActivity_GeneratedInjector {
  /**
   * Injects dependencies into the provided instance.
   */
  void injectFiveDayChallengeConfirmationActivity(
      FiveDayChallengeConfirmationActivity fiveDayChallengeConfirmationActivity);
}
