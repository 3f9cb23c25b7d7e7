/*
 * Holds the views of the most-frequent-words insight item. bindView looks up the word card, three
 * word text views and the blank-slate root through the generated view binding and stores them in
 * lateinit fields, which must not be read before Epoxy calls bindView.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.google.android.material.card.MaterialCardView
import com.lordarex.zenvotia3.databinding.ItemInsightMostFrequentWordsBinding

class MostFrequentWordsHolder : EpoxyHolder() {

    lateinit var wordCloudLayout: MaterialCardView
    lateinit var firstWord: TextView
    lateinit var secondWord: TextView
    lateinit var thirdWord: TextView
    lateinit var blankSlate: View

    override fun bindView(itemView: View) {
        val binding = ItemInsightMostFrequentWordsBinding.bind(itemView)
        wordCloudLayout = binding.words
        firstWord = binding.firstWord
        secondWord = binding.secondWord
        thirdWord = binding.thirdWord
        blankSlate = binding.blankSlate.root
    }
}
