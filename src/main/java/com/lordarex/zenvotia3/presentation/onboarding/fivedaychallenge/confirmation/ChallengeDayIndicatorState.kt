/*
 * Lists the three looks a challenge day indicator can take.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation

enum class ChallengeDayIndicatorState {
    Current,
    Completed,
    Future
}
