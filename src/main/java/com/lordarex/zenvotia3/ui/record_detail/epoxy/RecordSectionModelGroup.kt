/*
 * Wraps a section's child models in one layout. bind first lets the group bind its children, then
 * styles the root with the icon, background color and bottom padding, and finally shows or hides
 * the mood block through setMood. The same background color is applied to both the section and the
 * mood card so they match.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.RecordDetailSectionItemBinding
import com.lordarex.zenvotia3.utils.MoodUtils
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.visible

@EpoxyModelClass(layout = R.layout.record_detail_section_item)
abstract class RecordSectionModelGroup(
    @DrawableRes val icon: Int,
    @ColorRes val backgroundColor: Int,
    @DimenRes val bottomPadding: Int,
    val mood: Int? = null,
    val onMoodClick: (() -> Unit)? = null,
    items: List<EpoxyModel<*>>
) : EpoxyModelGroup(R.layout.record_detail_section_item, items) {

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)

        val binding = RecordDetailSectionItemBinding.bind(holder.rootView).also {
            it.sectionIcon.setImageResource(icon)
            it.root.setBackgroundResource(backgroundColor)
            // Only the bottom padding changes; left, top and right keep the layout's values, and
            // bottomPadding is a dimension resource converted to whole pixels.
            it.root.setPadding(
                it.root.paddingLeft,
                it.root.paddingTop,
                it.root.paddingRight,
                it.root.resources.getDimensionPixelSize(bottomPadding)
            )
        }

        setMood(binding, mood)
    }

    private fun setMood(binding: RecordDetailSectionItemBinding, mood: Int?) {
        // Null or 0 means no mood, so both containers are hidden; any other value, e.g. 3, is
        // shown with its title, face and face offset from MoodUtils.
        if (mood == null || mood == 0) {
            binding.moodContainer.gone()
            binding.moodFaceContainer.gone()
        } else {
            binding.moodContainer.setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        backgroundColor
                    )
                )
            )

            if (onMoodClick != null) {
                binding.moodContainer.setOnClickListener { onMoodClick!!() }
            } else {
                // The listener is cleared when there is no callback so a reused view keeps no
                // click handler from an earlier bind.
                binding.moodContainer.setOnClickListener(null)
            }

            binding.moodTitle.setText(MoodUtils.getMoodTitle(mood!!))
            binding.moodFace.setImageResource(MoodUtils.getMoodFace(mood))
            MoodUtils.applyMoodFaceTranslation(binding.moodFace, mood)

            binding.moodContainer.visible()
            binding.moodFaceContainer.visible()
        }
    }
}
