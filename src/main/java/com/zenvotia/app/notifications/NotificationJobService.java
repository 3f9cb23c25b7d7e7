/*
 * Handles queued intents for the reminder feature in the background, with a fresh injection on
 * each run. When reminders are turned off in settings or stopped for today, both morning and
 * evening reminder preferences are switched off and nothing else happens. Otherwise the intent
 * action is dispatched. A boot rebuilds the schedule. A time zone change reschedules only when the
 * device offset now differs from the reminder zone's offset. A morning or evening action shows its
 * notification unless today's matching part of the entry is done, and then schedules the next
 * reminder of that type.
 */
package com.zenvotia.app.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.data.entries.EntryRepository;
import com.zenvotia.app.data.reminders.ReminderPreferences;
import com.zenvotia.app.data.settings.SettingsRepository;
import com.zenvotia.app.model.Entry;
import com.zenvotia.app.utils.DateHelper;
import com.zenvotia.app.utils.DeviceUtils;
import com.zenvotia.app.ui.editor.EditorActivity;
import com.lordarex.zenvotia.R;

import java.util.TimeZone;

import javax.inject.Inject;

public class NotificationJobService extends JobIntentService {
    @Inject
    ReminderPreferences reminderPreferences;

    @Inject
    EntryRepository entryRepository;

    @Inject
    SettingsRepository settingsRepository;

    @Inject
    NotificationHelper notificationHelper;

    /**
     * Set at the start of onHandleWork; the helper methods read it, so they must not run before
     * that.
     */
    private Context context;

    public static void enqueueWork(Context context, Intent intent) {
        // JobIntentService needs the same job id every time work is queued for this class, hence
        // the fixed 4096.
        enqueueWork(context, NotificationJobService.class, 4096, intent);
    }

    private Notification buildNotification(String title, String text, PendingIntent pendingIntent) {
        // Must match the channel id created in ZenvoTiaApp.createNotificationChannel2.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder_channel");
        builder.p(getNotificationIcon());
        builder.j(title);
        builder.i(text);
        builder.h(pendingIntent);
        builder.k(-1);
        builder.g(androidx.core.content.ContextCompat.d(context, R.color.notifications_color));
        builder.e(true);
        builder.o(false);
        return builder.b();
    }

    private int getNotificationIcon() {
        return DeviceUtils.supportsModernNotificationIcon() ? R.drawable.ic_notification : R.drawable.ic_notification_legacy;
    }

    /**
     * Returns true only when an entry exists for the computed day and its part for this type is
     * complete: type 11 checks morning, type 12 evening, and any other type returns false. A
     * missing or null entry also returns false, so the notification is shown.
     */
    private boolean shouldSkipNotification(int notificationType) {
        g.a.a todayStartDateTime = g.a.a.S(TimeZone.getTimeZone(reminderPreferences.getTimeZoneId())).F();
        long currentEntryTimestamp = todayStartDateTime.w(DateHelper.getTimeZone());
        g.a.a startDateTime = g.a.a.p(currentEntryTimestamp, DateHelper.getTimeZone()).F();
        // Runs when the two computed day starts differ, so the timestamp is shifted by one day to
        // match today's date in the reminder zone.
        if (!todayStartDateTime.O(startDateTime)) {
            //  Before or after?
            if (todayStartDateTime.I(startDateTime)) {
                //  After, skip forward to the next day
                currentEntryTimestamp = startDateTime.V(1).w(DateHelper.getTimeZone());
            } else {
                //  Before, skip back to the previous day
                currentEntryTimestamp = startDateTime.R(1).w(DateHelper.getTimeZone());
            }
        }

        //  Does the entry exist
        if (!entryRepository.hasEntry(currentEntryTimestamp))
            return false;

        //  Retrieve it
        Entry entry = entryRepository.getEntry(currentEntryTimestamp);
        if (entry == null)
            return false;
        if (notificationType == 11)
            return entry.isMorningCompleted();
        else if (notificationType == 12)
            return entry.isEveningCompleted();

        return false;
    }

