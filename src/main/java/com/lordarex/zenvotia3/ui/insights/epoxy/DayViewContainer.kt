/*
 * Holds one calendar day cell and its view binding, bound once when the container is created.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.view.View
import com.lordarex.zenvotia3.databinding.ItemCustomCalendarDayBinding
import com.kizitonwose.calendarview.ui.ViewContainer

class DayViewContainer(view: View) : ViewContainer(view) {

    val binding = ItemCustomCalendarDayBinding.bind(view)

}
