/*
 * Feeds a ViewPager2 with one RecordDetailFragment per record id, each given the same reflection
 * string. Item ids come from hashing each UUID's text, so fragment state can follow its record
 * when the list changes.
 */
package com.lordarex.zenvotia3.ui.record_detail_swipeable.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lordarex.zenvotia3.ui.record_detail.RecordDetailFragment
import java.util.UUID

class RecordDetailSwipeableAdapter(
    var items: List<UUID>,
    var selectedReflection: String,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    fun updateItems(items: List<UUID>) {
        // Skip the refresh when the list content has not changed
        if (this.items.joinToString() == items.joinToString())
            return

        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * containsItem must use this same formula, or kept fragments would not be matched to their
     * records.
     */
    override fun getItemId(position: Int): Long =
        items[position].toString().hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        items.any { it.toString().hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment =
        RecordDetailFragment.newInstance(items[position], selectedReflection)
}