    private boolean isReminderDisabled() {
        return settingsRepository.areRemindersDisabled() || isDisabledForToday();
    }

    /**
     * Any Throwable from reading or using the stored stop date makes this return false, which
     * leaves reminders enabled.
     */
    private boolean isDisabledForToday() {
        try {
            g.a.a stopReminderDate = new g.a.a(settingsRepository.getStopRemindersDate());
            return stopReminderDate.L(DateHelper.getTimeZone());
        }
        catch (Throwable error) {
            return false;
        }
    }

    private void processBootIntent() {
        k.a.a.a("processBootCompletedIntent");
        notificationHelper.scheduleNotifications();
    }

    private void processShowNotificationIntent(int notificationType) {
        k.a.a.a("processShowNotificationIntent");

        if (!shouldSkipNotification(notificationType))
            showNotification2(notificationType);

        // Runs whether or not the notification was skipped, so the schedule continues for this
        // type.
        notificationHelper.scheduleNotification(notificationType);
    }

    private void processTimezoneChange() {
        k.a.a.a("processTimezoneChangeIntent");

        TimeZone reminderZone = TimeZone.getTimeZone(reminderPreferences.getTimeZoneId());
        TimeZone deviceZone = DateHelper.getDeviceTimeZone();
        long timestamp = System.currentTimeMillis();
        // Offsets are compared at the current instant, not zone ids. Example: the reminder zone is
        // at +1h and the device is now at +2h, so the schedule is cancelled and rebuilt. Two
        // different zones with the same current offset trigger nothing.
        if (deviceZone.getOffset(timestamp) != reminderZone.getOffset(timestamp)) {
            notificationHelper.cancelNotifications();
            notificationHelper.scheduleNotifications();
        }
    }

    private void showNotification2(int notificationType) {
        k.a.a.a("showNotification()");
        String notificationTitle = null;
        String notificationBody = null;
        PendingIntent pendingIntent = null;

        // Only types 11 and 12 are passed in from onHandleWork. Request code 2 goes with morning
        // and 3 with evening.
        if (notificationType == 11) {
            notificationTitle = context.getString(R.string.notification_morning_title);
            notificationBody = context.getString(R.string.notification_morning_text);
            pendingIntent = EditorActivity.createPendingIntent(context, 2);
        } else if (notificationType == 12) {
            notificationTitle = context.getString(R.string.notification_evening_title);
            notificationBody = context.getString(R.string.notification_evening_text);
            pendingIntent = EditorActivity.createPendingIntent(context, 3);
        }

        Notification notification = buildNotification(notificationTitle, notificationBody, pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // The type is also the notification id, so a newer morning or evening notification
            // replaces an older one of the same type.
            manager.notify(notificationType, notification);
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        k.a.a.a("onHandleWork");
        context = getApplicationContext();
        ZenvoTiaApp.getAppComponent(context).inject(this);

        // Checked before the action is read, so while reminders are disabled even boot and time
        // zone intents do no rescheduling.
        if (isReminderDisabled()) {
            reminderPreferences.setMorningReminderEnabled(false);
            reminderPreferences.setEveningReminderEnabled(false);
            stopSelf();
            return;
        }
        String action = intent.getAction();
        // Actions are matched ignoring case. An unmatched action does nothing before stopSelf.
        if (action.equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED) || action.equalsIgnoreCase("android.intent.action.QUICKBOOT_POWERON")) {
            processBootIntent();
        } else if (action.equalsIgnoreCase(Intent.ACTION_TIMEZONE_CHANGED)) {
            processTimezoneChange();
        } else if (action.equalsIgnoreCase("com.lordarex.fiveminutejournalaction_morning_notification")) {
            processShowNotificationIntent(11);
        } else if (action.equalsIgnoreCase("com.lordarex.fiveminutejournalaction_evening_notification")) {
            processShowNotificationIntent(12);
        }

        stopSelf();
    }
}
