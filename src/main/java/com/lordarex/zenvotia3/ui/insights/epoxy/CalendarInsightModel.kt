/*
 * Builds an Epoxy model that shows a month calendar of journal days. Each day gets a progress arc
 * for its morning and evening entries, and a band that joins consecutive days that have entries.
 * bind configures the day binder, the month header and the prev/next buttons, then sets the
 * calendar up asynchronously from the start month to the current month. Scrolling a month either
 * starts observing calendarData or, once it has active observers, reports the new month through
 * onMonthScrolled. Each delivered pair narrows the month range. unbind removes the observer stored
 * in calendarObserver.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.insights.data.JournalCalendarDay
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.dp
import com.lordarex.zenvotia3.utils.equalsDate
import com.lordarex.zenvotia3.utils.toYearMonth
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import hirondelle.date4j.DateTime
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale

@EpoxyModelClass(layout = R.layout.epoxy_calendar_insights)
abstract class CalendarInsightModel :
    EpoxyModelWithHolder<CalendarInsightHolder>() {

    /**
     * The week start comes from the default locale, not from the locale attribute. plus(6) wraps
     * around the week, so a MONDAY start gives SUNDAY as the last day. These two decide which
     * streak drawables are used at row edges.
     */
    private val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    private val lastDayOfWeek = firstDayOfWeek.plus(6)

    /**
     * Only its year and month are read; it is the earliest month the calendar allows.
     */
    @EpoxyAttribute
    lateinit var startDate: DateTime

    /**
     * Scrolled to after setup, and again whenever a delivered pair belongs to this month.
     */
    @EpoxyAttribute
    lateinit var selectedMonth: DateTime

    /**
     * The day binder reads value directly on every bind, so days bound before the first delivery
     * show no arcs or streaks.
     */
    @EpoxyAttribute
    lateinit var calendarData: LiveData<Pair<DateTime, List<JournalCalendarDay>>>

    /**
     * Receives the first day of the month scrolled to, and only while calendarData already has
     * active observers.
     */
    @EpoxyAttribute
    lateinit var onMonthScrolled: (DateTime) -> Unit

    /**
     * Used for the month title and the weekday legend.
     */
    @EpoxyAttribute
    lateinit var locale: Locale

    /**
     * Kept so that unbind can detach it; stays null until the first month scroll registers it.
     */
    private var calendarObserver: Observer<Pair<DateTime, List<JournalCalendarDay>>>? = null

    private val dayBinder = object : DayBinder<DayViewContainer> {
        override fun create(view: View): DayViewContainer {
            return DayViewContainer(view)
        }

        override fun bind(container: DayViewContainer, day: CalendarDay) {
            val today = LocalDate.now()
            // Day views are recycled, so the arc drawable is created once per view and reused on
            // later binds.
            if (container.binding.text.background == null) {
                container.binding.text.background = CircularProgressDrawable(container.binding.text.context).apply {
                    setColorSchemeColors(container.binding.text.context.color(R.color.colorAccent))
                    strokeWidth = container.binding.text.dp(4).toFloat()
                    strokeCap = Paint.Cap.ROUND
                    setBackgroundColor(Color.TRANSPARENT)
                }
            }
            container.binding.text.text = day.date.dayOfMonth.toString()

            // The background is cleared for other days so a recycled view does not keep the today
            // marker.
            if (day.date == today) {
                container.binding.root.setBackgroundResource(R.drawable.insight_calendar_bg_today)
            } else {
                container.binding.root.background = null
            }

            // Days that belong to the neighbouring months are shown at half opacity.
            container.binding.text.alpha = if (day.owner == DayOwner.THIS_MONTH) 1f else 0.5f
            container.binding.circle.alpha = if (day.owner == DayOwner.THIS_MONTH) 1f else 0.5f

            // This is a linear search of the delivered list for every bound day, matched with
            // equalsDate.
            val data = calendarData.value?.second?.find { it.dateTime.equalsDate(day.date) }

            val drawable = container.binding.text.background as CircularProgressDrawable
            // An out-of-month day with no entry gets the window background colour and no arc. An
            // out-of-month day with an entry is drawn like a day of this month.
            if (day.owner == DayOwner.THIS_MONTH || data != null) {
                container.binding.circle.backgroundTintList = ColorStateList.valueOf(
                    if (data == null)
                        container.binding.root.context.color(R.color.timelineDividerColor)
                    else
                        container.binding.root.context.color(R.color.recordEditModeCardBackgroundColor)
                )

                // Trim values: both entries give a full ring, 0 to 1. A single entry gives a half
                // ring, 0.25 to 0.75. For evening only, that half ring is turned by 0.5 so it lies
                // opposite the morning half.
                if (data == null) {
                    drawable.setStartEndTrim(0f, 0f)
                } else if (data.isEveningFilled && data.isMorningFilled) {
                    drawable.setStartEndTrim(0f, 1f)
                    drawable.progressRotation = 0f
                } else if (data.isMorningFilled) {
                    drawable.setStartEndTrim(0.25f, 0.75f)
                    drawable.progressRotation = 0f
                } else if (data.isEveningFilled) {
                    drawable.setStartEndTrim(0.25f, 0.75f)
                    drawable.progressRotation = 0.5f
                } else {
                    // An entry with neither part filled shows no arc, but it still gets the
                    // filled-day circle tint.
                    drawable.setStartEndTrim(0f, 0f)
                    drawable.progressRotation = 0f
                }
            } else {
                drawable.setStartEndTrim(0f, 0f)
                container.binding.circle.backgroundTintList = ColorStateList.valueOf(container.binding.root.context.color(
                    R.color.windowBackground))
            }

            // Runs after the circle so that every bind also resets or sets the streak band.
            bindDailyStreak(container, day)

        }

        // Finds the neighbours with == on dateTime plus or minus one day, not with equalsDate.
        // Picks the band piece from which neighbours exist.
        private fun bindDailyStreak(
            container: DayViewContainer,
            day: CalendarDay
        ) {
            val value = calendarData.value
            val data = value?.second?.find { it.dateTime.equalsDate(day.date) }
            if (data == null) {
                container.binding.streakBg.background = null
                return
            }
            val previousDate = data.dateTime.minusDays(1)
            val nextDate = data.dateTime.plusDays(1)
            // The !! holds because a non-null data means value was non-null.
            val isPreviousDataAvailable = value!!.second.find { it.dateTime == previousDate } != null
            val isNextDataAvailable = value.second.find { it.dateTime == nextDate } != null

            // A day in the middle of a streak gets the continuous start or end piece when it falls
            // on the first or last column. With a Monday week start, a Wednesday inside a streak
            // gets the middle piece.
            if (isPreviousDataAvailable && isNextDataAvailable) {
                container.binding.streakBg.setBackgroundResource(
                    if (day.date.dayOfWeek.value == firstDayOfWeek.value) {
                        R.drawable.insight_calendar_bg_streak_continuous_start
                    } else if (day.date.dayOfWeek.value == lastDayOfWeek.value) {
                        R.drawable.insight_calendar_bg_streak_continuous_end
                    } else {
                        R.drawable.insight_calendar_bg_streak_middle
                    }
                )
            } else if (isPreviousDataAvailable && !isNextDataAvailable) {
                container.binding.streakBg.setBackgroundResource(
                    if (day.date.dayOfWeek.value == firstDayOfWeek.value) {
                        R.drawable.insight_calendar_bg_streak_end_first
                    } else {
                        R.drawable.insight_calendar_bg_streak_end
                    }
                )
            } else if (!isPreviousDataAvailable && isNextDataAvailable) {
                // Opens a streak; on the last column it uses the variant for a row end.
                container.binding.streakBg.setBackgroundResource(
                    if (day.date.dayOfWeek.value == lastDayOfWeek.value) {
                        R.drawable.insight_calendar_bg_streak_start_last
                    } else {
                        R.drawable.insight_calendar_bg_streak_start
                    }
                )
            } else {
                // An isolated day with entries gets no band.
                container.binding.streakBg.background = null
            }
        }
    }


    override fun bind(holder: CalendarInsightHolder) {
        // Out-dates fill the grid after the month; these are the days dimmed by the day binder.
        holder.binding.calendarView.outDateStyle = OutDateStyle.END_OF_GRID
        holder.binding.calendarView.dayBinder = dayBinder
        // Both buttons step one month from holder.currentMonth. They stay clickable even while
        // dimmed.
        holder.binding.buttonPrev.setOnClickListener {
            holder.binding.calendarView.smoothScrollToMonth(holder.currentMonth.minusMonths(1))
        }
        holder.binding.buttonNext.setOnClickListener {
            holder.binding.calendarView.smoothScrollToMonth(holder.currentMonth.plusMonths(1))
        }
        holder.binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // Eg. November 2018
                container.binding.monthTitle.text = month.yearMonth.format(DateTimeFormatter.ofPattern("MMMM YYYY".replace("Y", "y"), locale))
                // Eg. MON, TUE, ...
                var dayOfWeek = firstDayOfWeek
                // The legend children are labelled in order from firstDayOfWeek, adding one day
                // per child. Every child must be a TextView or the cast throws.
                container.binding.legendLayout.children.forEach {
                    it as TextView
                    it.text = DateTimeFormatter.ofPattern("E").withLocale(locale).format(dayOfWeek)
                    dayOfWeek += 1
                }
            }
        }
        // The range runs from startDate's month through the current month.
        val startMonth = YearMonth.of(startDate.year, startDate.month)
        val endMonth = YearMonth.now()
        val selectedYearMonth = YearMonth.of(selectedMonth.year, selectedMonth.month)
        // The scroll listener is attached only in the setup callback, after the first scroll to
        // the selected month.
        holder.binding.calendarView.setupAsync(startMonth, endMonth, firstDayOfWeek) {
            holder.binding.calendarView.scrollToMonth(selectedYearMonth)

            holder.binding.calendarView.setMonthScrollListener {
                updatePrevNextButtonState(holder, it.yearMonth, startMonth, endMonth)
                if (calendarData.hasActiveObservers()) {
                    onMonthScrolled(DateTime.forDateOnly(it.year, it.month, 1))
                } else {
                    // The view's context must be a LifecycleOwner, or this cast throws.
                    calendarData.observe(holder.binding.root.context as LifecycleOwner, Observer<Pair<DateTime, List<JournalCalendarDay>>> {data ->
                            val minMonth = data.first.toYearMonth().minusMonths(3)
                            val leastMonth = data.first.toYearMonth().plusMonths(3)
                            // Keeps three months on either side of the delivered month. For
                            // January 2021 that is October 2020 to April 2021, clamped to
                            // startMonth and to the current month.
                            holder.binding.calendarView.updateMonthRangeAsync(
                                if (minMonth.isBefore(startMonth)) startMonth else minMonth,
                                if (leastMonth.isAfter(endMonth)) endMonth else leastMonth
                            )
                            // Scrolls back to the selected month after the range update when the
                            // delivered pair is for that month.
                            if (selectedYearMonth == data.first.toYearMonth()) {
                                holder.binding.calendarView.scrollToMonth(selectedYearMonth)
                            }
                        }.also { calendarObserver = it })
                }
            }
        }
    }

    override fun unbind(holder: CalendarInsightHolder) {
        super.unbind(holder)
        // Only the last registered observer is tracked and removed.
        calendarObserver?.let { calendarData.removeObserver(it) }
        calendarObserver = null
    }

    /**
     * At endMonth, which is the current month, Next dims to 0.5. At startMonth, Prev dims to 0.5.
     * Animations start only when the alpha differs from the target, so repeated scroll callbacks
     * do not restart them.
     */
    private fun updatePrevNextButtonState(holder: CalendarInsightHolder, month: YearMonth, startMonth: YearMonth, endMonth: YearMonth) {
        if (month.isBefore(endMonth)) {
            if (holder.binding.buttonNext.alpha != 1f)
                holder.binding.buttonNext.animate().alpha(1f).setDuration(200).start()
        } else {
            if (holder.binding.buttonNext.alpha != 0.5f)
                holder.binding.buttonNext.animate().alpha(0.5f).setDuration(200).start()
        }
        if (month.isAfter(startMonth)) {
            if (holder.binding.buttonPrev.alpha != 1f)
                holder.binding.buttonPrev.animate().alpha(1f).setDuration(200).start()
        } else {
            if (holder.binding.buttonPrev.alpha != 0.5f)
                holder.binding.buttonPrev.animate().alpha(0.5f).setDuration(200).start()
        }
    }

}
