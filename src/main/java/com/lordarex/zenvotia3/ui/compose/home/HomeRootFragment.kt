/*
 * Hosts the home screen in a plain ComposeView and turns the view model's one-off outputs into
 * actions. These are navigation commands, opening a record detail, starting the five-day
 * challenge, opening the challenge editor, and asking which day an evening reflection belongs to.
 * Both streams are collected in the view lifecycle scope, so they stop when the view is destroyed
 * and start again with a new view. Injection in onCreate comes before any use of the view model.
 */
package com.lordarex.zenvotia3.ui.compose.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main.launchFiveDayChallenge
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeRootFragment: BaseFragment() {
    @Inject
    lateinit var viewModel: HomeViewModel
    private lateinit var composeView: ComposeView

    /**
     * Registered as a property initialiser, so it exists before the fragment is created, as the
     * activity result API requires; the callback is empty, so whatever the challenge returns is
     * ignored.
     */
    private val fiveDayChallengeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        composeView = ComposeView(inflater.context)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up once and handed to the Compose screen; the collectors below call
        // findNavController again for each event.
        val navController = findNavController()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommands.collect { command ->
                when (command) {
                    is NavigationCommand.Direction -> { findNavController().navigate(command.directions) }
                    is NavigationCommand.ResourceId -> { findNavController().navigate(command.resId) }
                    is NavigationCommand.NavBack -> { findNavController().popBackStack() }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A record detail is opened with the record's id as its navigation argument; the
            // challenge editor opens the step composer with the five-day challenge action.
            viewModel.uiEvents.collect { event ->
                when (event) {
                    is HomeViewModel.UIEvent.ShowRecordDetail -> findNavController().navigate(
                        HomeRootFragmentDirections.actionHomeScreenFragmentToRecordDetailFragment(event.id)
                    )
                    // Started through the launcher registered above, using the fragment's current
                    // context.
                    HomeViewModel.UIEvent.ShowFiveDayChallenge ->
                        requireContext().launchFiveDayChallenge(fiveDayChallengeLauncher)
                    HomeViewModel.UIEvent.ShowFiveDayChallengeEditor -> findNavController().navigate(
                        HomeRootFragmentDirections.actionHomeScreenFragmentToStepComposerActivity(
                            StepComposerActivityAction.FIVE_DAY_CHALLENGE
                        )
                    )
                    // Shortly after midnight: ask whether the evening reflection is for yesterday.
                    HomeViewModel.UIEvent.ShowConfirmEveningReflection -> AlertDialog.Builder(requireContext())
                        .setTitle(R.string.confirm_evening_reflection_title)
                        .setMessage(R.string.confirm_evening_reflection_message)
                        .setPositiveButton(R.string.confirm_evening_reflection_yesterday) { _, _ ->
                            viewModel.confirmEveningReflectionYesterday()
                        }
                        .setNegativeButton(R.string.confirm_evening_reflection_today) { _, _ ->
                            viewModel.confirmEveningReflectionToday()
                        }
                        .show()
                }
            }
        }
        // Content is set after both collectors are launched; the screen gets the same view model
        // and the NavController looked up above.
        composeView.setContent {
            HomeScreen(viewModel, navController)
        }
    }
}
