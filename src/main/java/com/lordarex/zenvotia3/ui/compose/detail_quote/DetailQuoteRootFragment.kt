/*
 * Hosts the quote detail screen. It passes the quote, author and image URL from the navigation
 * arguments to the view model, renders the Compose screen into the layout's ComposeView, and
 * carries out the view model's navigation commands and share requests. Injection happens in
 * onCreate, before onViewCreated first uses the view model. While the screen is resumed the bottom
 * navigation is flagged as gone, and the flag is cleared again on stop.
 */
package com.lordarex.zenvotia3.ui.compose.detail_quote

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentDetailQuoteScreenBinding
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import com.lordarex.zenvotia3.utils.EventLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class DetailQuoteRootFragment: BaseFragment() {
    @Inject
    lateinit var viewModel: DetailQuoteViewModel
    private lateinit var binding: FragmentDetailQuoteScreenBinding

    private val args: DetailQuoteRootFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDetailQuoteScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the view model
        // is initialised again with the same arguments each time.
        viewModel.init(args.quote, args.author, args.imageUrl)

        val navController = findNavController()

        // Collection is tied to the view lifecycle scope and stops with the view; each command
        // maps to one NavController call.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommands.collect { command ->
                when (command) {
                    is NavigationCommand.Direction -> { findNavController().navigate(command.directions) }
                    is NavigationCommand.ResourceId -> { findNavController().navigate(command.resId) }
                    is NavigationCommand.NavBack -> { findNavController().popBackStack() }
                }
            }
        }
        // The share button only sets the flag; the quote is drawn from the hidden share frame and
        // handed to the system share sheet.
        viewModel.isShareQuoteStart.observe(viewLifecycleOwner) { isShareQuoteStart ->
            if (!isShareQuoteStart) return@observe
            viewLifecycleOwner.lifecycleScope.launch {
                // A null result shares nothing; either way the flag is reset afterwards, so the
                // observer returns early until the next request.
                viewModel.onShareQuoteClick(binding.quoteRenderLayout.root)?.let { image ->
                    val share = Intent(Intent.ACTION_SEND)
                        .setType("image/*")
                        .putExtra(Intent.EXTRA_STREAM, image)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(share, null))
                }
                viewModel.updateShareQuote(false)
            }
        }
        binding.composeView.setContent {
            DetailQuoteScreen(viewModel, navController)
        }
    }

    override fun onResume() {
        super.onResume()
        EventLiveData.isBottomNavigationGone.value = true
    }

    override fun onStop() {
        super.onStop()
        EventLiveData.isBottomNavigationGone.value = false
    }
}
