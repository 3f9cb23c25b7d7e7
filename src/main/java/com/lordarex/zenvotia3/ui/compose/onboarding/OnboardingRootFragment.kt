/*
 * Hosts the Compose onboarding UI inside a view-based fragment. onCreate injects the view model;
 * onViewCreated then reads device, theme and language preferences to request onboarding data,
 * starts collecting the view model's navigation commands, and hands the view model, a
 * NavController and any ScreenContentVM items from the arguments to OnboardingScreen.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentOnboardingScreenBinding
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.model.ScreenContentVM
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import com.lordarex.zenvotia3.utils.PrefUtil

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * This fragment is responsible for displaying the onboarding screen
 */
class OnboardingRootFragment : BaseFragment() {
    private lateinit var binding: FragmentOnboardingScreenBinding

    @Inject
    lateinit var viewModel: OnboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so viewModel is set before onViewCreated uses it; reading the
        // lateinit property earlier would throw.
        App.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOnboardingScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val device = PrefUtil.getString(requireContext(), "PREF_DEVICE")
        val theme = PrefUtil.getString(requireContext(), "PREF_THEME")
        val lang = PrefUtil.getString(requireContext(), "PREF_LANG")

        viewModel.getOnboardingData(
            device = device,
            theme = theme,
            lang = lang
        )

        val nav = findNavController()

        // Bound to the view lifecycle, so collection stops when the view is destroyed and a
        // recreated view starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommands.collect { command ->
                when (command) {
                    is NavigationCommand.Direction -> findNavController().navigate(command.directions)
                    is NavigationCommand.ResourceId -> findNavController().navigate(command.resId)
                    is NavigationCommand.NavBack -> findNavController().popBackStack()
                }
            }
        }

        // Missing or empty arguments give an empty list, and elements that are not ScreenContentVM
        // are dropped instead of failing a cast.
        val onboardingData = arguments?.getParcelableArray("onboardingData")
            ?.takeIf { it.isNotEmpty() }
            ?.mapNotNull { it as? ScreenContentVM }
            .orEmpty()

        binding.composeView.setContent {
            OnboardingScreen(viewModel, nav, onboardingData)
        }
    }
}
