/*
 * Picks one subscriber timeline record that falls on the same calendar day some whole number of
 * years, 1 to 11 months, or 7, 14 or 21 days before today, and keeps that pick for the rest of the
 * day. getLookbackRecord reads the dismissal date, generation date and record id from UserStorage.
 * If the pick was made today, it reloads that record; otherwise generateLookbackRecord scans the
 * records from getTimelineRecordsWithAttachments and writes a new generation time and id back. A
 * dismissal dated today suppresses any result.
 */
package com.lordarex.zenvotia3.managers.records

import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.getLocalMillis
import hirondelle.date4j.DateTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimelineLookbackManager @Inject constructor(
    private val recordsStorage: RecordsStorage,
    private val subscriptionManager: SubscriptionManager,
    private val userStorage: UserStorage
) {

    /**
     * Each of these three properties reads UserStorage again on every access and keeps no copy
     * here.
     */
    private val lookbackDismissedAt: DateTime?
        get() {
            return userStorage.lookbackDismissedDate
        }
    private val lookbackGeneratedAt: DateTime?
        get() {
            return userStorage.lookbackGeneratedDate
        }
    private val lookbackRecordRemoteId: Long?
        get() {
            return userStorage.lookbackRecordRemoteId
        }

    suspend fun getLookbackRecord(): RecordWithAttachments? {
        if (!subscriptionManager.hasActiveSubscription()) {
            return null
        }

        val todayDate = dateTimeNowLocal().startOfDay
        // Taking one snapshot of each stored value keeps the checks below consistent within a
        // single call.
        val lookbackGeneratedAtVal = lookbackGeneratedAt
        val lookbackDismissedAtVal = lookbackDismissedAt
        val lookbackRecordRemoteIdVal = lookbackRecordRemoteId

        // if dismissed today, return null
        if (lookbackDismissedAtVal?.isSameDayAs(todayDate) == true) {
            return null
        }

        // load or generate the record with attachments based on the remote id or if the date doesn't match
        if (lookbackRecordRemoteIdVal == null ||
            lookbackGeneratedAtVal == null ||
            lookbackGeneratedAtVal.isSameDayAs(todayDate).not()
        ) {
            return generateLookbackRecord()
        }

        // date seems to match at this point so try and load the record
        recordsStorage.getRecordWithAttachments(lookbackRecordRemoteIdVal)?.let {
            return it
        }

        // if we can't load the record, generate a new one
        return generateLookbackRecord()
    }

    /**
     * Returns null when no record matches an offset. When nothing matches, nothing is stored, so
     * every later call today scans again; on success, the stored id and time let getLookbackRecord
     * reuse the pick until the day changes.
     */
    private suspend fun generateLookbackRecord(): RecordWithAttachments? {
        val recordsWithAttachments = getTimelineRecordsWithAttachments()
        if (recordsWithAttachments.isEmpty()) {
            return null
        }


        // The fold keeps the earlier record of each pair by local millis. A record with a null
        // date compares as 0L, which is earlier than any date after the epoch, so it becomes the
        // result and the check below returns null.
        val oldestRecord = recordsWithAttachments.fold(recordsWithAttachments.first()) { acc, recordWithAttachments ->
            if (acc.record?.date?.getLocalMillis() ?: 0L > recordWithAttachments.record?.date?.getLocalMillis() ?: 0L) {
                recordWithAttachments
            } else {
                acc
            }
        }
        if (oldestRecord.record?.date == null) {
            return null
        }

        val todayDate = dateTimeNowLocal().endOfDay
        val specificMonths = listOf(7, 14, 21)
        // Example: oldest record in 2020 and today in 2024 give yearLookback 4 and a window of 5,
        // so the loop checks the same day 5, 4, 3, 2 and 1 years back.
        val yearLookback = todayDate.year - oldestRecord.record?.date?.startOfDay!!.year
        val lookbackWindow = yearLookback + 1
        val lookbackRecord = mutableListOf<RecordWithAttachments>()
        for (i in lookbackWindow downTo 1) { // YYYY
            // DayOverflow.Abort makes date4j throw when the shifted day does not exist, such as
            // one year before 29 February; the catch skips that offset instead of rolling to a
            // nearby day.
            try {
                // firstOrNull adds at most one record per offset, so other records on the same day
                // are never candidates.
                recordsWithAttachments.firstOrNull {
                    it.record?.date?.startOfDay == todayDate.startOfDay.minus(
                        i,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        DateTime.DayOverflow.Abort
                    )
                }?.let {
                    lookbackRecord.add(it)
                }
            } catch (e: RuntimeException) {}
        }
        // Example: on 31 March, i = 1 targets 31 February, which throws and is skipped, while i =
        // 2 gives 31 January.
        for (i in 11 downTo 1) { // MM
            try {
                recordsWithAttachments.firstOrNull {
                    it.record?.date?.startOfDay == todayDate.startOfDay.minus(
                        0,
                        i,
                        0,
                        0,
                        0,
                        0,
                        0,
                        DateTime.DayOverflow.Abort
                    )
                }?.let {
                    lookbackRecord.add(it)
                }
            } catch (e: RuntimeException) {}
        }
        // The values in specificMonths are used as day offsets here, checked 21, 14, then 7 days
        // back.
        for (i in specificMonths.reversed()) { // DD
            try {
                recordsWithAttachments.firstOrNull {
                    it.record?.date?.startOfDay == todayDate.startOfDay.minus(
                        0,
                        0,
                        i,
                        0,
                        0,
                        0,
                        0,
                        DateTime.DayOverflow.Abort
                    )
                }?.let {
                    lookbackRecord.add(it)
                }
            } catch (e: RuntimeException) {}
        }
        
        if (lookbackRecord.isEmpty()) {
          return null
        } else {
            // Each matched offset has an equal chance. The stored date is the full current time,
            // but getLookbackRecord only compares its day.
            val chosen = lookbackRecord.random()
            userStorage.lookbackGeneratedDate = dateTimeNowLocal()
            userStorage.lookbackRecordRemoteId = chosen.record?.id
            return chosen
        }
    }

    private suspend fun getTimelineRecordsWithAttachments(): List<RecordWithAttachments> {
        if (!subscriptionManager.hasActiveSubscription()) {
            return listOf()
        }
        val records = recordsStorage.getRecordsForTimelineWithAttachments()
        // map returns the same objects with their attachments list replaced, dropping any
        // attachment whose pendingDelete is not 0.
        val newRecords =  records.map { record ->
            val newAttachments = record.attachments.filter { attachment ->
                attachment.pendingDelete == 0
            }
            record.attachments = newAttachments
            record
        }
        // Records left with no attachments are excluded, so a generated lookback has at least one
        // attachment.
        return newRecords.filter { record ->
            record.attachments.isNotEmpty()
        }
    }
}
