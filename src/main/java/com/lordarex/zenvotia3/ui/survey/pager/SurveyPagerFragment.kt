/*
 * Shows one survey question. The position argument set by newInstance selects a SurveyQuestion
 * through the presenter, and its title, subtitle and answers fill the layout. A SelectionTracker
 * over the answer list enables the continue button once anything is selected, and a tap then posts
 * an empty fragment result under "requestKey". initUi must run before initObservables, because the
 * observer is attached to the tracker that initUi builds.
 */
package com.lordarex.zenvotia3.ui.survey.pager

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy

import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentSurveyPagerBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.survey.adapter.ItemLookup
import com.lordarex.zenvotia3.ui.survey.adapter.SurveyFieldsAdapter
import com.lordarex.zenvotia3.utils.withArguments

import javax.inject.Inject

class SurveyPagerFragment :
    BaseBindingFragment<FragmentSurveyPagerBinding>(FragmentSurveyPagerBinding::inflate), SurveyPagerView {
    @Inject
    lateinit var presenter: SurveyPagerPresenter

    private var tracker: SelectionTracker<Long>? = null
    private lateinit var fieldsAdapter: SurveyFieldsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first so that presenter is set before attach uses it.
        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        initObservables()
        initListeners()
    }

    private fun initUi() {
        fieldsAdapter = SurveyFieldsAdapter()
        binding.rvSurveyFields.adapter = fieldsAdapter

        // Falls back to position 0 when the fragment was created without arguments.
        val position = arguments?.getInt(SURVEY_POSITION) ?: 0
        val pageContent = presenter.getPageContent(position)

        // With no matching question, both texts are set to null and show empty.
        binding.surveyTitle.text = pageContent?.questionTitle
        binding.surveySubtitle.text = pageContent?.questionSubtitle
        fieldsAdapter.submitList(pageContent?.surveyAnswer?.toMutableList())

        // StableIdKeyProvider needs the adapter to expose stable item ids. Single-choice questions
        // allow one selected answer; all others allow any number.
        tracker = SelectionTracker.Builder(
            "selection-1",
            binding.rvSurveyFields,
            StableIdKeyProvider(binding.rvSurveyFields),
            ItemLookup(binding.rvSurveyFields),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(
            if (pageContent?.isOneOption == true) SelectionPredicates.createSelectSingleAnything()
            else SelectionPredicates.createSelectAnything()
        ).build()

        fieldsAdapter.setTracker(tracker)

        binding.rvSurveyFields.setHasFixedSize(true)
    }

    private fun initObservables() {
        tracker?.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // Reads the fragment's tracker field. The size is null only when that field is
                // null, and then the button is left as it is.
                val tracker = tracker
                val size: Int? = tracker?.selection?.size()
                size?.let {
                    // Clearing every selection disables the button again.
                    binding.continueButton.isEnabled = size > 0
                }

            }
        })
    }

    private fun initListeners() {
        binding.continueButton.setOnClickListener {
            // The bundle is empty, so a listener on "requestKey" learns only that continue was
            // pressed.
            setFragmentResult("requestKey", bundleOf())
        }
    }

    companion object {
        private const val SURVEY_POSITION = "SURVEY_POSITION"

        fun newInstance(surveyPosition: Int): SurveyPagerFragment {
            // The position is stored in arguments so that it survives fragment recreation.
            return SurveyPagerFragment().withArguments(SURVEY_POSITION to surveyPosition)
        }
    }
}
