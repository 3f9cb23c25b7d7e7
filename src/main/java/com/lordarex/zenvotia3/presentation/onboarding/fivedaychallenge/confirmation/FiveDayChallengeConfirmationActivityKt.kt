/*
 * Starts the confirmation activity through a launcher the caller supplies, so the result comes
 * back in that launcher's callback.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

fun Context.launchFiveDayChallengeConfirmation(resultLauncher: ActivityResultLauncher<Intent>) {
    resultLauncher.launch(Intent(this, FiveDayChallengeConfirmationActivity::class.java))
}
