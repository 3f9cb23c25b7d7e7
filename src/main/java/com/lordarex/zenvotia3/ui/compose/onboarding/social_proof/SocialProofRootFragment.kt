/*
 * Hosts the social proof Compose screen inside a view-based fragment and carries out the view
 * model's navigation commands. The view model is injected in onCreate and the binding is inflated
 * in onCreateView. onViewCreated then starts collecting navigationCommands and sets the Compose
 * content, passing it the same view model and a NavController. Navigation requests therefore
 * travel from the screen through the view model's command stream and end as NavController calls in
 * this fragment.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.social_proof

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentSocialProofScreenBinding
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import javax.inject.Inject
import kotlinx.coroutines.launch

class SocialProofRootFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: SocialProofViewModel
    private lateinit var binding: FragmentSocialProofScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated reads viewModel, because the lateinit
        // field throws if read while unset.
        App.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSocialProofScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This controller is resolved once and passed to the screen, while the collector below
        // looks the controller up again for each command.
        val navController = findNavController()
        // Collection runs in the view's lifecycleScope, so it is cancelled when the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommands.collect { command ->
                when (command) {
                    is NavigationCommand.Direction -> {
                        findNavController().navigate(command.directions)
                    }
                    is NavigationCommand.ResourceId -> {
                        findNavController().navigate(command.resId)
                    }
                    is NavigationCommand.NavBack -> {
                        findNavController().popBackStack()
                    }
                }
            }
        }
        // composeView comes from the layout inflated in onCreateView, so binding is already set
        // when this runs.
        binding.composeView.setContent {
            SocialProofScreen(viewModel = viewModel, navController = navController)
        }
    }
}
