/*
 * Keeps the tile's root, image and duration views, found once by id in bindView, so
 * PhotoItemModel.bind can set them on every bind without searching again.
 */
package com.lordarex.zenvotia3.ui.photo_grid.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.R

class PhotoItemHolder : EpoxyHolder() {
    lateinit var root: View
    lateinit var image: ImageView
    lateinit var duration: TextView

    override fun bindView(itemView: View) {
        root = itemView
        image = itemView.findViewById(R.id.image)
        duration = itemView.findViewById(R.id.duration)
    }
}
