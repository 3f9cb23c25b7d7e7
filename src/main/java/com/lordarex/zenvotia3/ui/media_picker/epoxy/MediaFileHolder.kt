/*
 * Holds references to a media picker tile's views, looked up once through view binding when Epoxy
 * binds the holder.
 */
package com.lordarex.zenvotia3.ui.media_picker.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lordarex.zenvotia3.databinding.ItemMediaPickerBinding
import com.lordarex.zenvotia3.ui.components.AnimatedSpinnerView

class MediaFileHolder : EpoxyHolder() {
    lateinit var itemView: MaterialCardView
    lateinit var rootView: ConstraintLayout
    lateinit var image: ImageView
    lateinit var clickView: View
    lateinit var duration: TextView
    lateinit var optionsIcon: FloatingActionButton
    lateinit var spinner: AnimatedSpinnerView

    override fun bindView(itemView: View) {
        val binding = ItemMediaPickerBinding.bind(itemView)
        rootView = binding.root
        image = binding.image
        clickView = binding.clickView
        // The duration text comes from a view inside the binding's video include rather than a
        // view of its own.
        duration = binding.video.myExoPosition
        // The options icon is the binding's remove button.
        optionsIcon = binding.removeIcon
        spinner = binding.spinner
    }
}
