/*
 * Shows the list of guides as a grid under a collapsing app bar and opens a guide's slides when a
 * tile is tapped. The fragment is the view for GuidesPresenter. It attaches in onCreate, asks for
 * data in onViewCreated and gets the list back through onGuidesLoaded. Taps go back to the
 * presenter, which calls openGuideDetail. numTiles is shared by the grid layout manager and the
 * controller's span count. The toolbar's scroll flags are recomputed after each model build, so
 * the bar scrolls only when the list overflows. On every resume a promotional floating button is
 * shown or hidden.
 */
package com.lordarex.zenvotia3.ui.guides

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentGuidesBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesActivity
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesPresenter
import com.lordarex.zenvotia3.ui.guides.data.GuidesItem
import com.lordarex.zenvotia3.ui.guides.epoxy.GuidesController
import com.lordarex.zenvotia3.utils.EventLiveData
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.setVisible
import java.util.UUID
import javax.inject.Inject

class GuidesFragment : BaseBindingFragment<FragmentGuidesBinding>(FragmentGuidesBinding::inflate), GuidesView {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Read from a resource boolean in onCreate; tablets get two columns and skip the phone-only
     * app bar adjustments in initUi.
     */
    private var isTablet = false

    @Inject
    lateinit var presenter: GuidesPresenter
    private val controller = GuidesController()
    /**
     * Column count, either 1 or 2, kept in step between the GridLayoutManager and the controller.
     */
    private var numTiles = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.component.inject(this)
        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)
        // This first call gives numTiles its value before initUi builds the GridLayoutManager in
        // onViewCreated.
        updateNumTiles()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the floating button state follows subscription or config
        // changes made while the screen was away.
        checkBlackFridayFlow()
    }

    private fun initUi() {
        val isLandscape = resources.configuration.orientation == ORIENTATION_LANDSCAPE
        // On phones in landscape, the title is hidden, the list gets 16dp of top padding and the
        // app bar starts collapsed; in portrait this is reversed.
        if (!isTablet) {
            binding.appbarTitle.setVisible(!isLandscape)
            binding.recycler.setPadding(
                binding.recycler.paddingLeft,
                if (isLandscape) binding.root.dip(16) else 0,
                binding.recycler.paddingRight,
                binding.recycler.paddingBottom
            )
            updateToolbarScrollFlags()
            binding.appBar.setExpanded(!isLandscape)
        }
        binding.recycler.apply {
            layoutManager = GridLayoutManager(binding.root.context, numTiles)
            setController(controller)
            controller.setSpanCount(numTiles)
            (layoutManager as GridLayoutManager).spanSizeLookup = controller.spanSizeLookup
            setItemSpacingDp(8)
        }
        controller.addModelBuildListener { updateToolbarScrollFlags() }
        (requireActivity() as BaseActivity).setSupportActionBar(binding.guidesToolbar)
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset =
                kotlin.math.abs(kotlin.math.abs(verticalOffset) - appBarLayout.totalScrollRange).toFloat() / appBarLayout.totalScrollRange
            binding.appbarTitle.alpha = kotlin.math.max(0f, offset * 5f)
        })
    }

    private fun updateToolbarScrollFlags() {
        // Posted so it runs after layout, when the last completely visible position is current. If
        // every item fits on screen, the toolbar stops scrolling. With an empty adapter, 0 - 1 =
        // -1 matches the no-position result of -1, so the result is NO_SCROLL.
        binding.motionRoot.post {
            val lastVisible = (binding.recycler.layoutManager as GridLayoutManager?)?.findLastCompletelyVisibleItemPosition()
            val maxItemIndex = (binding.recycler.adapter?.itemCount ?: 1) - 1
            binding.collapsingToolbar.run {
                updateLayoutParams<AppBarLayout.LayoutParams> {
                    scrollFlags = if (lastVisible != maxItemIndex) {
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    } else {
                        AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        updateNumTiles()
        presenter.loadData()
        initListeners()
    }

    override fun onGuidesLoaded(guides: List<GuidesItem>) {
        view?.run {
            // Data is delivered only once the view has a settled layout. Otherwise it waits for
            // the next layout change, and the listener removes itself so it fires just once. If
            // the view is already gone, nothing happens.
            if (isLaidOut && !isLayoutRequested) {
                controller.setSpanCount(numTiles)
                controller.setData(guides, ::onGuidesItemClicked)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        controller.setSpanCount(numTiles)
                        controller.setData(guides, ::onGuidesItemClicked)
                    }
                })
            }
        }
    }

    /**
     * Passed to the controller as the item click callback.
     */
    internal fun onGuidesItemClicked(guideId: UUID) {
        presenter.processGuidesItemClick(guideId)
    }

    override fun openGuideDetail(guideId: UUID) {
        // Opens the slides for this guide, marked as started from the list.
        GuideSlidesActivity.startActivity(requireActivity(), guideId, GuideSlidesPresenter.GuideOrigin.LIST)
    }

    private fun updateNumTiles() {
        val isPortrait = resources.configuration.orientation == ORIENTATION_PORTRAIT
        // Tablets always get 2 columns. Phones get 2 in landscape and 1 in portrait.
        numTiles = if (isTablet || !isPortrait) 2 else 1
    }

    private fun initListeners() {
        binding.floatingButton.setOnClickListener {
            // The paywall screen view is logged with its source before navigating, so the event is
            // recorded even if navigation fails.
            analyticsManager.logScreenView(AnalyticsManager.Screen.PAYWALL, mapOf("source" to "black_friday_floating_button"))
            navigateToGiftFragment()
        }
    }

    private fun checkBlackFridayFlow() {
        if (isFloatingButtonEnabled() && !presenter.checkUserSubscriptionGlobal()) {
            // The label comes from the remote-config LiveData's current value, and falls back to
            // empty text when no value is set.
            binding.floatingButton.text = EventLiveData.remoteConfigFloatingButtonLiveData.value?.title ?: ""
            binding.floatingButton.visibility = View.VISIBLE
            // The gift dialog opens on each resume for which this condition holds, not just once.
            openGiftDialog()
        } else {
            binding.floatingButton.visibility = View.GONE
        }
    }
}
