/*
 * Renders a list of daily mood values as a combined chart, with thin bars at 90% of each mood and
 * a filled bezier line above them, or a blank slate when the list is empty. For a non-empty list,
 * bind runs three steps in order: styling the chart, building its data, then setting the viewport,
 * animating and refreshing. The axis formatter is an inner class, so it reads the same chartData
 * to turn each x index into that day's name. chartData must be assigned before bind runs.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.insights.data.ChartDay
import com.lordarex.zenvotia3.utils.MoodUtils
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.getRawDimensionFloat
import com.lordarex.zenvotia3.utils.invisible
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.visible
import kotlin.math.roundToInt

@EpoxyModelClass(layout = R.layout.item_insight_weekly_mood)
abstract class WeeklyMoodInsightModel : EpoxyModelWithHolder<WeeklyMoodInsightHolder>() {

    /**
     * The list position of each day becomes its x value on both datasets and is the index the axis
     * formatter looks up, so the order of the list is the order on the chart.
     */
    @EpoxyAttribute
    lateinit var chartData: List<ChartDay>

    companion object {
        // Used as both the minimum and the maximum visible x range, so the window always spans
        // exactly this many x units, whether there are fewer or more days.
        const val MAX_LABELS_VISIBLE = 7f
    }

    override fun bind(holder: WeeklyMoodInsightHolder) {
        when {
            chartData.isNotEmpty() -> {
                holder.weeklyMoodChart.visible()
                initCombinedChart(holder.weeklyMoodChart)
                setDataToCombinedChart(holder.weeklyMoodChart)
                adjustCombinedChart(holder.weeklyMoodChart)
            }
            else -> holder.weeklyMoodChart.invisible()
        }
        // The blank slate is shown only when the chart is hidden, so exactly one of the two is
        // visible after each bind.
        holder.blankSlate.setVisible(chartData.isEmpty())
    }

    private fun initCombinedChart(combinedChart: CombinedChart) {
        combinedChart.axisLeft.setDrawGridLines(false)
        val xAxis = combinedChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        combinedChart.axisLeft.isEnabled = false
        combinedChart.isScaleYEnabled = false
        xAxis.typeface = ResourcesCompat.getFont(combinedChart.context, R.font.inter_medium_500)
        combinedChart.setTouchEnabled(false)
        combinedChart.setScaleEnabled(false)
        combinedChart.isDragEnabled = false
        combinedChart.setPinchZoom(false)
        combinedChart.axisRight.isEnabled = false
        combinedChart.legend.isEnabled = false
        combinedChart.description.isEnabled = false
        // Bars are drawn first, so the line and its filled area are painted over them.
        combinedChart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR,
            CombinedChart.DrawOrder.LINE
        )
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = WeeklyMoodAxisFormatter()
        xAxis.setDrawLabels(true)
        // A granularity of 1 keeps axis labels on whole numbers, which the formatter maps to list
        // indices.
        xAxis.granularity = 1f
        xAxis.textColor = combinedChart.context.color(R.color.textSecondary)
        xAxis.textSize = combinedChart.getRawDimensionFloat(R.dimen.textSizeMedium)
    }

    private fun setDataToCombinedChart(combinedChart: CombinedChart) {
        val combinedData = CombinedData()
        val lineEntries = mutableListOf<Entry>()
        val barEntries = mutableListOf<BarEntry>()
        // Example: moods 2, 4 and 3 give line entries (0,2), (1,4), (2,3) and bars (0,1.8),
        // (1,3.6), (2,2.7), so each bar stops just below the line.
        for (i in chartData.indices) {
            val index = i.toFloat()
            val chartDay = chartData[i]
            lineEntries.add(Entry(index, chartDay.moodClamped))
            barEntries.add(BarEntry(index, chartDay.moodClamped * 0.9f))
        }
        val lineData = generateLineData(lineEntries, combinedChart.context)
        val barData = generateBarData(barEntries, ContextCompat.getColor(combinedChart.context, R.color.chartBarColor))

        // CombinedData keeps one data object per chart type, so the bar and line data are stored
        // side by side.
        combinedData.setData(barData)
        combinedData.setData(lineData)
        combinedChart.data = combinedData
    }

    private fun generateLineData(lineEntries: List<Entry>, context: Context): LineData {
        val lineDataSet = LineDataSet(lineEntries, "")
        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawFilled(true)
        lineDataSet.fillDrawable = ContextCompat.getDrawable(context, R.drawable.chart_fill_bg)
        lineDataSet.color = context.color(R.color.colorOnPrimaryVariant)
        lineDataSet.lineWidth = 0f

        addMoodHeadsToLineDataSet(lineDataSet, context)

        return LineData(lineDataSet)
    }

    // Puts a mood head icon on every point except the first and the last one
    private fun addMoodHeadsToLineDataSet(lineDataSet: LineDataSet, context: Context) {
        lineDataSet.values.forEachIndexed { index, value ->
            if (index != 0 && index != lineDataSet.values.lastIndex) {
                // Rounding picks the head icon for the nearest whole mood, e.g. 2.6 becomes 3; a
                // rounded value of 0 gets no icon.
                val moodValue = value.y.roundToInt()
                if (moodValue != 0) {
                    val drawable = ContextCompat.getDrawable(context, MoodUtils.getMoodHead(moodValue))
                    lineDataSet.values[index].icon = drawable
                }
            }
        }
    }

    private fun generateBarData(entries: List<BarEntry>, color: Int): BarData {
        val barDataSet = BarDataSet(entries, "")
        barDataSet.label = ""
        barDataSet.setDrawValues(false)
        // The gradient runs from the full color to the same color at alpha 70 out of 255.
        barDataSet.setGradientColor(color, ColorUtils.setAlphaComponent(color, 70))
        val dataSets = mutableListOf<IBarDataSet>()
        dataSets.add(barDataSet)
        val barData = BarData(barDataSet)
        // Bar width is measured in x units, and days are 1 unit apart, so each bar takes 2% of the
        // gap between days.
        barData.barWidth = 0.02f
        barData.isHighlightEnabled = false
        return barData
    }

    private fun adjustCombinedChart(combinedChart: CombinedChart) {
        combinedChart.animateY(1000, Easing.EaseOutCubic)  // animate
        // Fixed pixel offsets (left, top, right, bottom) replace the chart's automatic padding,
        // leaving room above for icons and below for labels.
        combinedChart.setViewPortOffsets(0f, 30f, 0f, 50f)
        combinedChart.setVisibleXRangeMaximum(MAX_LABELS_VISIBLE)
        combinedChart.setVisibleXRangeMinimum(MAX_LABELS_VISIBLE)
        combinedChart.moveViewToX(0.5f)  // move a little bit right
        (combinedChart.data as CombinedData).notifyDataChanged()
        combinedChart.notifyDataSetChanged()
        combinedChart.invalidate()
    }

    inner class WeeklyMoodAxisFormatter : IndexAxisValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // toInt truncates toward zero, so 3.0 maps to day 3, and an index outside the list,
            // such as -1 or the list size, gets an empty label.
            val index = value.toInt()
            return if (index !in chartData.indices) {
                ""
            } else {
                chartData[index].name
            }
        }
    }
}
