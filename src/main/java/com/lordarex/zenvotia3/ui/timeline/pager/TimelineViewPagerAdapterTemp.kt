/*
 * Supplies a ViewPager2 with two pages: TimelineFragment at position 0 and PhotoGridFragment at
 * position 1.
 */
package com.lordarex.zenvotia3.ui.timeline.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.photo_grid.PhotoGridFragment
import com.lordarex.zenvotia3.ui.timeline.TimelineFragment

class TimelineViewPagerAdapterTemp(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Both fragments are created once, with the adapter, and createFragment hands back these same
     * instances by index.
     */
    private val fragments = listOf<BaseFragment>(
        TimelineFragment(),
        PhotoGridFragment()
    )

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
