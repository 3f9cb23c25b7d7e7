/*
 * Shows the widget step of the post-subscription flow, and its next button ends the flow by
 * calling closeActivity on the host activity. Like the unlocked screen, it injects and attaches
 * its presenter in onCreate and builds the UI in onViewCreated. While the UI is built, Glide loads
 * the header background drawable into its image view and the scroll container is tied to the
 * bottom button area.
 */
package com.lordarex.zenvotia3.ui.post_subscription.widget

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentPostSubscriptionWidgetBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.closeActivity
import com.lordarex.zenvotia3.utils.changeBottomButtonsBackgroundIfCanScroll
import javax.inject.Inject

class PostSubscriptionWidgetFragment :
    BaseBindingFragment<FragmentPostSubscriptionWidgetBinding>(FragmentPostSubscriptionWidgetBinding::inflate),
    PostSubscriptionWidgetView {

    @Inject
    lateinit var presenter: PostSubscriptionWidgetPresenter
    private var isTablet = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.component.inject(this)
        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        // Glide.with(view) binds the request to that view's lifecycle, so the load is cancelled if
        // the view is torn down first.
        Glide.with(binding.headerBg)
            .load(R.drawable.post_subscription_flow_header_bg)
            .into(binding.headerBg)
        binding.scroll.changeBottomButtonsBackgroundIfCanScroll(binding.bottomButtonWrap)
        binding.nextButton.setOnClickListener {
            requireActivity().closeActivity()
        }
    }
}
