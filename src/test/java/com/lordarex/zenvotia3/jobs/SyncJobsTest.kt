/*
 * Runs the records sync manager end to end against an in-process stub backend, with the app's Room
 * database under Robolectric. Each test first calls connect, which points the network layer at the
 * stub through system properties, builds the services and, unless told not to, signs up and stores
 * the login token. A test then seeds the server through the records service and the device through
 * the Room storages, calls startSync once or twice, and reads both sides back to see what moved.
 * The After hook closes the database, stops the stub and clears the properties, so each test
 * starts from nothing.
 */
package com.lordarex.zenvotia3.jobs

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.lordarex.zenvotia3.bus.TouchEventBus
import com.lordarex.zenvotia3.bus.UserAdminStatusUpdated
import com.lordarex.zenvotia3.bus.UserImageUpdatedBus
import com.lordarex.zenvotia3.bus.UserLogoutBus
import com.lordarex.zenvotia3.bus.sync_state.RecordsSyncStateBus
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.attachments.AttachmentsManager
import com.lordarex.zenvotia3.managers.media.MediaManager
import com.lordarex.zenvotia3.managers.sync.AttachmentsUploadManager
import com.lordarex.zenvotia3.managers.sync.RecordsSyncManager
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordSection
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionItemContent
import com.lordarex.zenvotia3.model.RecordSectionItemStyle
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.network.NetworkModule
import com.lordarex.zenvotia3.preferences.PrefModule
import com.lordarex.zenvotia3.service.attachments.AttachmentsNetworkService
import com.lordarex.zenvotia3.service.records.RecordsNetworkService
import com.lordarex.zenvotia3.service.records.request.ApiRecordSyncRequest
import com.lordarex.zenvotia3.service.records.request.ApiUploadRecord
import com.lordarex.zenvotia3.service.user.UserNetworkService
import com.lordarex.zenvotia3.service.user.request.ApiSignUpRequest
import com.lordarex.zenvotia3.service.user.request.ApiSignUpUser
import com.lordarex.zenvotia3.storage.RoomStorageModule
import com.lordarex.zenvotia3.storage.user.UserCompatibleStorage
import hirondelle.date4j.DateTime
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The records sync against the backend replacement, started here, with the app's database and services. */
@RunWith(RobolectricTestRunner::class)
class SyncJobsTest {
    /**
     * The secret given to the stub is the same string connect passes to the client as
     * zenvotia.server.secret; if the two differ, the client's calls do not match what the stub was
     * started with.
     */
    private val backend = Backend(0, "client-secret")
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The app's own database module, so the sync runs on the real schema; the records and
     * attachments storages below are built over this one instance, which stop closes.
     */
    private val db = DatabaseModule().providesAppDatabase(ApplicationProvider.getApplicationContext<android.app.Application>())
    private val records = RoomStorageModule().providesRecordsStorage(db)
    private val attachments = RoomStorageModule().providesMediaStorage(db)

    @After
    fun stop() {
        // connect sets these properties before it builds the server config, so clearing them here
        // keeps one test's stub address from carrying into the next.
        db.close()
        backend.stop()
        System.clearProperty("zenvotia.server.url")
        System.clearProperty("zenvotia.server.secret")
    }

    /**
     * One morning section holding one gratitude text item, with fresh UUIDs on every call so two
     * records never share section or item ids; a record made from "Sunny walk" is read back below
     * as normalizedContent "sunny walk".
     */
    private fun content(text: String) = RecordContent(sections = listOf(RecordSection(UUID.randomUUID(), RecordSectionType.MORNING,
        listOf(RecordSectionItem(UUID.randomUUID(), RecordSectionItemType.GRATITUDE, null, RecordSectionItemStyle.TEXT, RecordSectionItemContent(listOf(text)))))))

