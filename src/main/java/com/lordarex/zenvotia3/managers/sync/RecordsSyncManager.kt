/*
 * Runs a full two-way sync between the local records database and the remote records service, and
 * reports progress on a state bus. startSync guards against overlapping runs, and doStartSync runs
 * the stages in a fixed order, stopping at the first one that fails. First it pulls remote
 * deletions and pushes local deletions, then it pulls changed records page by page, then it pushes
 * local edits and attachment removals, and finally it purges local attachment files before a
 * second upload pass. Remote attachments are stored in a transaction, and their media is
 * downloaded through WorkManager jobs.
 */
package com.lordarex.zenvotia3.managers.sync

import android.net.Uri
import androidx.core.net.toFile
import androidx.room.withTransaction
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.lordarex.zenvotia3.bus.sync_state.RecordsSyncStateBus
import com.lordarex.zenvotia3.bus.sync_state.SyncState
import com.lordarex.zenvotia3.database.AppDatabase
import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.attachments.AttachmentsManager
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.network.isBadRequest
import com.lordarex.zenvotia3.network.isOkWithBody
import com.lordarex.zenvotia3.service.attachments.AttachmentsService
import com.lordarex.zenvotia3.service.records.RecordsService
import com.lordarex.zenvotia3.service.records.request.ApiRecordSyncRequest
import com.lordarex.zenvotia3.service.records.request.ApiUploadRecord
import com.lordarex.zenvotia3.service.records.response.ApiDeletedRecordsResponse
import com.lordarex.zenvotia3.service.records.response.ApiGetRecordsResponse
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.dateTimeNowUtc
import com.lordarex.zenvotia3.utils.plus
import com.lordarex.zenvotia3.workers.DownloadImagesWorker
import com.lordarex.zenvotia3.workers.DownloadVideoWorker
import hirondelle.date4j.DateTime
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

