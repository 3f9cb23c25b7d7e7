package com.lordarex.zenvotia3.utils

import hirondelle.date4j.DateTime
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Contain utility methods and constants for [java.util.Date] and [DateTime].
 */

class TimeUtils {
    /**
     * tzLocal follows the device's current default zone, so a later change of zone is seen.
     */
    companion object {
        /**
         * TimeZone [java.util.TimeZone] of local device.
         */
        val tzLocal: TimeZone get() = TimeZone.getDefault()

        /**
         * Coordinated Universal Time
         * TimeZone [java.util.TimeZone].
         */
        val tzUtc: TimeZone = TimeZone.getTimeZone(TIMEZONE_UTC)

        /**
         * Uses the Calendar convention: 1 = Sunday through 7 = Saturday.
         */
        fun getFirstDayOfWeek(): Int = Calendar.getInstance().firstDayOfWeek
        fun getTodayDayOfWeekIndex(): Int = (dateTimeTodayLocal().weekDay - getFirstDayOfWeek() + 7) % 7

        fun getWeekDaysForLocale(
            locale: Locale,
            firstDayOfWeek: Int = getFirstDayOfWeek(),
            firstNChars: Int = 1,
            upperCase: Boolean = true
        ): List<String> {
            // Steps forward from the epoch to the first Sunday (weekDay 1), so the list is
            // Sunday-first.
            var d = DateTime.forInstant(0, TimeUtils.tzUtc)
            while (d.weekDay != 1)
                d = d.plusDays(1)
            val weekdays = (0..6).map {
                // "WWW" gives the short weekday name, and take() trims it to one letter by
                // default.
                val s = d.plusDays(it).format(PATTERN_WEEKDAY, locale).take(firstNChars)
                if (upperCase) s.uppercase() else s
            }
            return getWeekDaysForLocale(weekdays, firstDayOfWeek)
        }

        fun getWeekDaysForLocale(
            weekdays: List<String>,
            firstDayOfWeek: Int = getFirstDayOfWeek()
        ): List<String> {
            // Rotates a seven-entry Sunday-first list to start at firstDayOfWeek (1..7). For
            // example, 2 gives indices 1..7, and 7 wraps to 0, so the list runs Monday to Sunday.
            return (firstDayOfWeek - 1..firstDayOfWeek + 5).map {
                val index = if (it >= 7) it - 7 else it
                weekdays[index]
            }
        }

        /**
         * API date-time format.
         */
        const val PATTERN_DATE_TIME_API = "YYYY-MM-DD|T|hh:mm:ss.fff|Z|"

        /**
         * Api date format.
         */
        const val PATTERN_DATE_API = "YYYY-MM-DD"

        /**
         * Database date format.
         */
        const val PATTERN_DATE_TIME_DATABASE = "YYYY-MM-DD|T|hh:mm:ss.fff"

        /**
         * For file directory
         */
        const val PATTERN_DATE_FILE = "MM-DD-YYYY"
        /**
         * Dashes and an underscore stand in for colons and dots so the value works in file names.
         */
        const val PATTERN_DATE_TIME_FILE = "MM-DD-YYYY_hh-mm-ss-fff"

        /**
         * Standard full date-time human-readable date Pattern.
         */
        const val PATTERN_DATE_TIME_HUMAN = "D.M.YYYY hh:mm:ss"

        /**
         * Standard full date human-readable date Pattern.
         */
        const val PATTERN_DATE_HUMAN = "D.M.YYYY"
        const val PATTERN_DATE_HUMAN_EXTRA_LONG = "DD.MM.YYYY"

        /**
         * Standard full time human-readable Pattern.
         */
        const val PATTERN_TIME_HUMAN = "hh:mm:ss"

        /**
         * Standard full short time human-readable Pattern.
         */
        const val PATTERN_TIME_HUMAN_SHORT = "hh:mm"

        /**
         * Standard short 12-hour time human-readable Pattern.
         */
        const val PATTERN_TIME_HUMAN_SHORT_12 = "h12:mm a"

        /**
         * For view representing
         */
        const val PATTERN_DATE_HUMAN_SHORT = "D.M."
        const val PATTERN_DAY_MONTH_TEXT_YEAR = "D MMMM YYYY"
        const val PATTERN_DAY_MONTH_SHORT_TEXT_YEAR = "D MMM YYYY"

        /** Week day pattern */
        const val PATTERN_WEEKDAY = "WWW"
        const val PATTERN_WEEKDAY_LONG = "WWWW"

        /** Month pattern */
        const val PATTERN_MONTH_SHORT_TEXT = "MMM"
        const val PATTERN_MONTH_TEXT_YEAR = "MMMM YYYY"
        const val PATTERN_MONTH_YEAR_SHORT_TEXT = "MMM \u2018YY" // short month name and two-digit year
        const val PATTERN_MONTH_DAY_YEAR = "MMMM D, YYYY"
        const val PATTERN_MONTH_DAY_YEAR_SHORT = "MMM D, YYYY"

        /**
         * Pattern that represents short day of week and day of month.
         */
        const val PATTERN_DAY_WEEKDAY = "WWW D"

        /**
         * Time zone id of Coordinated Universal Time.
         */
        const val TIMEZONE_UTC = "UTC"
    }
}
