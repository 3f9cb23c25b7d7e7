/*
 * Caches the views of a content guide card and a BlurHash decoder for the model that binds this
 * holder. It also sizes the card's height from its measured width. The width is only valid after
 * measurement, so the height is set at once when the card is already laid out, and otherwise a
 * one-shot layout listener sets it.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.google.android.material.card.MaterialCardView
import com.lordarex.zenvotia3.databinding.ItemContentGuideBinding
import com.wolt.blurhashkt.BlurHash
import kotlin.math.roundToInt

class GuidesContentItemHolder : EpoxyHolder() {

    lateinit var binding: ItemContentGuideBinding

    lateinit var blurHash: BlurHash

    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var guideCard: MaterialCardView
    lateinit var image: ImageView
    lateinit var blurView: FrameLayout
    lateinit var blurHashImageView: ImageView
    lateinit var draft: TextView

    override fun bindView(itemView: View) {
        binding = ItemContentGuideBinding.bind(itemView)
        // One decoder per holder, built from the item view's context. The holder only creates it
        // and does not decode anything itself.
        blurHash = BlurHash(itemView.context)

        title = binding.titleTextView
        description = binding.descriptionTextView

        guideCard = binding.guideCard
        image = binding.imageView
        blurView = binding.blurView
        // The cast to ImageView throws if the bound view is not an ImageView.
        blurHashImageView = binding.blurHashView as ImageView
        draft = binding.draftBadge

        // Card height is 3/4 of its width, applied once the card has been measured
        if (!guideCard.isLaidOut || guideCard.isLayoutRequested) {
            guideCard.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener is removed first so it runs only once. Setting layoutParams
                        // below requests another layout pass, which would otherwise fire this
                        // listener again each time.
                        v.removeOnLayoutChangeListener(this)
                        var layoutParams = guideCard.layoutParams
                        // For example, a measured width of 400 px gives 300 px, and 401 px gives
                        // 300.75, which roundToInt makes 301.
                        layoutParams.height = (guideCard.measuredWidth.toFloat() * 0.75f).roundToInt()
                        guideCard.layoutParams = layoutParams
                    }

                }
            )
        } else {
            // The card is laid out with no layout pending, so measuredWidth is already current and
            // the height can be applied right away.
            var layoutParams = guideCard.layoutParams
            layoutParams.height = (guideCard.measuredWidth.toFloat() * 0.75f).roundToInt()
            guideCard.layoutParams = layoutParams
        }
    }
}
