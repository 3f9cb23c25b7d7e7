/*
 * Shows records in a horizontal pager with one record per page, starting at the record passed in
 * the navigation arguments. The fragment injects and attaches its presenter in onCreate, then asks
 * it for data in onViewCreated. It receives a uuid list through the view callback onRecordsLoaded,
 * which builds the adapter on the first call and updates it on later calls. A page-change callback
 * asks for data again each time the user settles on a page.
 */
package com.lordarex.zenvotia3.ui.record_detail_swipeable

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentRecordDetailSwipeableBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.record_detail_swipeable.adapter.RecordDetailSwipeableAdapter

import java.util.UUID

import javax.inject.Inject

class RecordDetailSwipeableFragment :
    BaseBindingFragment<FragmentRecordDetailSwipeableBinding>(FragmentRecordDetailSwipeableBinding::inflate),
    RecordDetailSwipeableView {

    @Inject lateinit var presenter: RecordDetailSwipeablePresenter
    private val args: RecordDetailSwipeableFragmentArgs by navArgs()

    // Loads the record on the current page once scrolling has settled
    private val onPageChanged = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Reacting only to the idle state gives one load per finished swipe, not one per
            // intermediate scroll event.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                with(binding.root.adapter as RecordDetailSwipeableAdapter) {
                    loadData(items[binding.root.currentItem])
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        loadData(args.recordUuid)
    }

    private fun initUi() {
        // Keeps two pages on each side of the visible one created, so nearby records are ready
        // before the user swipes to them.
        binding.root.offscreenPageLimit = 2
        binding.root.registerOnPageChangeCallback(onPageChanged)
    }

    private fun loadData(uuid: UUID) {
        presenter.loadData(uuid)
    }

    override fun onRecordsLoaded(selectedUuid: UUID, list: List<UUID>) {
        // The callback is detached while the adapter and position change below and is reattached
        // at the end, so these programmatic moves do not trigger a load as a swipe would.
        binding.root.unregisterOnPageChangeCallback(onPageChanged)
        // A null adapter marks the first result; the pager is then built with the selected
        // reflection and the fragment's child manager and lifecycle.
        if (binding.root.adapter == null) {
            binding.root.adapter = RecordDetailSwipeableAdapter(
                list,
                args.selectedReflection,
                childFragmentManager,
                lifecycle
            )
            // The first result opens on the uuid from the navigation arguments, without animation;
            // for the list [a, b, c] and argument b, the pager shows index 1.
            binding.root.setCurrentItem(list.indexOf(args.recordUuid), false)
        } else {
            with(binding.root.adapter as RecordDetailSwipeableAdapter) {
                updateItems(list)
            }
            // Later results keep the existing adapter, swap in the new list and jump to
            // selectedUuid as passed to this callback.
            binding.root.setCurrentItem(list.indexOf(selectedUuid), false)

        }
        binding.root.registerOnPageChangeCallback(onPageChanged)
    }

}
