/*
 * Shows the new-year welcome screen, and when the continue button is tapped it posts an empty
 * fragment result under "requestKey" for any listener registered on that key. The presenter is
 * injected and attached in onCreate, before the view is created.
 */
package com.lordarex.zenvotia3.ui.survey.new_year_survey

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentWelcomeNewYearBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import javax.inject.Inject

class WelcomeNewYearFragment :
    BaseBindingFragment<FragmentWelcomeNewYearBinding>(FragmentWelcomeNewYearBinding::inflate),
    WelcomeNewYearView {

    @Inject
    lateinit var presenter: WelcomeNewYearPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attach, because presenter is lateinit and reading it first
        // would throw.
        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() {
        binding.continueButton.setOnClickListener {
            setFragmentResult("requestKey", bundleOf())
        }
    }
}
