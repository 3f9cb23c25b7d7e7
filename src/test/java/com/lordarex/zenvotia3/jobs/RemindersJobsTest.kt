/*
 * Fires reminder broadcasts the way the system does, then waits for WorkManager's
 * NotificationWorker runs before checking the shadowed AlarmManager and NotificationManager. When
 * the app has scheduled an alarm for the action, its PendingIntent is sent. Otherwise an explicit
 * broadcast limited to the app's package goes out. Each test sets reminder preferences on
 * userStorage before the boot broadcast, so scheduling reads them.
 */
package com.lordarex.zenvotia3.jobs

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordSection
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionItemContent
import com.lordarex.zenvotia3.model.RecordSectionItemStyle
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.storage.RoomStorageModule
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Reminders as Android starts them: a broadcast to NotificationReceiver, WorkManager running NotificationWorker. */
@RunWith(RobolectricTestRunner::class)
class RemindersJobsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Sends the broadcast the way the system does and waits until WorkManager has run the worker it queued. */
    private fun broadcast(action: String) {
        // Sending the app's own scheduled PendingIntent delivers whatever it saved with the
        // intent. A boot broadcast has no alarm yet and goes out as a plain Intent.
        val alarm = alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.action == action }
        if (alarm != null) alarm.operation!!.send() else app.sendBroadcast(Intent(action).setPackage(app.packageName))
        val work = WorkManager.getInstance(app)
        // Polls up to 200 times, about five seconds. It returns once at least one run with the
        // worker's tag exists and every such run has finished, and otherwise fails with an
        // AssertionError.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            val runs = work.getWorkInfosByTag("com.lordarex.zenvotia3.notifications.NotificationWorker").get()
            if (runs.isNotEmpty() && runs.all { it.state.isFinished }) return
            Thread.sleep(25)
        }
        throw AssertionError("NotificationWorker did not finish")
    }

    @Test
    fun bootSchedulesMorningAndEveningAlarmsAndTheMorningReminderShowsOnlyWhileUnfilled() {
        app.userStorage.morningReminderEnabled = true
        app.userStorage.eveningReminderEnabled = true
        app.userStorage.inspirationRemindersTimes = emptyList()

        broadcast(Intent.ACTION_BOOT_COMPLETED)
        // Boot with both reminders on and no inspiration times leaves exactly two alarms.
        assertEquals(2, alarms.scheduledAlarms.size)

        broadcast("com.lordarex.zenvotia.action_morning_notification")
        // With no record for today, the morning reminder posts one notification, and its alarm
        // stays scheduled, so the count is still two.
        assertEquals(1, notifications.allNotifications.size)
        assertEquals(2, alarms.scheduledAlarms.size)

        // Clearing notifications makes the next count start at zero.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        val db = DatabaseModule().providesAppDatabase(app)
        runBlocking {
            // Today's record, with one morning gratitude entry, is written straight into the
            // database, and the database is closed before the next broadcast.
            RoomStorageModule().providesRecordsStorage(db).insert(Record(UUID.randomUUID(), null, dateTimeNowLocal(), 1, "", "", null, null).apply {
                content = RecordContent(sections = listOf(RecordSection(UUID.randomUUID(), RecordSectionType.MORNING, listOf(RecordSectionItem(
                    UUID.randomUUID(), RecordSectionItemType.GRATITUDE, null, RecordSectionItemStyle.TEXT, RecordSectionItemContent(listOf("Tea")))))))
            })
        }
        db.close()
        broadcast("com.lordarex.zenvotia.action_morning_notification")
        // With the morning section filled in, the same reminder posts nothing.
        assertEquals(0, notifications.allNotifications.size)
        assertEquals(2, alarms.scheduledAlarms.size)
    }

    @Test
    fun anInspirationReminderShowsAnInspirationAndKeepsItsOneAlarm() {
        app.userStorage.inspirationRemindersTimes = listOf("10:30")
        broadcast(Intent.ACTION_BOOT_COMPLETED)
        // Evaluated anew on each call, so it always reflects the current alarms whose action
        // begins with the inspiration prefix.
        val inspiration = { alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action!!.startsWith("com.lordarex.zenvotia.action_inspiration_notification") } }
        assertEquals(1, inspiration().size)

        // Fires that alarm's own action. After the notification shows, exactly one inspiration
        // alarm remains.
        broadcast(shadowOf(inspiration().single().operation).savedIntent.action!!)
        assertEquals(1, notifications.allNotifications.size)
        assertEquals(1, inspiration().size)
    }

    @Test
    fun aChangeOfTheDevicesZoneMovesTheRemindersToTheNewZone() {
        val zone = TimeZone.getDefault()
        val tokyo = TimeZone.getTimeZone("Asia/Tokyo")
        try {
            // The device and the stored account zone both start in UTC, and the morning alarm is
            // scheduled there.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            app.userStorage.timezone = TimeZone.getDefault() // as a sign-in keeps the account's zone
            app.userStorage.morningReminderEnabled = true
            app.userStorage.eveningReminderEnabled = false
            app.userStorage.inspirationRemindersTimes = emptyList()
            broadcast(Intent.ACTION_BOOT_COMPLETED)

            TimeZone.setDefault(tokyo)
            // After the default zone changes to Tokyo, ACTION_TIMEZONE_CHANGED is broadcast.
            app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).setPackage(app.packageName))
            val morning = app.userStorage.morningReminderTime
            // The single alarm's trigger time read in Tokyo time. It is null while there is no
            // alarm or more than one.
            val at = { alarms.scheduledAlarms.singleOrNull()?.let { Calendar.getInstance(tokyo).apply { timeInMillis = it.triggerAtMs } } }
            // Polls up to 200 times until the alarm's Tokyo hour matches the morning reminder's
            // hour.
            repeat(200) { if (at()?.get(Calendar.HOUR_OF_DAY) != morning.hour) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }
            assertEquals(morning.hour to morning.minute, at()?.let { it.get(Calendar.HOUR_OF_DAY) to it.get(Calendar.MINUTE) })
        } finally {
            // Restores the original zone so later tests are unaffected.
            TimeZone.setDefault(zone)
        }
    }
}
