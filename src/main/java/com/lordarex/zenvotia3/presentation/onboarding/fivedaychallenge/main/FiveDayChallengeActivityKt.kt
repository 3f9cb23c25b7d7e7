/*
 * Starts FiveDayChallengeActivity through the caller's result launcher, so the caller's registered
 * callback receives that activity's result.
 */
@file:JvmName("FiveDayChallengeActivityKt")

package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

fun Context.launchFiveDayChallenge(resultLauncher: ActivityResultLauncher<Intent>) {
    val intent = Intent(this, FiveDayChallengeActivity::class.java)
    resultLauncher.launch(intent)

}
