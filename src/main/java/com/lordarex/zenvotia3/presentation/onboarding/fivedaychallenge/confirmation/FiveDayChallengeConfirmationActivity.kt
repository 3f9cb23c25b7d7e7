/*
 * Hosts the five-day challenge confirmation screen. Its Compose content is wrapped in a loading
 * and error theme driven by the view model, and back presses are swallowed so the user cannot
 * leave by going back. The view model's UI events arrive in handleUIEvent, which either calls
 * finishOK or opens the step composer in five-day challenge mode.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.lordarex.zenvotia3.presentation.extensions.finishOK
import com.lordarex.zenvotia3.presentation.ui.base.MainThemeWithLoadingError
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.utils.launchActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FiveDayChallengeConfirmationActivity : Hilt_FiveDayChallengeConfirmationActivity<FiveDaysChallengeConfirmationViewModel, FiveDaysChallengeConfirmationViewModel.UIEvent>() {

    /**
     * Scoped to this activity, so the same instance survives configuration changes.
     */
    override val viewModel: FiveDaysChallengeConfirmationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            MainThemeWithLoadingError(viewModel) {
                FiveDayChallengeConfirmationScreen(viewModel)
            }
        }

        // Back navigation is disabled on this screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The empty body consumes the press. The callback is tied to this activity's
            // lifecycle, so it only applies while the activity is active.
            override fun handleOnBackPressed() {}
        })
    }

    override fun handleUIEvent(event: FiveDaysChallengeConfirmationViewModel.UIEvent) {
        when (event) {
            FiveDaysChallengeConfirmationViewModel.UIEvent.FinishOK -> finishOK()
            // This activity is not finished here, so it stays beneath the composer.
            FiveDaysChallengeConfirmationViewModel.UIEvent.ShowRecordEditorEvent -> launchActivity(StepComposerActivity.launchIntent(this, StepComposerActivityAction.FIVE_DAY_CHALLENGE, false))
        }
    }
}
