/*
 * Creates a guide slide fragment for each ViewPager2 position and picks its class from the slide
 * item's type. It records a weak handle to each created fragment under its position.
 * updatePlaybackState walks those handles to resume playback on the selected slide and pause the
 * others. Only fragments made through createFragment are tracked.
 */
package com.lordarex.zenvotia3.ui.guide_slides

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lordarex.zenvotia3.ui.guide_slides.data.ImageSlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.TextSlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.VideoSlideItem
import com.lordarex.zenvotia3.ui.guide_slides.slides.GuideImageSlideFragment
import com.lordarex.zenvotia3.ui.guide_slides.slides.GuidePlayableSlideFragment
import com.lordarex.zenvotia3.ui.guide_slides.slides.GuideSlideView
import com.lordarex.zenvotia3.ui.guide_slides.slides.GuideTextSlideFragment
import com.lordarex.zenvotia3.ui.guide_slides.slides.GuideVideoSlideFragment

import java.lang.ref.WeakReference

class GuideSlidesPagerAdapter(
    val origin: GuideSlidesPresenter.GuideOrigin,
    val guides: List<SlideItem>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    // Weak references so slide fragments released by the pager can be collected
    private val fragmentMap = mutableMapOf<Int, WeakReference<GuideSlideView>>()

    /**
     * Returns null if no fragment was created for that position yet or if it has already been
     * collected.
     */
    fun getFragment(position: Int) =
        fragmentMap[position]?.get()

    override fun getItemCount(): Int {
        return guides.size
    }

    override fun createFragment(position: Int): Fragment {
        val guide = guides[position]
        // Any slide type other than image, text or video falls back to the image slide fragment.
        // Every branch is cast so the map stores a single fragment type.
        val fragment = when (guide) {
            is ImageSlideItem -> GuideImageSlideFragment.newInstance(
                guide,
                origin
            ) as GuidePlayableSlideFragment<*, *>
            is TextSlideItem -> GuideTextSlideFragment.newInstance(
                guide,
                origin
            ) as GuidePlayableSlideFragment<*, *>
            is VideoSlideItem -> GuideVideoSlideFragment.newInstance(
                guide,
                origin
            ) as GuidePlayableSlideFragment<*, *>
            else -> GuideImageSlideFragment.newInstance(
                guide,
                origin
            ) as GuidePlayableSlideFragment<*, *>
        }
        // Recreating a page at the same position replaces the older handle, so each position keeps
        // at most one entry.
        fragmentMap[position] = WeakReference(fragment)
        return fragment
    }

    fun updatePlaybackState(selectedItemPosition: Int) {
        // Only positions created so far are visited. Collected entries are skipped but stay in the
        // map.
        fragmentMap.forEach { (position, fragmentRef) ->
            fragmentRef.get()?.let { fragment ->
                if (fragment is GuidePlayableSlideFragment<*, *>) {
                    // With positions 0, 1 and 2 tracked and 2 selected, slide 2 resumes while 0
                    // and 1 pause.
                    if (position == selectedItemPosition) {
                        fragment.onResumePlayback()
                    } else {
                        fragment.onPausePlayback()
                    }
                }
            }
        }
    }

}
