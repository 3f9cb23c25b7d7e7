/*
 * Turns a touch on the RecyclerView into the selection details of the row under it.
 */
package com.lordarex.zenvotia3.ui.survey.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class ItemLookup(private val rv: RecyclerView) : ItemDetailsLookup<Long>() {

    /**
     * Returns null when the touch misses every row; the cast expects each child holder to be a
     * SurveyFieldsHolder.
     */
    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? =
        rv.findChildViewUnder(event.x, event.y)?.let { view ->
            (rv.getChildViewHolder(view) as SurveyFieldsAdapter.SurveyFieldsHolder)
                .getItemDetails()
        }
}
