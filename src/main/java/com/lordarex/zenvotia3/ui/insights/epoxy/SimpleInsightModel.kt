/*
 * Renders a square insight tile with a value, an optional title and text, and an optional progress
 * bar. Each label comes from a string resource or a plain string. Every size comes from
 * tileSize.width, so the height always equals the width.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.util.Size
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import androidx.core.view.isVisible

@EpoxyModelClass(layout = R.layout.item_simple_insight)
abstract class SimpleInsightModel : EpoxyModelWithHolder<SimpleInsightHolder>() {
    @EpoxyAttribute
    var progress: Float? = null

    @EpoxyAttribute
    @StringRes
    var textRes: Int? = null

    @EpoxyAttribute
    @StringRes
    var titleRes: Int? = null

    @EpoxyAttribute
    var textStr: String? = null

    @EpoxyAttribute
    var titleStr: String? = null

    @EpoxyAttribute
    lateinit var value: String

    @EpoxyAttribute
    lateinit var tileSize: Size

    override fun bind(holder: SimpleInsightHolder) = holder.run {
        // Inside holder.run, the unqualified name is the holder's view, so the model's fraction
        // needs the qualifier.
        progress.isVisible = this@SimpleInsightModel.progress != null
        // When both a resource and a string are set, the string is applied second and wins.
        textRes?.let { text.setText(it) }
        textStr?.let { text.text = it }
        titleRes?.let { title.setText(it) }
        titleStr?.let { title.text = it }

        // A label hides only when its string is null or blank and no resource is set.
        title.isVisible = !(titleStr.isNullOrBlank() && titleRes == null)
        text.isVisible = !(textStr.isNullOrBlank() && textRes == null)

        value.text = this@SimpleInsightModel.value

        root.updateLayoutParams<RecyclerView.LayoutParams> {
            width = tileSize.width
            height = tileSize.width
        }
        container.updateLayoutParams<FrameLayout.LayoutParams> {
            width = tileSize.width
            height = tileSize.width
        }

        this@SimpleInsightModel.progress?.let {
            progress.updateLayoutParams<FrameLayout.LayoutParams> {
                // With a width of 200 and a progress of 0.35, the bar is 70 pixels wide; toInt
                // truncates the fraction.
                width = (tileSize.width * it).toInt()
                height = tileSize.width
            }
        }
        Unit
    }
}
