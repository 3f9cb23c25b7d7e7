/*
 * Reads the launch Intent on an IO coroutine, works out which record, date and section the step
 * composer should open, and hands the packed arguments to the view on the main thread. When no
 * record UUID is passed, it looks the record up by date. If that day is today, it also cancels the
 * reminder notification for the chosen section.
 */
package com.lordarex.zenvotia3.ui.step_composer

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.misc.nullableLong
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.ui.BaseActivityPresenter
import com.lordarex.zenvotia3.ui.step_composer.fragments.root.StepComposerRootFragmentArgs
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import com.lordarex.zenvotia3.utils.getUtcMillis
import hirondelle.date4j.DateTime
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StepComposerPresenter @Inject constructor(@BaseContext private val appContext: Context,
                                                private val recordsStorage: RecordsStorage
) : BaseActivityPresenter<StepComposerView>()
{
    /**
     * Returns the launched Job so the caller can cancel or wait for it; if the view is gone when
     * the work ends, nothing is delivered.
     */
    fun loadData(intent: Intent) : Job
    {
        val job = CoroutineScope(Dispatchers.IO).launch {
            var recordUuid = intent.getSerializableExtra("record_uuid") as UUID?
            val date = if(intent.hasExtra("record_date_millis")) {
                // The 0 default is never used here, because hasExtra was checked first.
                intent.getLongExtra("record_date_millis", 0)
            } else {
                // When no date is passed, today's local date is used, expressed as UTC millis.
                val today = dateTimeTodayLocal().getUtcMillis()
                today
            }
            // A missing section falls back to MORNING, which also picks the notification that gets
            // cancelled.
            val recordSectionType = intent.getSerializableExtra("record_section") as RecordSectionType? ?:
            RecordSectionType.MORNING

            if(recordUuid == null)
            {
                val instantDate = DateTime.forInstant(date, TimeUtils.tzUtc)
                // A record found for that date supplies the UUID put into the args; otherwise
                // recordUuid stays null.
                val recordSlim = recordsStorage.getRecord(instantDate)?.also {
                    recordUuid = it.uuid
                }
                // Counts as today if the stored record says so, or if the date falls on the local
                // current day.
                val isToday = recordSlim?.isToday == true || (instantDate.isSameDayAs(dateTimeTodayLocal()))
                if(isToday)
                {
                    withContext(Dispatchers.Main) {
                        val notificationManager = appContext.getSystemService(
                            Context.NOTIFICATION_SERVICE
                        ) as NotificationManager?
                        // notification ids are the section ordinal plus one
                        val notificationId = recordSectionType.ordinal + 1
                        notificationManager?.cancel(notificationId)
                    }
                }
            }
            // The "action" extra is required, because this cast to a non-null type fails when it
            // is absent.
            val action = intent.getSerializableExtra("action") as StepComposerActivityAction
            val recordDate = date.nullableLong
            val isEditMode = intent.getBooleanExtra("is_edit_mode", false)
            val scrollToPosition = intent.getIntExtra("scroll_to_position", 0)
            val isCompleteCta = intent.getBooleanExtra("is_complete_cta", false)
            // Moods default to -1 when the extra is missing.
            val morningMood = intent.getIntExtra("morning_mood", -1)
            val eveningMood = intent.getIntExtra("evening_mood", -1)
            val canExit = intent.getBooleanExtra("can_exit", true)
            val args = StepComposerRootFragmentArgs(action, recordSectionType, recordUuid,
                recordDate, isEditMode, scrollToPosition, isCompleteCta, morningMood, eveningMood,
                canExit
            ).toBundle()
            // Returns to the main thread before touching the view.
            withContext(Dispatchers.Main){
                view?.initController(args)
            }
        }
        return job
    }
}
