/*
 * Holds the image, title and border card views of the featured guide layout. They are looked up
 * once through view binding, so models can fill them on every bind without searching the view tree
 * again.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.lordarex.zenvotia3.databinding.ItemFeaturedGuideBinding

class FeaturedGuideItemHolder : EpoxyHolder() {
    lateinit var image: ShapeableImageView
    lateinit var title: TextView
    lateinit var borderCard: MaterialCardView

    override fun bindView(itemView: View) {
        // Epoxy calls this when it creates the holder. The lateinit views are unset until then, so
        // a model may only touch them from bind.
        val binding = ItemFeaturedGuideBinding.bind(itemView)
        image = binding.imageView
        title = binding.titleTextView
        borderCard = binding.borderCard
    }
}
