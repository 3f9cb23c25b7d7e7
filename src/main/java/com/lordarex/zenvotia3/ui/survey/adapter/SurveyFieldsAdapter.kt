/*
 * Shows survey answers as cards whose background reflects a SelectionTracker keyed by row
 * position. Stable ids are turned on and getItemId returns the position, and each holder hands
 * that same id to the selection library, so tracker keys and adapter positions line up. setTracker
 * has to be called before rows bind, because onBindViewHolder leaves a row unbound while the
 * tracker is null.
 */
package com.lordarex.zenvotia3.ui.survey.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.ItemSurveyFieldBinding
import com.lordarex.zenvotia3.ui.remote_config.SurveyAnswer

class SurveyFieldsAdapter :
    ListAdapter<SurveyAnswer, SurveyFieldsAdapter.SurveyFieldsHolder>(Companion) {

    private var tracker: SelectionTracker<Long>? = null

    init {
        setHasStableIds(true)
    }

    fun setTracker(tracker: SelectionTracker<Long>?) {
        this.tracker = tracker
    }

    /**
     * Both checks use whole-object equality, so an answer that changes at all is handled as a
     * removal plus an insertion rather than an update.
     */
    companion object : DiffUtil.ItemCallback<SurveyAnswer>() {

        override fun areItemsTheSame(
            oldItem: SurveyAnswer,
            newItem: SurveyAnswer
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: SurveyAnswer,
            newItem: SurveyAnswer
        ): Boolean = oldItem == newItem
    }

    inner class SurveyFieldsHolder(val binding: ItemSurveyFieldBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: SurveyAnswer, isSelected: Boolean) {
            binding.run {
                fieldItem.setCardBackgroundColor(
                    if (isSelected)
                        root.context.getColor(R.color.surveySelectedField)
                    else
                        root.context.getColor(R.color.surveyUnselectedField)
                )

                surveyFieldTitle.text = item.answer
            }
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
            object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getPosition(): Int = bindingAdapterPosition
                // itemId comes from getItemId, so the row at position 3 has key 3L.
                override fun getSelectionKey(): Long? = itemId
                // The whole row counts as the hotspot, so a single tap toggles selection without a
                // long press.
                override fun inSelectionHotspot(e: MotionEvent) = true
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyFieldsHolder =
        SurveyFieldsHolder(
            ItemSurveyFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: SurveyFieldsHolder, position: Int) {
        tracker?.let {
            // Keys are positions as Long, the same values getItemId reports.
            if (it.isSelected(position.toLong())) {
                holder.bindItem(currentList[position], isSelected = true)
            } else {
                holder.bindItem(currentList[position], isSelected = false)
            }
        }
    }

    /**
     * Ids follow position, so a row's id changes when items are inserted or removed above it.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