    /**
     * The network client and the sync manager are both handed this same storage, and connect
     * writes the access token into it, so the token from login is the one the sync's calls carry.
     */
    private val userStorage = UserCompatibleStorage(context, PrefModule().provideUserPref(), UserImageUpdatedBus(), UserAdminStatusUpdated())
    /**
     * Set only inside connect, so a test must call connect before it uses these services directly.
     */
    private lateinit var recordsService: RecordsNetworkService
    private lateinit var attachmentsService: AttachmentsNetworkService

    /** The app's services against the backend, signed in as a new user when [signedUp]. */
    private suspend fun connect(signedUp: Boolean = true): RecordsSyncManager {
        // Must run before providesServer on the client line below, which is built from these
        // values.
        System.setProperty("zenvotia.server.url", backend.url())
        System.setProperty("zenvotia.server.secret", "client-secret")
        val client = NetworkClient(context, NetworkModule().providesServer(), NetworkFlipperPlugin(), userStorage)
        val users = UserNetworkService(client)
        recordsService = RecordsNetworkService(client)
        attachmentsService = AttachmentsNetworkService(client)
        if (signedUp) {
            // Sign-up and login go out with the client credentials; the !! on the login body makes
            // the test fail at once if login is refused.
            users.signUp(client.clientAuth, ApiSignUpRequest(ApiSignUpUser("ann@example.com", "secret1", "Ann", null, "Europe/Paris", true)))
            userStorage.accessToken = users.login(client.clientAuth, com.lordarex.zenvotia3.service.user.request.ApiLoginRequest("ann@example.com", "secret1")).body()!!.token
        }
        // The manager gets the very database, storages and services the test reads afterwards, so
        // the assertions see exactly what the sync wrote.
        return RecordsSyncManager(db, attachments, attachmentsService, records, recordsService, userStorage, RecordsSyncStateBus(),
            AttachmentsUploadManager(context, attachmentsService, attachments), WorkManager.getInstance(context),
            AttachmentsManager(context, MediaManager(context), attachments, userStorage, db, records),
            AnalyticsManager(userStorage, context, TouchEventBus(), UserLogoutBus()))
    }

    /**
     * A record with no server id (second argument null) and pendingChange 1; after a sync the
     * first test expects the id to be filled in, which is how an upload is detected.
     */
    private fun localRecord(day: String, text: String) = Record(UUID.randomUUID(), null, DateTime("$day 08:00:00"), 1, "", "", null, null, morningMood = 3).apply {
        content = content(text)
        pendingChange = 1
    }

