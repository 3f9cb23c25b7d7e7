/*
 * Hosts a Compose gallery screen inside a fragment. It reads two string arguments from navigation,
 * parses them as UUIDs, passes them to an injected view model, and renders ContentGalleryScreen in
 * a ComposeView. Navigation commands emitted by the view model are collected and turned into
 * NavController calls. While the fragment is resumed, it raises a shared flag that hides the
 * bottom navigation and hides the system bars for an edge-to-edge view; onStop undoes both.
 */
package com.lordarex.zenvotia3.ui.compose.content_gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentContentGalleryScreenBinding
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import com.lordarex.zenvotia3.utils.EventLiveData
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

class ContentGalleryRootFragment: BaseFragment() {
    /**
     * Assigned in onCreateView. hideSystemUI and showSystemUI read binding.root, so they must run
     * only after the view is inflated.
     */
    private lateinit var binding: FragmentContentGalleryScreenBinding

    @Inject
    lateinit var viewModel: ContentGalleryViewModel

    private val args: com.lordarex.zenvotia3.ui.compose.content_gallery.ContentGalleryRootFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so the lateinit viewModel is set before onViewCreated calls
        // init. Reading it earlier would throw UninitializedPropertyAccessException.
        App.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContentGalleryScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The shared flag is set on every resume, so returning from another screen hides the
        // bottom navigation again.
        EventLiveData.isBottomNavigationGone.value = true
        hideSystemUI()
    }

    override fun onStop() {
        super.onStop()
        EventLiveData.isBottomNavigationGone.value = false
        showSystemUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UUID.fromString throws IllegalArgumentException for a malformed string, so bad arguments
        // fail here before the view model is initialised.
        val recordUuid = UUID.fromString(args.recordUuid)
        val attachmentUuid = UUID.fromString(args.attachmentUuid)
        viewModel.init(recordUuid, attachmentUuid)

        val navController = findNavController()

        // Collecting in the view lifecycle scope cancels the collection when the view is
        // destroyed, so commands are not applied after the view is gone.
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

        binding.composeView.setContent {
            ContentGalleryScreen(viewModel, navController)
        }
    }

    private fun hideSystemUI() {
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, binding.root).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                // With the bars hidden, a swipe shows them for a moment, and then they hide again
                // on their own.
                controller.systemBarsBehavior =
                    androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    private fun showSystemUI() {
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, true)
            WindowInsetsControllerCompat(window, binding.root).show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
