/*
 * Epoxy model for the timeline search field that forwards each completed text change to
 * onTextChanged as a String. Its holder keeps the watcher it installed so that the next bind can
 * detach it.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R

abstract class SearchFieldModel : EpoxyModelWithHolder<SearchFieldModel.SearchHolder>() {

    var onTextChanged: ((text: String) -> Unit)? = null

    override fun bind(holder: SearchHolder) {
        // Removing the previous watcher first stops a recycled field from notifying an older
        // model's callback alongside this one.
        holder.searchField?.removeTextChangedListener(holder.watcher)
        holder.watcher = object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // The callback is read at each change, so reassigning onTextChanged after bind
                // takes effect.
                onTextChanged?.invoke(text.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        holder.searchField?.addTextChangedListener(holder.watcher)
    }

    class SearchHolder : EpoxyHolder() {
        var searchField: EditText? = null
        var watcher: TextWatcher? = null
        override fun bindView(itemView: View) {
            searchField = itemView.findViewById(R.id.searchField)
        }
    }
}
