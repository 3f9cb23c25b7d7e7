/*
 * Calendar month container that exposes the view binding of the legend item layout for its view.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.view.View

import com.lordarex.zenvotia3.databinding.ItemCalendarLegendBinding
import com.kizitonwose.calendarview.ui.ViewContainer

class MonthViewContainer(view: View) : ViewContainer(view) {
    val binding = ItemCalendarLegendBinding.bind(view)
}
