/*
 * Shows one walkthrough slide: its position arrives in the fragment arguments, the presenter turns
 * it into resource ids, and the view binds the image, header background and texts. Dependencies
 * are injected in onCreate before the presenter is attached, and the UI is built in onViewCreated
 * once the binding exists. Side margins of both texts then follow window inset updates from a
 * shared bus for as long as the view lives.
 */
package com.lordarex.zenvotia3.ui.welcome.pager

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus
import com.lordarex.zenvotia3.databinding.FragmentWelcomePageBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.withArguments
import javax.inject.Inject

class WelcomePageFragment : BaseBindingFragment<FragmentWelcomePageBinding>(FragmentWelcomePageBinding::inflate), WelcomePageView {
    companion object {
        /**
         * Argument key written by newInstance and read back in initUi.
         */
        private const val ARG_POSITION = "position"

        fun newInstance(position: Int): WelcomePageFragment {
            return WelcomePageFragment().withArguments(
                ARG_POSITION to position
            )
        }
    }

    @Inject lateinit var presenter: WelcomePagePresenter
    @Inject lateinit var windowInsetsChangedBus: WindowInsetsChangedBus

    private var isTablet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTablet = resources.getBoolean(R.bool.isTablet)
        // Injection must come first, since presenter is lateinit and attach would fail before it
        // is set.
        App.component.inject(this)

        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
    }

    private fun initUi() {
        // Cast holds because newInstance is the only shown place that stores this argument, always
        // as an Int.
        val position = requireArguments().get(ARG_POSITION) as Int
        val pageContent = presenter.getPageContent(position)

        // The request is built here but only started after the scale settings below, so the image
        // is laid out with them.
        val builder = Glide.with(binding.image).load(pageContent.imageRes)
        // Slide 3 (position 2) and the default share fit-centre sizing that keeps the aspect
        // ratio, while position 3 stretches to full parent height and crops.
        when (position) {
            2 -> {
                binding.image.adjustViewBounds = true
                binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            3 -> {
                binding.image.layoutParams = (binding.image.layoutParams as FrameLayout.LayoutParams).apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                binding.image.adjustViewBounds = false
                binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            else -> {
                binding.image.adjustViewBounds = true
                binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
        builder.into(binding.image)

        // Set fixed header bg drawable in all cases.
        Glide.with(binding.headerBg).load(R.drawable.post_subscription_flow_header_bg)
            .into(binding.headerBg)

        // Visibility is set before the text so an absent subtitle leaves no empty view behind.
        binding.belowText.setVisible(pageContent.belowTextRes != null)

        binding.mainText.setText(pageContent.mainTextRes)
        if(pageContent.belowTextRes != null) {
            binding.belowText.setText(pageContent.belowTextRes)
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; null insets
        // leave the current margins unchanged.
        windowInsetsChangedBus.observe(viewLifecycleOwner) { newInsets ->
            if(newInsets == null) return@observe

            // Both texts get the same left and right margins, e.g. a 48 px right inset moves their
            // right edge 48 px in.
            binding.mainText.apply {
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    rightMargin = newInsets.rightMargin
                    leftMargin = newInsets.leftMargin
                }
            }
            binding.belowText.apply {
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    rightMargin = newInsets.rightMargin
                    leftMargin = newInsets.leftMargin
                }
            }
        }
    }

    private fun updateLayout() {
        val decorView = requireActivity().window.decorView

        binding.topImage.layoutParams =
            (binding.topImage.layoutParams as LinearLayout.LayoutParams).apply {
                // Half the window height, e.g. a 1920 px decor view gives a 960 px tall top image.
                height = decorView.height / 2
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }

    }
}
