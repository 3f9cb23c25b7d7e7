/*
 * Looks up the simple insight card's views once through the generated view binding so
 * SimpleInsightModel can set text, visibility and sizes on them. Every field is lateinit, so
 * bindView must run before any is read.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import com.google.android.material.card.MaterialCardView
import com.lordarex.zenvotia3.databinding.ItemSimpleInsightBinding

class SimpleInsightHolder : EpoxyHolder() {
    lateinit var root: MaterialCardView
    lateinit var container: ConstraintLayout
    lateinit var progress: View
    lateinit var value: TextView
    lateinit var text: TextView
    lateinit var title: TextView


    override fun bindView(itemView: View) = with(ItemSimpleInsightBinding.bind(itemView)) {
        // The binding receiver also has a root property, so the unqualified name would resolve to
        // it instead.
        this@SimpleInsightHolder.root = insightCard
        container = insightContainer
        progress = insightProgress
        value = insightValue
        text = insightText
        title = insightTitle
        Unit
    }
}
