/*
 * Draws per-month morning or evening mood values as a horizontally scrollable line chart inside an
 * Epoxy list item, with a switch choosing the series. bind either hides the content and shows a
 * blank slate for empty data, or sets up the mood faces, the chart styling and the data set.
 * setDataToLineChart builds the entries and installs a gesture listener. When a drag or fling
 * ends, adjustGraph snaps the visible window to a label boundary. lastGraphPosition and
 * chartStillAccelerating carry state between those steps, and getMaxLabelsVisible decides how many
 * months fit on screen.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.insights.data.ChartMonth
import com.lordarex.zenvotia3.utils.MoodUtils
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.getRawDimensionFloat
import com.lordarex.zenvotia3.utils.invisible
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.visible

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import timber.log.Timber

@EpoxyModelClass(layout = R.layout.item_insight_mood_over_time)
abstract class MoodOverTimeInsightModel : EpoxyModelWithHolder<MoodOverTimeInsightHolder>() {
    /**
     * Each entry becomes one x position: its index is the x value and its name is the axis label.
     */
    @EpoxyAttribute
    lateinit var chartData: List<ChartMonth>

    /**
     * Every translate callback sets this and gesture end clears it, so the delayed snap runs only
     * when no movement has happened since the finger lifted.
     */
    private var chartStillAccelerating: Boolean = false
    /**
     * Holds the x of the left edge of the visible window, kept on the model so toggling the switch
     * reuses the scroll; zero means the window has not been placed yet.
     */
    var lastGraphPosition: Float = 0F

    enum class MoodType { MORNING, EVENING }

    override fun bind(holder: MoodOverTimeInsightHolder) {
        // Empty data hides the chart, the switch and its icons; the blank slate is turned on at
        // the end of bind.
        if (chartData.isNullOrEmpty()) {
            holder.switchIcons.invisible()
            holder.moodSwitch.invisible()
            holder.contentLayout.invisible()
        } else {
            holder.contentLayout.visible()
            holder.moodSwitch.visible()
            holder.switchIcons.visible()
            initMoodFaces(holder.sadMoodEmoji, holder.normalMoodEmoji, holder.happyMoodEmoji)
            // Styling is reapplied on every bind, so a recycled chart view gets the same settings.
            initLineChart(holder.moodOverTimeChart)
            // A checked switch shows evening moods and an unchecked one shows morning moods.
            setDataToLineChart(
                holder.moodOverTimeChart,
                if (holder.moodSwitch.isChecked) MoodType.EVENING else MoodType.MORNING
            )
            // Replacing the listener on each bind makes a recycled switch drive only the current
            // model's chart.
            holder.moodSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setDataToLineChart(holder.moodOverTimeChart, MoodType.EVENING)
                } else {
                    setDataToLineChart(holder.moodOverTimeChart, MoodType.MORNING)
                }
            }
        }
        holder.blankSlate.setVisible(chartData.isNullOrEmpty())
    }

    private fun initMoodFaces(sadMoodEmoji: ImageView, normalMoodEmoji: ImageView, happyMoodEmoji: ImageView) {
        // Shows the faces for mood values 5, 3 and 1 next to the chart, each shifted by MoodUtils
        // according to its value.
        happyMoodEmoji.setImageResource(MoodUtils.getMoodFace(5))
        normalMoodEmoji.setImageResource(MoodUtils.getMoodFace(3))
        sadMoodEmoji.setImageResource(MoodUtils.getMoodFace(1))
        MoodUtils.applyMoodFaceTranslation(happyMoodEmoji, 5)
        MoodUtils.applyMoodFaceTranslation(normalMoodEmoji, 3)
        MoodUtils.applyMoodFaceTranslation(sadMoodEmoji, 1)
    }

    private fun initLineChart(lineChart: LineChart) {
        // Both y axes span 0.5 to 5; the right axis matters because the moveViewToAnimated calls
        // pass AxisDependency.RIGHT.
        lineChart.axisLeft.axisMinimum = 0.5f
        lineChart.axisLeft.axisMaximum = 5f

        lineChart.axisRight.axisMinimum = 0.5f
        lineChart.axisRight.axisMaximum = 5f

        lineChart.axisLeft.setDrawGridLines(false)
        lineChart.axisLeft.isEnabled = false
        lineChart.axisRight.isEnabled = false
        lineChart.legend.isEnabled = false
        lineChart.description.isEnabled = false
        lineChart.isHighlightPerTapEnabled = false
        lineChart.isHighlightPerDragEnabled = false
        // Zoom is off on both axes and the minimum scale is 1, so dragging sideways is the only
        // way to move the view.
        lineChart.setScaleYEnabled(false)
        lineChart.setScaleXEnabled(false)
        lineChart.setScaleMinima(1.0f, 1.0f)
        lineChart.setViewPortOffsets(0f, 50f, 0f, 50f)

        with(lineChart.xAxis) {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            typeface = ResourcesCompat.getFont(lineChart.context, R.font.inter_medium_500)
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = MyAxisFormatter()
            setDrawLabels(true)
            // Granularity 1 gives one label per whole x value, which MyAxisFormatter turns into a
            // month name.
            granularity = 1f
            textColor = lineChart.context.color(R.color.textSecondary)
            textSize = lineChart.getRawDimensionFloat(R.dimen.textSizeMedium)
        }

    }

    /**
     * Declared inner so it reads the current chartData; an x outside the list, such as -1 or the
     * list size, gets an empty label.
     */
    inner class MyAxisFormatter : IndexAxisValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.toInt()
            return if (index in chartData.indices) {
                chartData[index].name
            } else {
                ""
            }
        }
    }

    private fun setDataToLineChart(lineChart: LineChart, moodType: MoodType) {
        // A chart with no data yet is being filled for the first time, which triggers the initial
        // scroll at the end.
        val initialSetData = lineChart.data == null
        val data = ArrayList<Entry>()
        val maxLabelsVisible = getMaxLabelsVisible(lineChart.resources)

        // Entry x is the list index, so for 12 months xMax is 11.
        chartData.forEachIndexed { index, item ->
            val dataValue = if (moodType == MoodType.MORNING) {
                item.morningMood
            } else {
                item.eveningMood
            }
            data.add(Entry(index.toFloat(), dataValue.toFloat()))
        }

        val lineDataSet = LineDataSet(data, "")
        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawFilled(true)
        lineDataSet.fillDrawable =
            ContextCompat.getDrawable(lineChart.context, R.drawable.chart_fill_bg)
        lineDataSet.color = lineChart.context.color(R.color.colorOnPrimaryVariant)
        lineDataSet.lineWidth = 0F

        lineChart.data = LineData(lineDataSet)
        // Setting the minimum and maximum visible range to the same count fixes the window at
        // exactly maxLabelsVisible x units.
        lineChart.setVisibleXRangeMaximum(maxLabelsVisible)
        lineChart.setVisibleXRangeMinimum(maxLabelsVisible)
        lineChart.xAxis.labelCount = maxLabelsVisible.roundToInt()

        // With xMax 11 and 6 labels the first position is 11 - 6 - 0.5 = 4.5; later calls keep the
        // stored value.
        if (lastGraphPosition == 0f)
            lastGraphPosition = lineDataSet.xMax - maxLabelsVisible - 0.5f

        lineChart.moveViewToX(lastGraphPosition)

        lineChart.onChartGestureListener = object : OnChartGestureListener {
            // fingerOnScreen tells a drag from a coasting fling; previousPosition holds the last
            // translate delta.
            private var fingerOnScreen = false
            private var previousPosition = 0f

            override fun onChartGestureStart(
                me: MotionEvent,
                lastPerformedGesture: ChartTouchListener.ChartGesture
            ) {
                fingerOnScreen = true
            }

            override fun onChartGestureEnd(
                me: MotionEvent,
                lastPerformedGesture: ChartTouchListener.ChartGesture
            ) {
                fingerOnScreen = false
                chartStillAccelerating = false
                // Restores the deceleration that adjustGraph switches off, so the next fling can
                // coast.
                lineChart.setDragDecelerationFrictionCoef(0.95f)

                // Snap the chart once the fling has stopped moving it
                Handler(Looper.getMainLooper()).postDelayed({
                    // A translate within these 300 ms sets the flag again and leaves the snap to
                    // onChartTranslate.
                    if (!chartStillAccelerating)
                        adjustGraph(lineChart, lineDataSet)
                }, 300)
            }

            override fun onChartLongPressed(me: MotionEvent) {}
            override fun onChartDoubleTapped(me: MotionEvent) {}
            override fun onChartSingleTapped(me: MotionEvent) {}
            override fun onChartFling(
                me1: MotionEvent,
                me2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}

            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
                chartStillAccelerating = true
                if (Timber.treeCount > 0) {
                    Timber.d("translateX:$dX")
                }

                // While coasting, a delta that repeats the previous one or is under 1 means the
                // fling has nearly stopped, so the chart snaps; for example, 3.0 followed by 3.2
                // triggers adjustGraph.
                if ((previousPosition.roundToInt() == dX.toInt() || abs(dX) < 1) && !fingerOnScreen) {
                    previousPosition = 0f
                    adjustGraph(lineChart, lineDataSet)
                } else {
                    previousPosition = dX
                }
            }
        }

        lineChart.animateY(1000, Easing.EaseOutCubic)
        lineChart.invalidate()

        if (initialSetData) {
            // On first fill the start becomes 11 - 6 - 1 + 0.75 = 4.75 for 12 months and 6 labels,
            // the same end position that adjustGraph clamps to.
            lastGraphPosition = lineDataSet.xMax - maxLabelsVisible - 1 + 0.75f
            // Posted so the jump runs after the chart has taken its new data; a duration of 0
            // makes it immediate.
            lineChart.post {
                lineChart.moveViewToAnimated(
                    lastGraphPosition,
                    lineChart.lineData.yMax,
                    YAxis.AxisDependency.RIGHT,
                    0
                )
            }
        }
    }

    // Aligns the visible window to a label boundary, clamped to the data range
    private fun adjustGraph(lineChart: LineChart, lineDataSet: LineDataSet) {
        // Zero friction ends any remaining fling so it cannot move the chart after the snap.
        lineChart.setDragDecelerationFrictionCoef(0f)
        val resources = lineChart.resources
        val maxLabelsVisible = getMaxLabelsVisible(resources)
        // Truncating the left edge and adding 0.75 gives a fixed offset within a label, so 2.3
        // becomes 2.75.
        var newPosition = lineChart.lowestVisibleX.toInt() + 0.75f

        // With xMax 11 and 6 labels the highest start is 4.75; any position below 1 becomes 0.75.
        if (newPosition > lineDataSet.xMax - maxLabelsVisible - 1)
            newPosition = (lineDataSet.xMax - maxLabelsVisible - 1) + 0.75f
        else if (newPosition < 1)
            newPosition = 0.75f

        lastGraphPosition = newPosition

        lineChart.moveViewToAnimated(
            newPosition,
            lineChart.lineData.yMax,
            YAxis.AxisDependency.RIGHT,
            300
        )

    }

    /**
     * Counts how many 60 dp labels fit across a span: in portrait the smaller of width and height,
     * each capped at readable_screen_width, and in landscape the larger. For a 411 x 891 dp screen
     * with a 600 cap, portrait gives 411 / 60 = 6.85, floored to 6, and landscape gives 600 / 60 =
     * 10.
     */
    private fun getMaxLabelsVisible(resources: Resources): Float {
        val displayMetrics = resources.displayMetrics
        val (screenHeight, screenWidth) = Pair(
            displayMetrics.heightPixels / displayMetrics.density,
            displayMetrics.widthPixels / displayMetrics.density
        )

        val (effectiveScreenHeight, effectiveScreenWidth) = Pair(
            screenHeight,
            screenWidth
        )

        var maxWidth = resources.getRawDimensionFloat(R.dimen.readable_screen_width);

        // A negative dimension falls back to the screen width, which leaves the width uncapped.
        if (maxWidth < 0)
            maxWidth = effectiveScreenWidth;

        val visibilitySpan = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            min(
                min(effectiveScreenWidth, maxWidth),
                min(effectiveScreenHeight, maxWidth)
            )
        } else {
            max(
                min(effectiveScreenWidth, maxWidth),
                min(effectiveScreenHeight, maxWidth)
            )
        }

        // Width in dp reserved for one label
        val maxItemWidth = 60F

        // Floors to a whole count but returns a Float, because the visible-range setters take
        // floats.
        return (visibilitySpan / maxItemWidth).let { floor(it).roundToInt().toFloat() }
    }


}
