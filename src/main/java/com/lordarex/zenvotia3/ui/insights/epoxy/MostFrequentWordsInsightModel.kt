/*
 * Shows the first three words of a word/count list as labels, or a blank slate when fewer than
 * three are given, and sizes the word cloud from the tile size. The counts in the pairs are never
 * displayed.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.util.Size
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import androidx.core.view.isVisible

@EpoxyModelClass(layout = R.layout.item_insight_most_frequent_words)
abstract class MostFrequentWordsInsightModel : EpoxyModelWithHolder<MostFrequentWordsHolder>() {
    @EpoxyAttribute
    lateinit var tileSize: Size

    @EpoxyAttribute
    lateinit var words: List<Pair<String, Int>>

    override fun bind(holder: MostFrequentWordsHolder) = holder.run {
        // With zero to two entries, all three labels hide and the blank slate shows, so a partial
        // list never appears.
        firstWord.isVisible = words.size >= 3
        secondWord.isVisible = words.size >= 3
        thirdWord.isVisible = words.size >= 3

        blankSlate.isVisible = words.size < 3

        if(words.size >= 3) {
            // zip stops at the shorter list, so any pairs after the third are ignored.
            listOf(firstWord, secondWord, thirdWord).zip(words).forEach {
                it.first.text = it.second.first
            }
        }

        // With a tile width of 150, the radius is 150f and the cloud is 300 by 300, two tiles
        // across.
        wordCloudLayout.radius = tileSize.width.toFloat()
        wordCloudLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = tileSize.width * 2
            height = tileSize.width * 2
        }

        Unit
    }
}
