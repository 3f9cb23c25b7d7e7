/*
 * Holds the views of the image attachment layout for the image model. bindView builds the view
 * binding once and keeps the whole binding in itemView, so bind can also resize its root alongside
 * the image and click views.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.View
import android.widget.ImageView

import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.TimelineRecordAttachmentItemImageBinding

class AttachmentImageHolder: EpoxyHolder() {
    lateinit var clickView: View
    lateinit var imageView: ImageView
    lateinit var itemView: TimelineRecordAttachmentItemImageBinding

    override fun bindView(itemView: View) {
        this.itemView = TimelineRecordAttachmentItemImageBinding.bind(itemView)
        clickView = this.itemView.clickViewImage
        imageView = this.itemView.image
    }
}
