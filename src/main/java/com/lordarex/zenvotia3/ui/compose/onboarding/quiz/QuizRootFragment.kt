/*
 * Hosts the quiz as Compose content inside a view-binding layout, using an injected view model.
 * While the view exists, the view model's navigation commands are collected and turned into
 * NavController calls. Quiz data read from the fragment arguments is handed to the Compose screen
 * together with the same controller and view model.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentQuizScreenBinding
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.model.ScreenContentVM
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import javax.inject.Inject
import kotlinx.coroutines.launch

class QuizRootFragment : BaseFragment() {

    private lateinit var binding: FragmentQuizScreenBinding

    @Inject
    lateinit var viewModel: QuizViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onViewCreated reads viewModel, because reading a lateinit
        // property before it is set throws.
        App.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuizScreenBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()

        // Running on the view lifecycle scope cancels this collection when the view is destroyed,
        // so commands are handled only while a view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommands.collect { command ->
                when (command) {
                    is NavigationCommand.Direction ->
                        findNavController().navigate(command.directions)
                    is NavigationCommand.ResourceId ->
                        findNavController().navigate(command.resId)
                    is NavigationCommand.NavBack ->
                        findNavController().popBackStack()
                }
            }
        }

        // A missing argument or array gives an empty list, and any element that is not a
        // ScreenContentVM is dropped.
        val quizData = arguments?.getParcelableArray("quizData")
            ?.filterIsInstance<ScreenContentVM>()
            ?: emptyList()

        binding.composeView.setContent {
            QuizScreen(
                navController,
                viewModel,
                quizData
            )
        }
    }
}
