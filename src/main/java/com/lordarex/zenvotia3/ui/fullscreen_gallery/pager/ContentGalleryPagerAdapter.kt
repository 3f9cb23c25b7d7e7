/*
 * Supplies a ViewPager2 with one fragment per attachment. Each setItems call gives every page a
 * new id, so pages from an earlier list are not reused for the new one.
 */
package com.lordarex.zenvotia3.ui.fullscreen_gallery.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.ui.fullscreen_gallery.item.ContentItemFragment

class ContentGalleryPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private var items = listOf<Attachment>()
    private var itemIds = listOf<Long>()
    private var nextItemId = 0L

    fun setItems(items: List<Attachment>) {
        this.items = items
        // The counter is never reset, so ids keep rising across calls. For example, two calls with
        // three items give 0, 1, 2 and then 3, 4, 5. containsItem then reports the old ids as
        // absent, and FragmentStateAdapter discards their fragments and saved state.
        itemIds = List(items.size) { nextItemId++ }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return ContentItemFragment.newInstance(items[position])
    }

}
