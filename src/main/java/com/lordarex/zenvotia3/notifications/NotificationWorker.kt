/*
 * Hands an intent's action to WorkManager and later acts on it in the background. enqueueWork puts
 * only the action string into the work input, so the intent's extras are not carried over. doWork
 * reads the action back, fills the injected storage and manager fields, passes them to
 * NotificationsHelper.processAlarmAction, and maps its boolean to success or failure.
 */
package com.lordarex.zenvotia3.notifications

import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class NotificationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        /**
         * enqueueWork and doWork must use this same key, or doWork reads a null action.
         */
        private const val PARAM_ACTION = "action"

        fun enqueueWork(ctx: Context, intent: Intent) {
            val builder = OneTimeWorkRequest.Builder(NotificationWorker::class.java)

            val data = Data.Builder()
                .putString(PARAM_ACTION, intent.action)
                .build()

            val request = builder
                .setInputData(data)
                .setInitialDelay(0, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.NONE)
                .build()

            WorkManager.getInstance(ctx).enqueue(request)
        }
    }

    @Inject
    lateinit var recordsStorage: RecordsStorage

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var dailyRemindersManager: DailyRemindersManager

    @Inject
    lateinit var dailyInspirationManager: DailyInspirationManager

    override suspend fun doWork(): Result {
        Timber.d("doWork")
        // Injection has to come before the next line, because reading an unset lateinit field
        // throws.
        App.component.inject(this)
        val success = NotificationsHelper.processAlarmAction(inputData.getString(PARAM_ACTION), userStorage, recordsStorage, dailyRemindersManager, dailyInspirationManager, applicationContext)
        // Failure is final for this request: retry is never returned, so WorkManager does not run
        // it again.
        return if (success) Result.success() else Result.failure()
    }

}
