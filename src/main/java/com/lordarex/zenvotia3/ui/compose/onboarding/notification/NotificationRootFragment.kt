/*
 * Hosts the notification onboarding screen's Compose content inside an inflated view binding, and
 * turns the view model's navigation commands into NavController calls. The view model is injected
 * in onCreate, so it exists before onViewCreated starts collecting its commands and hands it, with
 * the NavController, to NotificationScreen.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentNotificationScreenBinding
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationRootFragment: BaseFragment() {

    private lateinit var binding: FragmentNotificationScreenBinding

    @Inject
    lateinit var viewModel: NotificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated reads viewModel, because reading the
        // lateinit field earlier would throw.
        App.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root view to the fragment framework.
        binding = FragmentNotificationScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommands.collect {
                when (it) {
                    is NavigationCommand.Direction -> findNavController().navigate(it.directions)
                    is NavigationCommand.ResourceId -> findNavController().navigate(it.resId)
                    is NavigationCommand.NavBack -> findNavController().popBackStack()
                }
            }
        }
        binding.composeView.setContent {
            NotificationScreen(viewModel = viewModel, navController = navController)
        }
    }

}
