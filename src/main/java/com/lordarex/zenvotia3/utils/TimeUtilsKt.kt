@file:JvmName("TimeUtilsKt")

package com.lordarex.zenvotia3.utils

import android.content.Context
import android.os.Build
import android.text.format.DateFormat
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.RecordSectionType
import hirondelle.date4j.DateTime
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

fun DateTime.toYearMonth(): YearMonth = YearMonth.of(year, month)

fun DateTime.toLocalDate(): LocalDate = LocalDate.of(year, month, day)

/**
 * Reads the wall-clock fields as UTC, while localMillis reads the same fields in the device zone.
 * The two differ by that zone's offset.
 */
val DateTime.utcMillis: Long get() = getMilliseconds(TimeUtils.tzUtc)

val DateTime.localMillis: Long get() = getMilliseconds(TimeUtils.tzLocal)

fun DateTime.equalsDate(localDate: LocalDate): Boolean =
    (localDate.dayOfMonth == day) && (localDate.monthValue == month) && (localDate.year == year)

/**
 * Create new `DateTime` by copying all field except hour value and then add requested hours.
 *
 * @param hours Number of hours to add.
 * @return DateTime with added hours.
 */
fun DateTime.addHours(hours: Int): DateTime {
    // Hours carry into the date, so 23:00 plus 2 hours gives 01:00 of the next day.
    return plus(0, 0, 0, hours, 0, 0, 0,
        DateTime.DayOverflow.Spillover
    )
}

fun DateTime.minusHours(hours: Int): DateTime {
    return minus(0, 0, 0, hours, 0, 0, 0,
        DateTime.DayOverflow.Spillover
    )
}

/**
 * Create new `DateTime` by adding the requested amounts of time.
 *
 * @param nanoSeconds Number of nanosecond to add.
 * @return DateTime with added time.
 */
fun DateTime.plus(
    years: Int = 0,
    months: Int = 0,
    days: Int = 0,
    hours: Int = 0,
    minutes: Int = 0,
    seconds: Int = 0,
    nanoSeconds: Int = 0,
    overflow: DateTime.DayOverflow = DateTime.DayOverflow.Spillover
): DateTime {
    return this.plus(years, months, days, hours, minutes, seconds, nanoSeconds, overflow)
}

fun DateTime.minus(
    years: Int = 0,
    months: Int = 0,
    days: Int = 0,
    hours: Int = 0,
    minutes: Int = 0,
    seconds: Int = 0,
    nanoSeconds: Int = 0,
    overflow: DateTime.DayOverflow = DateTime.DayOverflow.Spillover
): DateTime {
    return this.minus(years, months, days, hours, minutes, seconds, nanoSeconds, overflow)
}

/**
 * Create new `DateTime` with time equal to 1970-01-01 00:00:00.
 *
 * @return Empty `DateTime`.
 */
fun DateTime.empty(): DateTime {
    // Ignores the receiver and always returns epoch midnight.
    return DateTime("1970-01-01 00:00:00")
}

/**
 * Create new [DateTime] from Epoch millisecond, represented in Local time zone.
 *
 * @return [DateTime] representation of current instant.
 */
fun Long.toLocalDateTime(): DateTime {
    return DateTime.forInstant(this, TimeUtils.tzLocal)
}

/**
 * Create new [DateTime] from Epoch millisecond, represented in UTC time zone.
 *
 * @return [DateTime] representation of current instant.
 */
fun Long.toUtcDateTime(): DateTime {
    return DateTime.forInstant(this, TimeUtils.tzUtc)
}

fun Long.toUtcDate(): DateTime {
    // Midnight of the UTC calendar day, which can differ from the local day near midnight.
    return toUtcDateTime().startOfDay
}

fun Long.toLocalDate(): DateTime {
    return toLocalDateTime().startOfDay
}

fun dateTimeNowLocal(): DateTime {
    return DateTime.now(TimeUtils.tzLocal)
}

fun dateTimeNowUtc(): DateTime {
    return DateTime.now(TimeUtils.tzUtc)
}

fun dateTimeTodayLocal(): DateTime {
    return DateTime.today(TimeUtils.tzLocal).startOfDay
}

fun dateTimeTodayUtc(): DateTime {
    return DateTime.today(TimeUtils.tzUtc).startOfDay
}

