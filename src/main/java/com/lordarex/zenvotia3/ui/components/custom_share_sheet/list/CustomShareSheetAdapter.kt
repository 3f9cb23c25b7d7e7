/*
 * RecyclerView adapter that shows share targets, binding each row's title, optional subtitle and
 * icon and reporting taps through onClick. Each holder checks its name label before drawing. A
 * cut-off name with no subtitle gets two lines and a hidden subtitle, while a two-line name that
 * has a subtitle goes back to one line with the subtitle shown.
 */
package com.lordarex.zenvotia3.ui.components.custom_share_sheet.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.databinding.ItemCustomShareSheetBinding
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.isEllipsized
import com.lordarex.zenvotia3.utils.visible

class CustomShareSheetAdapter(
    private val onClick: (ShareItem) -> Unit
) : RecyclerView.Adapter<CustomShareSheetAdapter.ViewHolder>() {

    /**
     * Assigning a new list redraws every row.
     */
    var items: List<ShareItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCustomShareSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onClick)
    }

    class ViewHolder(
        val binding: ItemCustomShareSheetBinding
    ): RecyclerView.ViewHolder(binding.root), ViewTreeObserver.OnPreDrawListener {

        init {
            // Registered once per holder, so the check reruns on every draw across rebinds.
            binding.appName.viewTreeObserver.addOnPreDrawListener(this)
        }

        private var item: ShareItem? = null

        /**
         * Returning false cancels this draw so the new line count is laid out first; true lets
         * drawing go ahead.
         */
        override fun onPreDraw(): Boolean {

            // Example: a long name with a null subtitle on one line switches to two lines, and the
            // next pass then returns true.
            if (binding.appName.isEllipsized() && item?.subtitle.isNullOrBlank() && binding.appName.maxLines == 1) {
                binding.appName.setLines(2)
                binding.activityLabel.gone()
                return false
            }
            // Undoes the two-line layout when a recycled holder is bound to an item with a
            // subtitle.
            if (binding.appName.maxLines == 2 && item?.subtitle.isNullOrBlank().not()) {
                binding.appName.setLines(1)
                binding.activityLabel.visible()
                return false
            }

            return true
        }

        fun bind(item: ShareItem, onClick: (ShareItem) -> Unit) {
            this.item = item
            binding.appName.text = item.title
            binding.activityLabel.text = item.subtitle
            // Glide loads the Drawable into the icon view.
            Glide.with(binding.appIcon)
                .load(item.icon)
                .into(binding.appIcon)

            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }
}
