/*
 * Schedules a one-time background job that refreshes the app's widgets at a fixed local hour, and
 * re-enqueues it after each run so the refresh repeats daily. There are two schedules, told apart
 * by tag: evening at 17:00 and midnight at 0:00. Enqueueing cancels pending work with the same tag
 * first, so each tag keeps at most one pending request. doWork injects its dependencies, triggers
 * the widget update and then, in finally, schedules the next run for the tag it ran under.
 */
package com.lordarex.zenvotia3.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.ui.widget.WidgetManager
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.getLocalMillis
import hirondelle.date4j.DateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UpdateWidgetWorker constructor(
    appContext: Context, params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    @Inject lateinit var app: App
    @Inject lateinit var widgetManager: WidgetManager

    override suspend fun doWork(): Result =
        try {
            // Members are injected here rather than at construction, so app and widgetManager are
            // only usable after this line.
            App.component.inject(this)
            widgetManager.triggerUpdate()
            Result.success()
        }
        catch (ex: Throwable){
            Result.failure()
        }
        finally {
            // Runs after success or failure; any job not tagged evening is treated as the midnight
            // schedule.
            enqueue(app, if (tags.contains(TAG_EVENING)) TAG_EVENING else TAG_MIDNIGHT)
        }

    companion object{
        private const val TAG_MIDNIGHT = "widget_update_midnight"
        private const val TAG_EVENING = "widget_update_evening"

        fun enqueueEvening(ctx: Context) = enqueue(ctx, TAG_EVENING)

        fun enqueueMidnight(ctx: Context) = enqueue(ctx, TAG_MIDNIGHT)

        /**
         * The initial delay is derived from the tag: 17 for evening, 0 otherwise.
         */
        private fun enqueue(ctx: Context, tag: String = "widget_update_evening")  {
            val workRequest = OneTimeWorkRequest.Builder(UpdateWidgetWorker::class.java)
                .addTag(tag)
                .setInputData(Data.Builder().build())
                .setInitialDelay(getDelayMillis(if (tag == TAG_EVENING) 17 else 0), TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.NONE)
                .build()

            WorkManager.getInstance(ctx).run {
                // Cancelling by tag before enqueueing keeps repeated calls from stacking duplicate
                // jobs.
                cancelAllWorkByTag(tag)
                enqueue(workRequest)
            }
        }

        /**
         * Returns milliseconds from now until the next targetHour:00 local time.
         */
        private fun getDelayMillis(targetHour: Int): Long {
            val dtNow = dateTimeNowLocal()
            val currentHour = dtNow.hour

            // At 17:30 with target 17, the next run is tomorrow at 17:00, about 23.5 hours away.
            // During the target hour itself, the run also moves to tomorrow, so a job that runs at
            // 17:00 does not reschedule itself with a near-zero delay. With target 0, this branch
            // is always taken, giving the next midnight.
            val dtMorningPrompt = if (currentHour >= targetHour) {
                dtNow.plusDays(1).run {
                    DateTime(year, month, day, targetHour, 0, 0, 0)
                }
            } else {
                DateTime(dtNow.year, dtNow.month, dtNow.day, targetHour, 0, 0, 0)
            }

            return dtMorningPrompt.getLocalMillis() - dtNow.getLocalMillis()
        }
    }
}