/**
 * Format [DateTime] to a locale representation with a default pattern
 *
 * @return Full human readable representation on time - for example: "24 July, 2018"
 */
@Suppress("MemberVisibilityCanBePrivate")
fun DateTime.formatDefaultFullDate(locale: Locale): CharSequence {
    val c = Calendar.getInstance(TimeUtils.tzLocal, locale)
    // Calendar months are 0-based and date4j months are 1-based, hence month - 1.
    c.set(
        this.year,
        this.month - 1,
        this.day,
        this.hour,
        this.minute,
        this.second
    )

    Locale.setDefault(locale)
    // The skeleton is reordered and punctuated for the locale rather than used as written.
    val format = DateFormat.getBestDateTimePattern(locale, "dd MMMM, yyyy")

    return DateFormat.format(format, c)
}

fun String.parseDateTime(): DateTime {
    // Every 'T' and 'Z' becomes a space so API-style text takes the space-separated form DateTime
    // reads.
    val s = this.replace('Z', ' ').replace('T', ' ')
    return DateTime(s)
}

fun DateTime.getMonthNominative(locale: Locale = Locale.getDefault()): String {
    // java.time needs API 26. FULL_STANDALONE gives the standalone (nominative) month name in
    // languages that inflect months. Older versions fall back to date4j's "MMMM".
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Month.of(month).getDisplayName(TextStyle.FULL_STANDALONE, locale)
    } else {
        format("MMMM", locale)
    }
}

fun DateTime.isSameWeekAs(dateTime: DateTime, locale: Locale = Locale.getDefault()): Boolean {
    val thisWeekStart = Calendar.getInstance(locale).apply {
        timeInMillis = this@isSameWeekAs.localMillis
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    }
    val otherWeekStart = Calendar.getInstance(locale).apply {
        timeInMillis = dateTime.localMillis
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    }
    return thisWeekStart.isSameDayAs(otherWeekStart)
}

private fun Calendar.isSameDayAs(other: Calendar): Boolean =
    this[Calendar.YEAR] == other[Calendar.YEAR] && this[Calendar.DAY_OF_YEAR] == other[Calendar.DAY_OF_YEAR]

fun DateTime.isLastWeek(dateTime: DateTime, locale: Locale = Locale.getDefault()): Boolean {
    val thisWeekStart = Calendar.getInstance(locale).apply {
        timeInMillis = this@isLastWeek.localMillis
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    }
    val otherWeekStart = Calendar.getInstance(locale).apply {
        timeInMillis = dateTime.localMillis
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    }
    val weekAfterThis = (thisWeekStart.clone() as Calendar).apply { add(Calendar.DATE, 7) }
    val weekAfterOther = (otherWeekStart.clone() as Calendar).apply { add(Calendar.DATE, 7) }
    return weekAfterThis.isSameDayAs(otherWeekStart) || weekAfterOther.isSameDayAs(thisWeekStart)
}

/**
 * isMorning, isAfternoon and isEvening split hours 0..23 with no overlap: 4-11, 12-17 and 18-3.
 * getRecordSection instead counts hour 17 as evening.
 */
fun DateTime.isMorning(): Boolean {
    return hour in 4..11
}

fun DateTime.isAfternoon(): Boolean {
    return hour in 12..17
}

fun DateTime.isEvening(): Boolean {
    return (hour in 18..23) || (hour in 0..3)
}

/**
 * "Good morning/afternoon/evening" for the current local hour, with the first name when there is one.
 */
fun Context.getGreetingText(firstName: String?): String {
    val now = dateTimeNowLocal()
    return if (!firstName.isNullOrBlank()) when {
        now.isMorning() -> getString(R.string.settings_welcome_morning_name, firstName)
        now.isAfternoon() -> getString(R.string.settings_welcome_afternoon_name, firstName)
        else -> getString(R.string.settings_welcome_evening_name, firstName)
    } else when {
        now.isMorning() -> getString(R.string.settings_welcome_morning_no_name)
        now.isAfternoon() -> getString(R.string.settings_welcome_afternoon_no_name)
        else -> getString(R.string.settings_welcome_evening_no_name)
    }
}

/**
 * Evening section from 17:00 until 04:00, morning section otherwise.
 */
fun DateTime.getRecordSection(): RecordSectionType =
    when {
        (hour in 17..23) || (hour in 0..3) -> RecordSectionType.EVENING
        else -> RecordSectionType.MORNING
    }
