/*
 * Shows the user's photo and video attachments as a scrollable grid and opens a tapped item in the
 * fullscreen gallery. The presenter is injected and attached in onCreate, so it must exist before
 * onViewCreated asks it to load data; it then pushes mapped items back through setItems. initUi
 * has to run before loadData because setItems reads the layout manager and NUM_TILES that initUi
 * sets. On every resume the fragment shows or hides a promotional floating button based on remote
 * config and the user's subscription state.
 */
package com.lordarex.zenvotia3.ui.photo_grid

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.appbar.AppBarLayout
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentPhotoGridBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.fullscreen_gallery.ContentGalleryActivity
import com.lordarex.zenvotia3.ui.photo_grid.epoxy.PhotoGridController
import com.lordarex.zenvotia3.ui.photo_grid.model.PhotoGridItem
import com.lordarex.zenvotia3.utils.EventLiveData
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.setVisible
import java.util.UUID
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max

class PhotoGridFragment : BaseBindingFragment<FragmentPhotoGridBinding>(FragmentPhotoGridBinding::inflate),
    PhotoGridView {

    companion object {
        /**
         * Column count, kept in the companion object so it is shared by every instance of this
         * fragment and overwritten each time initUi runs.
         */
        var NUM_TILES = 3
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var presenter: PhotoGridPresenter
    private val controller = PhotoGridController()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, or the lateinit presenter would throw when it is
        // first read.
        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        presenter.loadData()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        checkBlackFridayFlow()
    }

    private fun initUi() {
        analyticsManager.logScreenView(AnalyticsManager.Screen.GALLERY)
        val isTablet = binding.root.resources.getBoolean(R.bool.isTablet)
        val isLandscape = binding.root.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.appbarTitle.setVisible(isTablet || !isLandscape)
        // Tablet landscape gives 6 columns, tablet portrait 5, phone portrait 3 and phone
        // landscape 5, the only case where the title is also hidden.
        NUM_TILES = when {
            isTablet && isLandscape -> 6
            isTablet -> 5
            !isLandscape -> 3
            else -> 5
        }
        binding.photosRecycler.layoutManager = GridLayoutManager(binding.photosRecycler.context, NUM_TILES, RecyclerView.VERTICAL, false)
        binding.photosRecycler.setController(controller)
        binding.photosRecycler.setItemSpacingDp(8)

        val tracker = EpoxyVisibilityTracker()
        tracker.attach(binding.photosRecycler)
        // Posting waits for the next layout pass, so the visible positions already reflect the
        // newly built models.
        controller.addModelBuildListener {
            binding.root.post {
                // The cast also works for GridLayoutManager, which is a subclass of
                // LinearLayoutManager.
                val lastCompletelyVisibleItemPosition = (binding.photosRecycler.layoutManager as LinearLayoutManager?)?.findLastCompletelyVisibleItemPosition()
                // With zero items lastPos is -1, which equals RecyclerView.NO_POSITION, so an
                // empty list keeps the app bar from scrolling.
                val lastPos = (binding.photosRecycler.adapter?.itemCount ?: 1) - 1
                // The app bar only collapses while the last item is not fully visible
                binding.appbarRoot.updateLayoutParams<AppBarLayout.LayoutParams> {
                    scrollFlags = if (lastCompletelyVisibleItemPosition != lastPos) {
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    } else {
                        AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    }
                }
            }
        }
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val percentage = (abs(abs(offset) - appBarLayout.totalScrollRange) / appBarLayout.totalScrollRange.toFloat())
            binding.appbarTitle.alpha = max(0f, percentage * 5)
        })
    }

    override fun setItems(items: List<PhotoGridItem>) {
        // The layout manager is swapped only when its type must change: linear when empty, grid
        // again once items arrive.
        if (items.isEmpty() && binding.photosRecycler.layoutManager is GridLayoutManager) {
            binding.photosRecycler.layoutManager = LinearLayoutManager(binding.photosRecycler.context, RecyclerView.VERTICAL, false)
        } else if (items.isNotEmpty() && binding.photosRecycler.layoutManager !is GridLayoutManager) {
            binding.photosRecycler.layoutManager = GridLayoutManager(binding.photosRecycler.context, NUM_TILES, RecyclerView.VERTICAL, false)
        }
        // The tile size is derived from the current NUM_TILES, so both values stay consistent with
        // the grid's column count.
        controller.setData(items, NUM_TILES, getMediaTilesSize(), presenter::onAttachmentClick)
    }

    private fun getMediaTilesSize(): Int {
        val view = requireView()
        // Takes the view's measured width, subtracts NUM_TILES * 16 dp converted by dip, and
        // splits the rest evenly. If dip(48) gives 144 px, then a width of 1080 px with 3 columns
        // yields (1080 - 144) / 3 = 312. requireView throws when there is no view.
        return ((view.measuredWidth - view.dip(NUM_TILES * 16)) / NUM_TILES.toDouble()).toInt()
    }

    override fun launchFullscreenGallery(attachmentUuid: UUID, recordUuid: UUID) {
        // launchAttachmentsGallery receives the record UUID before the attachment UUID.
        ContentGalleryActivity.launchAttachmentsGallery(requireActivity(), recordUuid, attachmentUuid)
    }

    private fun initListeners() {
        binding.floatingButton.setOnClickListener {
            // The paywall view is logged with its source before navigating.
            analyticsManager.logScreenView(AnalyticsManager.Screen.PAYWALL, mapOf("source" to "black_friday_floating_button"))
            navigateToGiftFragment()
        }
    }

    /**
     * Runs on every resume, so openGiftDialog is called again on each resume while the conditions
     * still hold.
     */
    private fun checkBlackFridayFlow() {
        if (isFloatingButtonEnabled() && !presenter.checkUserSubscriptionGlobal()) {
            // Falls back to an empty label when remote config has no value yet.
            binding.floatingButton.text = EventLiveData.remoteConfigFloatingButtonLiveData.value?.title ?: ""
            binding.floatingButton.isVisible = true
            openGiftDialog()
        } else {
            binding.floatingButton.isGone = true
        }
    }
}
