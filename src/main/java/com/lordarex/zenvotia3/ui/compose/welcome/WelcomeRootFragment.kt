/*
 * Hosts the Compose welcome screen inside a view-based fragment. Dependencies are injected in
 * onCreate and the binding is inflated in onCreateView. onViewCreated then asks the view model for
 * onboarding data using values read from preferences, starts collecting its navigation commands,
 * and sets the Compose content. Each navigation command is translated into a NavController call
 * here, so the view model emits commands without holding a NavController.
 */
package com.lordarex.zenvotia3.ui.compose.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentWelcomeScreenBinding
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import com.lordarex.zenvotia3.utils.PrefUtil

import javax.inject.Inject

import kotlinx.coroutines.launch

class WelcomeRootFragment : BaseFragment() {

    private lateinit var binding: FragmentWelcomeScreenBinding

    @Inject
    lateinit var viewModel: WelcomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated reads viewModel, or the lateinit access would
        // throw.
        App.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWelcomeScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These values are read again on every view creation, so a view rebuilt after returning
        // from the back stack requests onboarding data again.
        val deviceUuid = PrefUtil.getString(context = requireContext(), "PREF_DEVICE")
        val theme = PrefUtil.getString(context = requireContext(), "PREF_THEME")
        val lang = PrefUtil.getString(context = requireContext(), "PREF_LANG")
        viewModel.getOnboardingData(deviceUuid, theme, lang)

        val navController = findNavController()

        // Collection is tied to the view lifecycle and is cancelled when the view is destroyed, so
        // commands are not handled after the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommands.collect { command ->
                when (command) {
                    is NavigationCommand.Direction -> {
                        // navigating between destinations
                        findNavController().navigate(command.directions)
                    }

                    is NavigationCommand.ResourceId -> {
                        // navigating between destinations
                        findNavController().navigate(command.resId)
                    }

                    is NavigationCommand.NavBack -> {
                        // returning back through nav graph
                        findNavController().popBackStack()
                    }
                }
            }
        }

        binding.composeView.setContent {
            WelcomeScreen(viewModel = viewModel, navController = navController)
        }
    }
}
