/*
 * Shows three fixed reviews, built from string and drawable resources, in a RecyclerView fed by
 * ReviewAdapter. A PagerSnapHelper makes the list settle on one item at a time. When scrolling
 * stops, a scroll listener passes the first visible position to updateSelector, which highlights
 * one of three indicator cards. The presenter is injected and attached in onCreate, before any
 * view exists. The continue button posts an empty fragment result under "requestKey" for whichever
 * listener registered that key.
 */
package com.lordarex.zenvotia3.ui.survey.social_proof

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentWalkthroughSocialProofBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.survey.social_proof.adapter.ReviewAdapter
import com.lordarex.zenvotia3.ui.survey.social_proof.model.ReviewModel
import javax.inject.Inject

class WalkthroughSocialProofFragment : BaseBindingFragment<FragmentWalkthroughSocialProofBinding>(
    FragmentWalkthroughSocialProofBinding::inflate
), WalkthroughSocialProofView {

    @Inject
    lateinit var presenter: WalkthroughSocialProofPresenter

    private lateinit var reviewAdapter: ReviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before attach, because presenter is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is recreated, so the adapter and scroll listener are built
        // anew for every binding instead of being kept.
        initUi()
        initListeners()
    }

    private fun initUi() {
        // The list starts at position 0, and the listener only fires after a scroll ends, so the
        // first card is highlighted up front.
        updateSelector(0)
        // The order of this list fixes the indicator mapping: items 0, 1 and 2 light selector one,
        // two and three.
        val reviews = listOf(
            ReviewModel(
                name = getString(R.string.walkthrough_social_proof_name_1),
                review = getString(R.string.walkthrough_social_proof_review_1),
                image = resources.getDrawable(R.drawable.ic_avatar1)
            ),
            ReviewModel(
                name = getString(R.string.walkthrough_social_proof_name_2),
                review = getString(R.string.walkthrough_social_proof_review_2),
                image = resources.getDrawable(R.drawable.ic_avatar2)
            ),
            ReviewModel(
                name = getString(R.string.walkthrough_social_proof_name_3),
                review = getString(R.string.walkthrough_social_proof_review_3),
                image = resources.getDrawable(R.drawable.ic_avatar3)
            )
        )
        reviewAdapter = ReviewAdapter()
        binding.reviewRv.adapter = reviewAdapter
        reviewAdapter.submitList(reviews)
        // Snapping makes a fling stop on a single item, so once the list is idle the first visible
        // position is the page in view.
        PagerSnapHelper().attachToRecyclerView(binding.reviewRv)
        // Sync the page indicator with the snapped page once scrolling stops
        binding.reviewRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    // The cast throws ClassCastException if the RecyclerView uses another layout
                    // manager.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // This can be RecyclerView.NO_POSITION (-1) when nothing is visible, and
                    // updateSelector's else branch then highlights the third card.
                    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                    updateSelector(firstItemPosition)
                }
            }
        })
    }

    private fun initListeners() {
        binding.continueButton.setOnClickListener {
            // The bundle is empty, so the result carries no data and only signals that the user
            // continued.
            setFragmentResult("requestKey", bundleOf())
        }
    }

    private fun updateSelector(selectedSelector: Int) {
        // Position 0 lights the first card and 1 the second, while any other value, such as 2 or
        // -1, lights the third.
        when(selectedSelector){
            0 -> {
                binding.selectorOne.setCardBackgroundColor(resources.getColor(R.color.buttonStateActiveBackground))
                binding.selectorTwo.setCardBackgroundColor(resources.getColor(R.color.surveySelectedField))
                binding.selectorThree.setCardBackgroundColor(resources.getColor(R.color.surveySelectedField))
            }
            1 -> {
                binding.selectorOne.setCardBackgroundColor(resources.getColor(R.color.surveySelectedField))
                binding.selectorTwo.setCardBackgroundColor(resources.getColor(R.color.buttonStateActiveBackground))
                binding.selectorThree.setCardBackgroundColor(resources.getColor(R.color.surveySelectedField))
            }
            else -> {
                binding.selectorOne.setCardBackgroundColor(resources.getColor(R.color.surveySelectedField))
                binding.selectorTwo.setCardBackgroundColor(resources.getColor(R.color.surveySelectedField))
                binding.selectorThree.setCardBackgroundColor(resources.getColor(R.color.buttonStateActiveBackground))
            }
        }
    }
}
