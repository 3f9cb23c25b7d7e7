/*
 * Hosts the What's New Compose screen inside a view-binding layout and gets its view model from
 * the app component. While the view exists, it turns each navigation command the view model emits
 * into a NavController call. It also sets a shared flag that hides bottom navigation while this
 * screen is in front.
 */
package com.lordarex.zenvotia3.ui.compose.whats_new

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentWhatsNewScreenBinding
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import com.lordarex.zenvotia3.utils.EventLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class WhatsNewRootFragment: BaseFragment() {
    @Inject
    lateinit var viewModel: WhatsNewViewModel
    private lateinit var binding: FragmentWhatsNewScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onViewCreated reads viewModel, so the lateinit field
        // is set by the time the view is built.
        App.component.inject(this)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWhatsNewScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()

        // The collection is tied to the view lifecycle, so it ends when the view is destroyed and
        // starts again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommands.collect { command ->
                when (command) {
                    is NavigationCommand.Direction -> { findNavController().navigate(command.directions) }
                    is NavigationCommand.ResourceId -> { findNavController().navigate(command.resId) }
                    is NavigationCommand.NavBack -> { findNavController().popBackStack() }
                }
            }
        }
        binding.composeView.setContent {
            // The same NavController is passed to the composable, so the screen can also navigate
            // directly, without the view model.
            WhatsNewScreen( viewModel, navController )
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set in onResume and cleared in onStop, so it stays true while the fragment
        // is paused but still visible.
        EventLiveData.isBottomNavigationGone.value = true
    }

    override fun onStop() {
        super.onStop()
        EventLiveData.isBottomNavigationGone.value = false
    }


}
