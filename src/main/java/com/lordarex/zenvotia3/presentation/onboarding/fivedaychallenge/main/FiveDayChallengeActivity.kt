/*
 * Hosts the five-day challenge screen in Compose, wrapped in the loading and error theme, and
 * turns the view model's UI events into navigation. When the view model emits the confirmation
 * event, the activity logs a screen view and starts the confirmation screen through exitOnOK. An
 * OK result from that screen then closes this activity through finishOK. Back presses are
 * swallowed, so the back button cannot leave this screen.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.presentation.extensions.finishOK
import com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation.launchFiveDayChallengeConfirmation
import com.lordarex.zenvotia3.presentation.ui.base.MainThemeWithLoadingError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FiveDayChallengeActivity: Hilt_FiveDayChallengeActivity<FiveDaysChallengeViewModel, FiveDaysChallengeViewModel.UIEvent>() {
    override val viewModel: FiveDaysChallengeViewModel by viewModels<FiveDaysChallengeViewModel>()

    //region Activity Launching
    private val exitOnOK = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Passes success on by finishing through finishOK, while any other result code leaves
            // this screen open.
            finishOK()
        }
    }
    //endregion


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            MainThemeWithLoadingError(viewModel) {
                FiveDayChallengeScreen(viewModel)
            }
        }

        // disable backpress
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Consuming the back press without acting keeps the user on this screen for as long as
            // the callback stays enabled.
            override fun handleOnBackPressed() {
                // ignore back press
            }
        })
    }

    override fun handleUIEvent(event: FiveDaysChallengeViewModel.UIEvent) {
        when (event) {
            is FiveDaysChallengeViewModel.UIEvent.NavigateToChallengeConfirmationEvent -> {
                analyticsManager.logScreenView(AnalyticsManager.Screen.AUTHENTICATION)
                // Launching through exitOnOK sends the confirmation screen's result to the
                // callback registered above.
                launchFiveDayChallengeConfirmation(exitOnOK)
            }
        }
    }

}
