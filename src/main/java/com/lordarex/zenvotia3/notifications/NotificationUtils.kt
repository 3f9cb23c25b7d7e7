/*
 * Posts reminder notifications on a single channel, and each one opens an activity when tapped.
 * The morning and evening reminders open the step composer, passing the record uuid and the
 * section as extras. The inspiration reminder opens the intent that InspirationReminderActivity
 * builds. All three go through send, which wraps the intent in a PendingIntent and posts it. On
 * Android 8.0 and above, createNotificationChannels must run before the first post, because the
 * system does not show a notification whose channel does not exist.
 */
package com.lordarex.zenvotia3.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.inspiration_reminder.InspirationReminderActivity
import java.util.UUID

/**
 * The reminder channel and the morning, evening and inspiration reminder notifications.
 */
object NotificationUtils {
    /** Channel id and its name's string resource. */
    val DAILY_REMINDER = Pair("daily_reminder", R.string.notification_channel_daily_reminder)

    /**
     * Each id is both the notification id and the PendingIntent request code. So a new reminder of
     * one kind replaces the last one, and the morning and evening intents, which differ only in
     * their extras, keep separate PendingIntents.
     */
    private const val MORNING_ID = 1
    private const val EVENING_ID = 2
    private const val INSPIRATION_ID = 3

    fun createNotificationChannels(context: Context) {
        // NotificationChannel exists only from API 26, and older versions post without a channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(DAILY_REMINDER.first, context.getString(DAILY_REMINDER.second), NotificationManager.IMPORTANCE_DEFAULT)
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }

    /** Opens the composer on today's record (or a new one) at the morning section. */
    fun sendMorningReminderNotification(context: Context, recordUuid: UUID?) =
        sendReminder(context, MORNING_ID, RecordSectionType.MORNING, recordUuid, R.drawable.ic_morning_notification,
            R.string.notification_morning_title, R.string.notification_morning_text)

    fun sendEveningReminderNotification(context: Context, recordUuid: UUID?) =
        sendReminder(context, EVENING_ID, RecordSectionType.EVENING, recordUuid, R.drawable.ic_evening_notification,
            R.string.notification_evening_title, R.string.notification_evening_text)

    /** inspiration is (id, text, title), as InspirationReminderActivity.launchIntent takes it. */
    fun sendInspirationReminderNotification(context: Context, inspiration: Triple<Int, String, String>) {
        val intent = InspirationReminderActivity.launchIntent(context, inspiration)
        send(context, INSPIRATION_ID, intent, R.drawable.img_notification_quote, inspiration.third, inspiration.second)
    }

    private fun sendReminder(context: Context, id: Int, section: RecordSectionType, recordUuid: UUID?, icon: Int, title: Int, text: Int) {
        val intent = Intent().setClassName(context, "com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity")
            .putExtra("record_uuid", recordUuid)
            .putExtra("record_section", section)
        send(context, id, intent, icon, context.getString(title), context.getString(text))
    }

    private fun send(context: Context, id: Int, intent: Intent, icon: Int, title: String, text: String) {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity starts from outside any task.
        // FLAG_UPDATE_CURRENT writes the newest extras into an existing PendingIntent that has the
        // same request code.
        val pendingIntent = PendingIntent.getActivity(context, id, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, DAILY_REMINDER.first)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        context.getSystemService(NotificationManager::class.java).notify(id, notification)
    }
}
