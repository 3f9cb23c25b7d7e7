/*
 * Shows insights as a grid of tiles in a RecyclerView driven by an Epoxy controller, under a
 * collapsing app bar. onCreate injects dependencies, attaches the presenter and picks the column
 * count. onViewCreated builds the grid and asks the presenter to load. Results arrive in
 * onInsightsLoaded, which sizes tiles from the measured recycler width before passing them to the
 * controller. numTiles is shared state, recomputed from orientation and isTablet before each use,
 * and the floating button's visibility is re-checked on every resume.
 */
package com.lordarex.zenvotia3.ui.insights

import android.content.res.Configuration
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentInsightsBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.insights.data.InsightItem
import com.lordarex.zenvotia3.ui.insights.epoxy.InsightsController
import com.lordarex.zenvotia3.utils.EventLiveData
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.setVisible
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.roundToInt

class InsightsFragment: BaseBindingFragment<FragmentInsightsBinding>(
    FragmentInsightsBinding::inflate
), InsightsView {
    @Inject
    lateinit var presenter: InsightsPresenter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Created once per fragment instance, so the same controller is reattached to each new view
     * the fragment inflates.
     */
    private val controller = InsightsController()
    /**
     * Mirrored into both the controller's span count and the layout manager's span count, which
     * getTilesSize and onInsightsLoaded reset from it.
     */
    private var numTiles = 2
    private var isTablet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the lateinit presenter and analyticsManager throw
        // if read before it runs.
        App.component.inject(this)
        presenter.attach(this)
        // Read before updateNumTiles, because every tablet gets 4 columns whatever its
        // orientation.
        isTablet = resources.getBoolean(R.bool.isTablet)
        updateNumTiles()
    }

    private fun initUi() {
        analyticsManager.logScreenView(AnalyticsManager.Screen.INSIGHTS)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Only phones change in landscape: they hide the title, add top padding and start with the
        // app bar collapsed.
        if(!isTablet) {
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

        binding.recycler.layoutManager = GridLayoutManager(
            binding.root.context,
            numTiles,
            GridLayoutManager.VERTICAL,
            false
        )
        binding.recycler.setController(controller)
        // The lookup comes from the controller, so each model decides how many of the numTiles
        // columns it spans.
        controller.setSpanCount(numTiles)
        (binding.recycler.layoutManager as GridLayoutManager).spanSizeLookup = controller.spanSizeLookup
        binding.recycler.setItemSpacingDp(8)

        // A rebuild can change the item count, so whether the content overflows the screen is
        // checked again.
        controller.addModelBuildListener {
            updateToolbarScrollFlags()
        }

        (requireActivity() as BaseActivity).setSupportActionBar(binding.insightsToolbar)
        // With a range of 200, offset 0 gives a ratio of 1, offset -160 gives 0.2 and therefore
        // alpha 1, and offset -200 gives 0. The title stays fully opaque until the bar is 80%
        // collapsed, then fades out.
        binding.appBar.addOnOffsetChangedListener { appBarLayout, offset ->
            val scrollRatio = (abs(offset) - appBarLayout.totalScrollRange).absoluteValue / appBarLayout.totalScrollRange.toFloat()
            binding.appbarTitle.alpha = max(0f,scrollRatio * 5f)
        }
    }

    private fun updateToolbarScrollFlags() {
        // Posted so it runs after the pending layout pass, when the visible positions reflect the
        // new items.
        binding.motionRoot.post {
            val layoutManager = binding.recycler.layoutManager as GridLayoutManager?
            val lastVisibleItem = layoutManager?.findLastCompletelyVisibleItemPosition()
            // With no adapter this is 0, and with 6 items it is 5.
            val totalCount = (binding.recycler.adapter?.itemCount ?: 1) - 1
            binding.collapsingToolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                // If the last fully visible position equals the last index, all content fits and
                // the bar is pinned with flags 0. Otherwise it scrolls away until collapsed.
                scrollFlags = if(lastVisibleItem == null || lastVisibleItem != totalCount) {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                } else {
                    0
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

    override fun onResume() {
        super.onResume()
        checkBlackFridayFlow()
    }

    override fun onInsightsLoaded(insights: List<InsightItem>) {
        // measuredWidth is only valid after a layout pass. Until one has happened, sizing waits
        // for the next layout change.
        if(binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            val tileSize = getTilesSize()
            controller.setSpanCount(numTiles)
            controller.setData(insights, tileSize, numTiles, presenter::onMonthScrolled)
        } else {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removed before anything else so the data is set only once; later layout
                    // changes don't set it again.
                    v.removeOnLayoutChangeListener(this)
                    val tileSize = getTilesSize()
                    controller.setSpanCount(numTiles)
                    controller.setData(insights, tileSize, numTiles, presenter::onMonthScrolled)
                }
            })
        }
    }


    private fun getTilesSize(): Size {
        updateNumTiles()

        // The margin is dip(40) for 2 columns or dip(72) for 4. For example, a width of 1000 minus
        // a 100 margin leaves 900, so each of 2 tiles is 450 wide.
        val recyclerWidth = binding.recycler.measuredWidth - binding.recycler.dip(8 + (numTiles * 16))
        val tileSize = (recyclerWidth.toDouble() / numTiles.toDouble()).toInt()
        (binding.recycler.layoutManager as GridLayoutManager).spanCount = numTiles
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Tablets get 3:4 tiles in portrait and square tiles in landscape. Phones get square tiles
        // unless they are in landscape with tiles narrower than dip(100); a 120-wide tile there
        // becomes 90 high.
        val tileHeight = if (isTablet) {
            if (isPortrait) {
                (tileSize * 3 / 4f).roundToInt()
            } else {
                tileSize
            }
        } else {
            if (isPortrait || tileSize >= binding.recycler.dip(100)) {
                tileSize
            } else {
                (tileSize * 3 / 4f).roundToInt()
            }
        }
        return Size(tileSize, tileHeight)
    }

    private fun updateNumTiles() {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // 4 tiles if:
        // 1. It's a tablet
        // 2. It's landscape mode
        // Otherwise 2 tiles
        numTiles = if (isTablet || !isPortrait) 4 else 2
    }

    private fun initListeners() {
        binding.floatingButton.setOnClickListener {
            analyticsManager.logScreenView(AnalyticsManager.Screen.PAYWALL, mapOf("source" to "black_friday_floating_button"))
            navigateToGiftFragment()
        }
    }

    private fun checkBlackFridayFlow() = if (isFloatingButtonEnabled() && !presenter.checkUserSubscriptionGlobal()) {
        // Falls back to an empty label when the remote config value is null.
        binding.floatingButton.text = EventLiveData.remoteConfigFloatingButtonLiveData.value?.title ?: ""
        binding.floatingButton.isVisible = true
        openGiftDialog()

    } else {
        // Hidden whenever the feature flag is off or the user already has a subscription.
        binding.floatingButton.isGone = true
    }
}
