/*
 * Feeds a ViewPager2 with six walkthrough pages, each made by WelcomePageFragment.newInstance from
 * its pager position.
 */
package com.lordarex.zenvotia3.ui.welcome.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class WalkthroughSlidesPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
    : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return WelcomePageFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        // Positions 0 to 5 each have a matching case in WelcomePagePresenter.getPageContent, so
        // this count must change with those cases.
        return 6
    }
}