@Singleton
class RecordsSyncManager @Inject constructor(
    private val database: AppDatabase,
    internal val attachmentsStorage: AttachmentsStorage,
    private val attachmentsService: AttachmentsService,
    internal val recordsStorage: RecordsStorage,
    private val recordsService: RecordsService,
    private val userStorage: UserStorage,
    private val recordsSyncStateBus: RecordsSyncStateBus,
    private val attachmentsUploadManager: AttachmentsUploadManager,
    private val workManager: WorkManager,
    private val attachmentsManager: AttachmentsManager,
    internal val analyticsManager: AnalyticsManager
) : BaseManager() {

    /**
     * Returned instead of starting a second sync while one is already running, so callers can tell
     * it apart from a network failure.
     */
    class SyncAlreadyRunning: ErrorResult()

    /**
     * Set by doStartSync before anything is emitted and cleared on both its normal and exception
     * paths, so a thrown stage never leaves the manager locked.
     */
    private var syncInProgress = false

    /**
     * Only checks the guard and logs around doStartSync. The result it returns is whatever the
     * stages produced.
     */
    suspend fun startSync(): BaseResult {
        if (syncInProgress) {
            analyticsManager.logDebugEvent("RecordsSyncManager: Sync already running")
            return SyncAlreadyRunning()
        }

        analyticsManager.logDebugEvent("RecordsSyncManager: Start sync")
        val result = doStartSync()

        analyticsManager.logDebugEvent("RecordsSyncManager: Sync ended")
        return result
    }

    /**
     * The bus always ends in IDLE or NETWORK_ERROR after SYNCING, whether a stage returns an error
     * result or throws.
     */
    private suspend fun doStartSync(): BaseResult {
        syncInProgress = true

        recordsSyncStateBus.emit(SyncState.SYNCING)

        // Stages that have no try of their own, such as getRecords, throw into the catch below. A
        // non-success result instead leaves the run block early through the stages label.
        return withContext(Dispatchers.IO) {
            try {
                // Each stage runs only if the previous one succeeded
                val result = run stages@{
                    val lastSyncAt = getLastSyncAt()
                    analyticsManager.logDebugEvent("RecordsSyncManager: Last sync at", mapOf(
                        "last_sync_at" to lastSyncAt
                    ))

                    var stageResult = getRemoteDeletedRecords(lastSyncAt)

                    if (!stageResult.isSuccess()) {
                        if (Timber.treeCount > 0) {
                            Timber.e("SYNC: Failed to get deleted records")
                        }
                        return@stages stageResult
                    }

                    stageResult = deleteRemoteRecordsDeletedLocally()

                    if (!stageResult.isSuccess()) {
                        return@stages stageResult
                    }

                    analyticsManager.logDebugEvent("RecordsSyncManager: Remote deleted records synced")

                    stageResult = getRecords()

                    if (!stageResult.isSuccess()) {
                        return@stages stageResult
                    }

                    analyticsManager.logDebugEvent("RecordsSyncManager: Remote records synced")

                    // Runs after remote records and attachments are stored, so rotations cover
                    // freshly downloaded images before local changes are uploaded.
                    attachmentsManager.processImageRotations()

                    stageResult = uploadLocallyChangedRecords()

                    if (!stageResult.isSuccess()) {
                        return@stages stageResult
                    }

                    analyticsManager.logDebugEvent("RecordsSyncManager: Local records synced")

                    stageResult = uploadDeletedAttachments()

                    if (!stageResult.isSuccess()) {
                        return@stages stageResult
                    }

                    analyticsManager.logDebugEvent("RecordsSyncManager: Deleted attachments synced")

                    stageResult = deleteLocalAttachments()

                    if (!stageResult.isSuccess()) {
                        return@stages stageResult
                    }

                    // Uploads pending records a second time. The last successful sync time is
                    // stored only if that pass succeeds.
                    startSecondRound()

                    stageResult
                }

                // A failed stage of any kind, including one that reports a local file or database
                // error, is shown on the bus as NETWORK_ERROR.
                if (result.isSuccess()) {
                    recordsSyncStateBus.emit(SyncState.IDLE)
                } else {
                    recordsSyncStateBus.emit(SyncState.NETWORK_ERROR)
                }

                syncInProgress = false

                return@withContext result

            } catch (cause: Throwable) {
                // Covers exceptions from any stage. processError turns the throwable into the
                // result returned to startSync.
                if (Timber.treeCount > 0) {
                    Timber.e(cause, "SYNC: GET /records: Failed with network error")
                }
                recordsSyncStateBus.emit(SyncState.NETWORK_ERROR)
                syncInProgress = false
                return@withContext processError(cause)
            }
        }
    }

    /**
     * Records the last successful sync time in UserStorage only when this second upload pass
     * returns success. Otherwise it reports a generic app error.
     */
    private suspend fun startSecondRound(): BaseResult {
        val result = uploadLocallyChangedRecords()

        return if (result.isSuccess()) {
            setSyncSuccessful()
            SuccessResult()
        } else {
            AppErrorResult()
        }
    }

    /**
     * Removes the media files of attachments marked for deletion, then their rows. Any exception
     * in storage access is wrapped in AppErrorResult instead of going through processError.
     */
    private suspend fun deleteLocalAttachments(): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // Each attachment can have up to four local files (the original and three
                // thumbnail sizes). Null URIs are skipped by deleteFile.
                val attachments = attachmentsStorage.getAttachmentsPendingDelete()

                attachments.forEach { attachment ->
                    deleteFile(attachment.localUri)
                    deleteFile(attachment.localThumbUri)
                    deleteFile(attachment.localSquareThumbUri)
                    deleteFile(attachment.localLargeThumbUri)
                }

                // Rows are cleared even if some files failed to delete, because deleteFile
                // swallows its own errors.
                attachmentsStorage.deleteAllPendingDelete()

                return@withContext SuccessResult()
            } catch (cause: Throwable) {
                if (Timber.treeCount > 0) {
                    Timber.e("SYNC: Error deleting local attachments")
                }
                return@withContext AppErrorResult(cause)
            }
        }
    }

    /**
     * toFile only accepts file-scheme URIs and throws for others such as content URIs. The catch
     * logs that failure so one bad URI does not stop the rest.
     */
    private fun deleteFile(uri: Uri?) {
        if (uri == null) {
            return
        }

        try {
            val file = uri.toFile()
            file.delete()
        } catch (cause: Throwable) {
            if (Timber.treeCount > 0) {
                Timber.e(cause, "Could not delete local file ${uri}")
            }
        }
    }

    /**
     * Tells the server which attachments were removed locally. Any status other than success or
     * 400 becomes an error carrying the HTTP code.
     */
    private suspend fun uploadDeletedAttachments(): BaseResult {
        // Read outside the try, so a storage exception here goes to doStartSync's catch and not to
        // processError.
        val attachmentsIds = attachmentsStorage.getDeletedAttachmentsIds()
        try {
            // An empty list makes no request at all.
            if (attachmentsIds.isEmpty()) return SuccessResult()

            val response = attachmentsService.removeAttachments(attachmentsIds)
            if (response.isSuccessful) {
                return SuccessResult()
            } else if (response.isBadRequest) {
                return SuccessResult()
            } else {
                return AppErrorResult(null, response.code())
            }

        } catch (e: Throwable) {
            if (Timber.treeCount > 0) {
                Timber.e(e, "SYNC: Error uploading deleted attachments")
            }
            return processError(e)
        }
    }

    /**
     * Uploads every record flagged as pending. A per-record failure is only logged and leaves that
     * record pending, but an exception aborts the whole loop.
     */
    private suspend fun uploadLocallyChangedRecords(): BaseResult {
        return withContext(Dispatchers.IO) {
            // Read outside the try, so storage exceptions here reach doStartSync's catch directly.
            val records = recordsStorage.getPendingRecords()
            try {
                analyticsManager.logDebugEvent("RecordsSyncManager: uploadLocallyChangedRecords", mapOf(
                    "pending_records" to records.size
                ))

                // Records are uploaded one at a time, each followed by its own attachment upload.
                for (record in records) {
                    val result = uploadRecordWithAttachments(record)

                    when (result) {
                        is AttachmentsUploadManager.UploadResult -> {
                            // Only the fall-through branch clears the pending flag. For example,
                            // UploadResult(0, 0, 0) from a record with no pending attachments has
                            // total 0 and no failures, so it reaches else and the flag is set to
                            // 0.
                            when {
                                result.uploaded == result.total && result.total != 0 ->
                                    if (Timber.treeCount > 0) {
                                        Timber.d("Successfully uploaded all attachments for record" +
                                                " ${record.date?.format("YYYY-MM-DD")}" +
                                                ";${record.id};${record.uuid}")
                                    }

                                // Any failed attachment keeps the record pending, so the next sync
                                // retries it.
                                result.failed > 0 ->
                                    if (Timber.treeCount > 0) {
                                        Timber.e("Failed to upload ${result.failed} attachments for record" +
                                                " ${record.date?.format("YYYY-MM-DD")}" +
                                                ";${record.id};${record.uuid}")
                                    }

                                else ->
                                    recordsStorage.updatePendingChange(record.uuid, 0)
                            }
                        }
                        is ErrorResult -> {
                            // Covers a non-OK sync response, a missing body or a null record in
                            // the response. The record's pending flag is left unchanged.
                            if (Timber.treeCount > 0) {
                                Timber.e(result.exception,
                                    "Failed to sync record" +
                                            " ${record.date?.format("YYYY-MM-DD")}" +
                                            ";${record.id};${record.uuid}" +
                                            "; errorCode=${result.code}")
                            }
                        }
                    }
                }

                return@withContext SuccessResult()

            } catch (cause: Throwable) {
                if (Timber.treeCount > 0) {
                    Timber.e(cause, "SYNC: POST /records/sync: Failed with network error")
                }
                return@withContext processError(cause)
            }
        }
    }

    /**
     * Sends the record with only the attachment ids that already exist remotely. It then stores
     * the server's copy and uploads attachments unless all of them are already remote and none is
     * waiting to upload.
     */
    private suspend fun uploadRecordWithAttachments(record: Record): BaseResult {
        return withContext(Dispatchers.IO) {
            val attachments = attachmentsStorage.getAttachmentsForRecord(record.uuid)

            // Attachments without a remoteId have never reached the server, so their ids cannot go
            // into attachmentIds.
            val recordAttachments = attachments
                .filter { it.remoteId != null }

            // The two sorted, joined UUID strings are equal only when every local attachment has a
            // remoteId. For example, three local and two remote attachments give different
            // strings, which forces an upload.
            val recordAttachmentsUuids = attachments
                .sortedBy { it.uuid }
                .joinToString { it.uuid.toString() }

            val remoteRecordAttachmentsUuids = recordAttachments
                .sortedBy { it.uuid }
                .joinToString { it.uuid.toString() }

            // date is asserted non-null, so a record without a date throws here, and
            // uploadLocallyChangedRecords' catch ends the stage.
            val recordUpload = ApiUploadRecord(
                date = record.date!!.format("YYYY-MM-DD"),
                content = record.content,
                contentVersion = record.contentVersion,
                morningMood = record.morningMood,
                eveningMood = record.eveningMood,
                attachmentIds = recordAttachments.mapNotNull { it.remoteId }
            )

            val request = ApiRecordSyncRequest(recordUpload)
            val response = recordsService.syncRecord(request)

            if (!response.isOkWithBody) {
                return@withContext AppErrorResult(null, response.code())
            }

            // getRecord may yield null even on an OK response. That is reported as a plain
            // AppErrorResult.
            val responseRecord = response.body()?.getRecord()
                ?: return@withContext AppErrorResult()

            // The server copy takes the local uuid and pending fields so that update hits the
            // existing row and does not reset local state before the upload result is known.
            responseRecord.uuid = record.uuid
            responseRecord.pendingChange = record.pendingChange
            responseRecord.pendingState = record.pendingState
            responseRecord.pendingDelete = record.pendingDelete

            recordsStorage.update(responseRecord)

            // If all attachments are already uploaded - no need to upload again
            if (recordAttachmentsUuids == remoteRecordAttachmentsUuids) {

                // Reached only when every attachment is already remote. It uploads anyway if any
                // of them is still marked PENDING_UPLOAD.
                if (recordAttachments.isEmpty() ||
                    recordAttachments.none { it.pendingState == Attachment.PendingState.PENDING_UPLOAD }) {
                    // There are no pending attachments - OK
                    return@withContext AttachmentsUploadManager.UploadResult(0, 0, 0)
                }
            }

            return@withContext uploadAttachmentsForRecord(responseRecord)
        }
    }

    /**
     * A record without a date is passed to the upload manager with an empty date string.
     */
    private suspend fun uploadAttachmentsForRecord(record: Record)
            : AttachmentsUploadManager.UploadResult {
        return attachmentsUploadManager.uploadForRecord(record.uuid,
            record.date?.format("YYYY-MM-DD") ?: "")
    }

    /**
     * Runs inside a Room transaction, so a thrown exception rolls back every local deletion made
     * in this pass, including those whose remote DELETE already succeeded.
     */
    private suspend fun deleteRemoteRecordsDeletedLocally(): BaseResult {
        try {
            return database.withTransaction {
                val deletedRecords = recordsStorage.getDeletedRecords()

                for (record in deletedRecords) {
                    // A record that has a remote id must be deleted on the server before its local
                    // row is removed. A failed DELETE keeps the row for the next sync.
                    val remoteId = record.id
                    if (remoteId != null) {
                        // Records is fully removed only after sync

                        val response = recordsService.deleteRecord(remoteId)
                        if (response.isSuccessful) {
                            recordsStorage.delete(remoteId)
                            deleteRecordAttachmentsDir(record.uuid)
                            if (Timber.treeCount > 0) {
                                Timber.d("SYNC: DELETE /records/${remoteId} SUCCESS")
                            }
                        } else {
                            if (Timber.treeCount > 0) {
                                Timber.d("SYNC: DELETE /records/${remoteId} FAILED")
                            }
                        }
                    } else {
                        // A record with no remote id never reached the server, so it is removed
                        // locally without any request.
                        recordsStorage.delete(record.uuid)
                        deleteRecordAttachmentsDir(record.uuid)
                        if (Timber.treeCount > 0) {
                            Timber.d("SYNC: DELETE /records/${record.uuid} SUCCESS")
                        }
                    }
                }

                if (Timber.treeCount > 0) {
                    Timber.d("SYNC: DELETE /records SUCCESS")
                }

                return@withTransaction SuccessResult()
            }

        } catch (cause: Throwable) {
            if (Timber.treeCount > 0) {
                Timber.e(cause, "SYNC: DELETE /records: Failed with network error")
            }
            return processError(cause)
        }
    }

    /**
     * Fetches records deleted remotely since the newest remote update time stored locally.
     */
    private suspend fun getRemoteDeletedRecords(since: DateTime): BaseResult {
        try {
            val response = recordsService.getDeletedRecords(since)
            return processGetRemoteDeletedRecords(response)

        } catch (e: Throwable) {
            if (Timber.treeCount > 0) {
                Timber.e(e, "SYNC: GET /records/deleted: Failed with network error")
            }
            return processError(e)
        }
    }

    /**
     * A response that is not OK or has no body returns an error with its HTTP code before any
     * local change is made.
     */
    private suspend fun processGetRemoteDeletedRecords(
        response: Response<ApiDeletedRecordsResponse>
    ): BaseResult {
        if (!response.isOkWithBody) {
            return AppErrorResult(null, response.code())
        }

        // Applying the deletions inside a transaction keeps the local database consistent if
        // processing throws halfway.
        return database.withTransaction {
            processRemoteDeletedRecordsTransaction(response)
        }
    }

    /**
     * Maps remote record ids to local UUIDs and removes each record's attachment directory. Ids
     * with no local record produce nothing.
     */
    internal suspend fun deleteLocalRecordsAttachments(remoteIds: List<Long>) {
        recordsStorage.getRemoteRecordsUUIDs(remoteIds).forEach { recordUuid ->
            deleteRecordAttachmentsDir(recordUuid)
        }
    }

    /**
     * File errors are logged and swallowed so record deletion goes on even if the directory cannot
     * be removed.
     */
    private fun deleteRecordAttachmentsDir(recordUuid: UUID) {
        try {
            val dir = attachmentsManager.getRecordAttachmentDir(recordUuid)
            dir.deleteRecursively()
        } catch (cause: Throwable) {
            if (Timber.treeCount > 0) {
                Timber.e(cause, "Failed to delete record attachments dir ${recordUuid}")
            }
        }
    }

    /**
     * When nothing has been synced yet, the lower bound is the epoch in UTC, so the first sync
     * asks for every record.
     */
    private suspend fun getLastSyncAt(): DateTime {
        val lastSync = recordsStorage.getLastUpdatedAtRemote()
        return if (lastSync != null) {
            lastSync
        } else {
            DateTime.forInstant(0, TimeUtils.tzUtc)!!
        }
    }

    /**
     * Pages through changed records 200 at a time, sorted by updated_at ascending, and stores each
     * page before asking for the next.
     */
    private suspend fun getRecords(): BaseResult {
        // Read once before paging, so every page query uses the same lower bound and the offsets
        // stay aligned while stored pages change local data.
        val lastSyncAt = getLastSyncAt()
        var offset = 0
        var limit = 200

        var response = recordsService.getRecords(lastSyncAt, limit, offset, "updated_at", "asc")
        if (!response.isOkWithBody) {
            return AppErrorResult(null, response.code())
        }

        // The non-null assertion relies on the isOkWithBody check just above.
        var responseBody = response.body()!!

        processGetRecordsResponse(responseBody)

        while (true) {
            // Paging stops when the response has no meta or meta reports no more records.
            val meta = responseBody.meta ?: break
            if (!meta.hasMore()) break

            // For example, with meta.limit 200 the second request uses offset 200 and the third
            // uses 400.
            offset += meta.limit
            // The progress count is the page's meta offset plus the request limit. After the first
            // page that is 0 + 200 = 200 of meta.totalCount.
            recordsSyncStateBus.emit(SyncState.SYNC_PROGRESS(
                recordsParsed = meta.offset + limit, totalRecords = meta.totalCount
            ))

            response = recordsService.getRecords(lastSyncAt, limit, offset, "updated_at", "asc")
            if (!response.isOkWithBody) {
                return AppErrorResult(null, response.code())
            }

            responseBody = response.body()!!
            processGetRecordsResponse(responseBody)
        }

        return SuccessResult()
    }

    /**
     * Each page is written in its own transaction, so pages stored before a failing request stay
     * stored.
     */
    private suspend fun processGetRecordsResponse(responseBody: ApiGetRecordsResponse) {
        database.withTransaction {
            processRecordsResponseTransaction(responseBody)
        }
    }

    /**
     * Stores remote attachments in one transaction, then queues downloads only for media
     * attachments that have a non-blank URL.
     */
    internal suspend fun processRemoteAttachments(attachments: List<Attachment>) {
        database.withTransaction {
            processRemoteAttachmentsTransaction(attachments)
        }

        // Downloads start only after the transaction commits, so workers can look up the
        // attachments by UUID.
        val mediaAttachments = attachments.filter { it.isMedia() && !it.url.isNullOrBlank() }

        val videos = mediaAttachments.filter { it.isVideo() }
        cacheRemoteVideos(videos)

        // Videos match this filter too, so each video gets its own video job and is also placed in
        // an image batch.
        val images = mediaAttachments.filter { it.isVideo() || it.isImage() }
        cacheRemoteImages(images)
    }

    /**
     * Queues image download jobs in batches of attachment UUIDs.
     */
    private fun cacheRemoteImages(images: List<Attachment>) {
        // Groups of 20 keep each job's input small. For example, 45 images give three jobs with
        // 20, 20 and 5 UUIDs.
        val chunked = images.chunked(20) { it.map { attach -> attach.uuid.toString() } }

        for (uuids in chunked) {
            // An empty Constraints set means the job can run under any conditions. Retries back
            // off exponentially, starting at 10 seconds.
            val work = OneTimeWorkRequestBuilder<DownloadImagesWorker>()
                .setInputData(
                    Data.Builder()
                        .putStringArray("ARG_ATTACHMENTS_UUIDS", uuids.toTypedArray())
                        .build()
                )
                .setConstraints(Constraints.Builder().build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .build()

            workManager.enqueue(work)
        }
    }

    /**
     * Queues one download job per video, passing its remote URL and not its UUID.
     */
    private fun cacheRemoteVideos(videos: List<Attachment>) {
        for (video in videos) {
            val work = OneTimeWorkRequestBuilder<DownloadVideoWorker>()
                .setInputData(
                    Data.Builder()
                        .putString("video_uri", video.url)
                        .build()
                )
                .setConstraints(Constraints.Builder().build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .build()

            workManager.enqueue(work)
        }
    }

    /**
     * Stores the current UTC time. Only startSecondRound calls this, after its upload pass
     * succeeds.
     */
    private fun setSyncSuccessful() {
        userStorage.lastSuccessSyncAt = dateTimeNowUtc()
    }
}
