/*
 * Turns a list of "HH:mm"-style time strings into Epoxy rows. Each row is numbered "#1", "#2"…
 * from its list position, and its summary is the time formatted for the device's 12- or 24-hour
 * setting. The context and locale are injected at construction, before any setData call triggers
 * buildModels.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders.list

import android.content.Context
import android.text.format.DateFormat
import com.airbnb.epoxy.Typed3EpoxyController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import hirondelle.date4j.DateTime
import java.util.Locale
import javax.inject.Inject

class InspirationRemindersController : Typed3EpoxyController<List<String>, (String) -> Unit, Boolean>() {
    @LanguageContext
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var locale: Locale

    /**
     * Injection must finish here because buildModels reads context and locale.
     */
    init {
        App.component.inject(this)
    }

    override fun buildModels(reminders: List<String>, onRemoveClick: (String) -> Unit, isEditMode: Boolean) {
        reminders.forEachIndexed { index, time ->
            inspirationReminder {
                // The time string doubles as the model id, so ids follow values rather than
                // positions.
                id(time)
                time(time)
                title("${this@InspirationRemindersController.context.getString(R.string.settings_title_reminder)} #${index + 1}")
                summary(this@InspirationRemindersController.getSummaryText(time))
                isEditModeEnabled(isEditMode)
                onRemoveClick(onRemoveClick)
            }
        }
    }

    private fun getSummaryText(time: String): String {
        val hm = try {
            // Non-numeric parts are dropped and the first two kept: "ab:07:30" gives (7, 30). "7"
            // yields one element, so it[1] throws and is caught as null.
            time.split(":").mapNotNull(String::toIntOrNull).take(2).let { it[0] to it[1] }
        } catch (e: Throwable) {
            null
        }

        // A time that cannot be parsed gets an empty summary rather than an error.
        return if (hm != null) {
            val dateTime = DateTime.forTimeOnly(hm.first, hm.second, 0, 0)
            // date4j patterns: in 24-hour mode (19, 5) becomes "19:05"; otherwise the 12-hour
            // pattern adds AM/PM.
            val timeFormat = if (DateFormat.is24HourFormat(context)) "h:mm" else "h12:mm a"
            dateTime.format(timeFormat, locale)
        } else {
            ""
        }
    }
}