    @Test
    fun uploadsPendingRecordsDownloadsNewOnesAndRemovesDeletedOnes() = runBlocking {
        val manager = connect()

        // Made on the server (another device); one of them came down before and is deleted there now.
        val remote = recordsService.syncRecord(ApiRecordSyncRequest(ApiUploadRecord("2024-05-01", content("Sunny walk")))).body()!!.getRecord()!!
        // Created on the server and given a server id, but deleted there a few lines below.
        val doomed = recordsService.syncRecord(ApiRecordSyncRequest(ApiUploadRecord("2024-05-02", content("Rainy day")))).body()!!.getRecord()!!
        // Stored locally under a new uuid and an old updatedAt, as if an earlier sync had brought
        // it down; the server id is kept, and that id is what the later lookup uses.
        records.insert(doomed.apply { uuid = UUID.randomUUID(); updatedAt = DateTime("2024-05-02 00:00:00") })
        // Deleted only after the local copy exists, so the sync has to notice the deletion and
        // drop the row.
        recordsService.deleteRecord(doomed.id!!)

        // Written here, with a photo.
        val local = localRecord("2024-05-03", "Tea")
        records.insert(local)
        // Three bytes are enough: only a file to upload is needed, not a real image.
        val photo = File(context.filesDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // pendingChange 1 together with PENDING_UPLOAD queues the photo for upload during the
        // sync.
        attachments.insert(Attachment(UUID.randomUUID(), recordUuid = local.uuid, mimeType = "image/jpeg", localUri = Uri.fromFile(photo),
            pendingChange = 1, pendingDelete = 0, pendingState = Attachment.PendingState.PENDING_UPLOAD))

        // One startSync has to do all three jobs: upload the local record and its photo, bring
        // down the new remote record, and remove the deleted one.
        assertTrue(manager.startSync().isSuccess())

        assertEquals("sunny walk", records.getRecordsByIds(listOf(remote.id!!)).single().normalizedContent.trim())
        // singleOrNull gives null when no row has that server id, so this passes only when the
        // local copy is gone.
        assertNull(records.getRecordsByIds(listOf(doomed.id!!)).singleOrNull())
        val uploaded = records.getRecord(local.uuid)!!
        assertNotNull(uploaded.id)
        // Listing from the epoch in UTC filters no record out by its update time.
        val onServer = recordsService.getRecords(DateTime.forInstant(0L, java.util.TimeZone.getTimeZone("UTC")), 20, 0, "updated_at", "asc").body()!!
        // Exactly one attachment points at the uploaded record's server id, so the photo went up
        // once and was not duplicated.
        assertEquals(1, onServer.getAttachments().count { it.getRecordRemoteId() == uploaded.id })
    }

    @Test
    fun aChangeMadeElsewhereRightAfterASyncComesDown() = runBlocking {
        val manager = connect()
        // Made on the server before the first sync, so that sync brings it down.
        val remote = recordsService.syncRecord(ApiRecordSyncRequest(ApiUploadRecord("2024-05-01", content("Sunny walk")))).body()!!.getRecord()!!
        assertTrue(manager.startSync().isSuccess())
        // A second later (the server keeps update times to the second), well within ten seconds.
        Thread.sleep(1000)
        // Same date as the record above, so the server updates that record rather than creating a
        // new one; the last assertion looks it up by remote.id.
        recordsService.syncRecord(ApiRecordSyncRequest(ApiUploadRecord("2024-05-01", content("Rainy walk"))))

        // The second sync has to pick up the change even though it was made only a second after
        // the first sync.
        assertTrue(manager.startSync().isSuccess())

        assertEquals("rainy walk", records.getRecordsByIds(listOf(remote.id!!)).single().normalizedContent.trim())
    }

    @Test
    fun aPhotoThatCannotBeLoadedForItsRotationDoesNotStopTheSync() = runBlocking {
        val manager = connect()
        val local = localRecord("2024-05-03", "Tea")
        records.insert(local)
        // missing.jpg is never written, and the rotation of 90 makes the app try to load it;
        // NO_CHANGE with pendingChange 0 means the photo is not queued for upload.
        attachments.insert(Attachment(UUID.randomUUID(), recordUuid = local.uuid, mimeType = "image/jpeg",
            localUri = Uri.fromFile(File(context.filesDir, "missing.jpg")), pendingChange = 0, pendingDelete = 0,
            pendingState = Attachment.PendingState.NO_CHANGE, rotationDegrees = 90))

        assertTrue(manager.startSync().isSuccess())

        // A server id on the record shows the record still went up, although its photo could not
        // be read.
        assertNotNull(records.getRecord(local.uuid)!!.id)
    }

    @Test
    fun aPhotoWhoseUploadIsRefusedWaitsForTheNextSync() = runBlocking {
        // No sign-up, so no access token is stored and the server refuses the upload.
        connect(signedUp = false)
        val local = localRecord("2024-05-03", "Tea")
        records.insert(local)
        val photo = Attachment(UUID.randomUUID(), recordUuid = local.uuid, mimeType = "image/jpeg",
            localUri = Uri.fromFile(File(context.filesDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }),
            pendingChange = 1, pendingDelete = 0, pendingState = Attachment.PendingState.PENDING_UPLOAD)
        attachments.insert(photo)

        // Calls the upload manager directly rather than through startSync, so only the refused
        // upload is exercised.
        assertFalse(AttachmentsUploadManager(context, attachmentsService, attachments).upload("2024-05-03", photo).isSuccess())

        // The stored state is still PENDING_UPLOAD after the refusal, so the photo stays queued
        // for the next sync.
        assertEquals(Attachment.PendingState.PENDING_UPLOAD, attachments.getAttachments(listOf(photo.uuid)).single().pendingState)
    }
}
