/*
 * Drives the app's background jobs through the real App object and MainActivity under Robolectric,
 * with one stub backend for the whole class. The stub and the system properties that point the
 * network layer at it are set up once in BeforeClass and torn down in AfterClass. The helpers idle
 * and until pump the main looper and sleep between rounds, so work finishing on other threads can
 * post back to the main thread. Tests act on the screen by clicking Compose nodes found by their
 * text, read private presenter fields by reflection, and poll WorkManager or the file system until
 * the queued jobs have finished.
 */
package com.lordarex.zenvotia3.jobs

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.database.AppDatabase
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.managers.UnauthorizedError
import com.lordarex.zenvotia3.managers.app_upgrade.AppUpgradeManager
import com.lordarex.zenvotia3.managers.logs.LogsManager
import com.lordarex.zenvotia3.managers.sync.AttachmentsUploadManager
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.network.NetworkModule
import com.lordarex.zenvotia3.preferences.app.AppPref
import com.lordarex.zenvotia3.service.attachments.AttachmentsNetworkService
import com.lordarex.zenvotia3.service.records.RecordsNetworkService
import com.lordarex.zenvotia3.service.records.request.ApiRecordSyncRequest
import com.lordarex.zenvotia3.service.records.request.ApiUploadRecord
import com.lordarex.zenvotia3.service.user.UserNetworkService
import com.lordarex.zenvotia3.service.user.request.ApiLoginRequest
import com.lordarex.zenvotia3.service.user.request.ApiSignUpRequest
import com.lordarex.zenvotia3.service.user.request.ApiSignUpUser
import com.lordarex.zenvotia3.storage.RoomStorageModule
import com.lordarex.zenvotia3.storage.preferences.AppPrefStorage
import com.lordarex.zenvotia3.ui.main.MainActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.testing.nodeShowing
import com.lordarex.zenvotia3.testing.clickNodeShowing
import com.lordarex.zenvotia3.testing.tap
import com.lordarex.zenvotia3.workers.DownloadImagesWorker
import com.lordarex.zenvotia3.workers.DownloadVideoWorker
import hirondelle.date4j.DateTime
import java.io.File
import java.time.Duration
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend

/** The background jobs the main screen and the app's start run: review prompt, sync from home, upgrades, activity logs. */
@RunWith(RobolectricTestRunner::class)
class UpkeepJobsTest {

    companion object {
        /**
         * Set once in startBackend and shared by every test in the class.
         */
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend(0, "client-secret")
            // Set before any test runs, so the values are already present whenever the App or a
            // test builds a network client.
            System.setProperty("zenvotia.server.url", backend.url())
            System.setProperty("zenvotia.server.secret", "client-secret")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty("zenvotia.server.url")
            System.clearProperty("zenvotia.server.secret")
        }
    }

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Forty rounds of running the main looper and then sleeping 25 ms take about one second of
     * wall time, which gives background threads time to post results that the next round then
     * runs.
     */
    private fun idle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

    /**
     * The condition is checked before each round, so this returns as soon as it holds; after 1200
     * rounds of 25 ms, about 30 s, it returns without failing, which is why callers follow it with
     * an assertion.
     */
    private fun until(condition: () -> Boolean) {
        repeat(1200) { if (condition()) return; ShadowLooper.idleMainLooper(); Thread.sleep(25) }
    }

    private fun addTodayRecord() {
        // Opens its own instance of the app database and closes it after the insert.
        val db = DatabaseModule().providesAppDatabase(app)
        runBlocking {
            // A record for the start of today in the default time zone, with no server id and
            // blank sections.
            RoomStorageModule().providesRecordsStorage(db).insert(
                Record(UUID.randomUUID(), null, DateTime.today(TimeZone.getDefault()).startOfDay, 1, "", "", null, null)
                    .apply { content = RecordContent(sections = RecordContent.blankSections) })
        }
        db.close()
    }

    /** Signs up on the backend replacement and keeps its token and sign-up day, as the login screens do. */
    private fun signUp(): NetworkClient {
        // Built on app.userStorage, so the token from login lands in the storage the running app
        // reads.
        val client = NetworkClient(app, NetworkModule().providesServer(), NetworkFlipperPlugin(), app.userStorage)
        val users = UserNetworkService(client)
        runBlocking {
            users.signUp(client.clientAuth, ApiSignUpRequest(ApiSignUpUser("ann@example.com", "secret1", "Ann", null, "Europe/Paris", true)))
            app.userStorage.accessToken = users.login(client.clientAuth, ApiLoginRequest("ann@example.com", "secret1")).body()!!.token
        }
        // Login stores only the token; the user id and the sign-up time are written by hand, with
        // createdAt set to now.
        app.userStorage.userId = 1
        app.userStorage.createdAt = DateTime.now(TimeZone.getDefault())
        return client
    }

    /**
     * setup() takes the activity through create, start and resume; idle then lets its first loads
     * finish.
     */
    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Reads a private field of the presenter by its name; getDeclaredField throws if no field has
     * that exact name, and the result is cast to T.
     */
    private inline fun <reified T> MainActivity.presenterPart(name: String): T =
        presenter.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(presenter) as T

    /** Clicks the Compose element that shows the text, or its nearest clickable parent. */
    private fun click(activity: MainActivity, text: String) {
        // Waits through idle after the click, so whatever the click started has run before the
        // next step.
        clickNodeShowing(activity.window.decorView, text)
        idle()
    }

    /**
     * From home, goes through today's morning reflection to its finish screen and taps Done; back home, touches the
     * screen once and lets it rest for the 2 s the prompt waits.
     */
    private fun finishAnEntry(main: MainActivity) {
        // Up to six Continue taps get past intro screens that may or may not come up; when none is
        // showing, the loop does nothing.
        repeat(6) { if (nodeShowing(main.window.decorView, "Continue") != null) click(main, "Continue") }
        click(main, "Morning reflection")
        // Robolectric does not open the next activity on its own, so the intent the main screen
        // started is taken and the composer is built from it.
        val composer = Robolectric.buildActivity(StepComposerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // Three forward taps move the composer to its finish screen, where the Done button is then
        // tapped.
        repeat(3) { tap(composer.findViewById(R.id.forward)); idle() }
        tap(composer.findViewById(R.id.done))
        idle()
        val now = SystemClock.uptimeMillis()
        // A single touch-down event at the current uptime counts as the touch on the home screen.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Moves the main looper's clock 3 s ahead, past the 2 s the prompt waits, so its delayed
        // step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idle()
    }

    @Test
    fun finishingAnEntryAsksPlayForAReviewOnceAWeek() {
        // A token is set without signing up on the stub.
        app.userStorage.accessToken = "token"
        addTodayRecord()
        val main = startMain()
        finishAnEntry(main)
        assertEquals(1, app.userStorage.appReviewPromptViewCount)
        // truncate to DAY drops the time of day, so the stored prompt date compares equal to
        // today's date.
        assertEquals(DateTime.today(TimeZone.getDefault()), app.userStorage.lastAppReviewPromptViewDate!!.truncate(DateTime.Unit.DAY))
        // A second finished entry on the same day leaves the count at 1, so the prompt is not
        // shown again within the week.
        finishAnEntry(main)
        assertEquals(1, app.userStorage.appReviewPromptViewCount)
    }

    @Test
    fun homeSyncsDownARecordWithAPhotoAndAVideoMadeOnAnotherDevice() {
        val client = signUp()
        val remote = runBlocking {
            // Only the server has this record, dated 2024-05-01; the device does not.
            RecordsNetworkService(client).syncRecord(ApiRecordSyncRequest(ApiUploadRecord("2024-05-01", RecordContent(sections = RecordContent.blankSections))))
                .body()!!.getRecord()!!
        }
        // The other device uploads a photo and a video to that day from its own database.
        val otherDevice = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        // The other device's uploads are tracked in an in-memory database of their own, so none of
        // their rows reach the app's database; only the server learns of them.
        val uploads = AttachmentsUploadManager(app, AttachmentsNetworkService(client), RoomStorageModule().providesMediaStorage(otherDevice))
        val preview = File(app.cacheDir, "preview.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // 4096 bytes whose values run 0 to 255 and wrap, because toByte keeps only the low eight
        // bits.
        val video = File(app.cacheDir, "walk.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        runBlocking {
            for ((file, type) in listOf(preview to "image/jpeg", video to "video/mp4")) {
                // The record uuid is random and unrelated to any local record; the upload call
                // below is given the date 2024-05-01, and the preview file serves as the thumbnail
                // for both files.
                val attachment = Attachment(UUID.randomUUID(), recordUuid = UUID.randomUUID(), mimeType = type, localUri = Uri.fromFile(file),
                    localThumbUri = Uri.fromFile(preview), pendingChange = 1, pendingDelete = 0, pendingState = Attachment.PendingState.PENDING_UPLOAD)
                assertTrue(uploads.upload("2024-05-01", attachment).isSuccess())
            }
        }
        otherDevice.close()

        val main = startMain()
        val db = DatabaseModule().providesAppDatabase(app)
        val local = RoomStorageModule().providesRecordsStorage(db)
        // What's New may come up before the home has loaded; the home syncs once a person has gone through it.
        until {
            if (nodeShowing(main.window.decorView, "Continue") != null) click(main, "Continue")
            // Done as soon as a local row carries the remote record's server id.
            runBlocking { local.getRecordsByIds(listOf(remote.id!!)).isNotEmpty() }
        }
        // The record that came down keeps its day, 2024-05-01.
        assertEquals("2024-05-01", runBlocking { local.getRecordsByIds(listOf(remote.id!!)) }.single().date?.format("YYYY-MM-DD"))
        db.close()
        // WorkManager runs the downloads that keep both on this device.
        val work = WorkManager.getInstance(app)
        // For each download worker, the states of all work tagged with its class name, one list
        // per worker.
        val downloads = { listOf(DownloadImagesWorker::class.java, DownloadVideoWorker::class.java).map { work.getWorkInfosByTag(it.name).get().map { info -> info.state } } }
        // Waits until each worker has exactly one request and it has SUCCEEDED.
        until { downloads().all { it == listOf(WorkInfo.State.SUCCEEDED) } }
        // Repeated as an assertion because until gives up silently after its rounds.
        assertEquals(listOf(listOf(WorkInfo.State.SUCCEEDED), listOf(WorkInfo.State.SUCCEEDED)), downloads())
    }

    @Test
    fun activityLogsReachTheServerOnlyForASignedInUser() = runBlocking {
        // The logs manager is taken from the running main screen's presenter, so the test uses the
        // same instance the app does.
        val logs = startMain().presenterPart<LogsManager>("logsManager")
        // Before signUp the manager reports UnauthorizedError.
        assertTrue(logs.logActivity() is UnauthorizedError)
        signUp()
        // The same manager succeeds once signUp has stored a token, so it looks the token up at
        // the time of each call.
        assertTrue(logs.logActivity() is SuccessResult)
    }

    @Test
    fun anUpgradeFromTheOldAppBacksUpItsImagesAndClearsItsStores() {
        // Seeds the old app's preferences file with a lastUsedVersion entry.
        app.getSharedPreferences("com.lordarex.zenvotia.journal_app_pref", Context.MODE_PRIVATE).edit().putInt("lastUsedVersion", 250).commit()
        // The old image folder, the old image disk cache and the old database are created next, so
        // the upgrade has something to back up and clear.
        File(app.filesDir, "images").apply { mkdirs() }.resolve("day.jpg").writeBytes(byteArrayOf(1, 2, 3))
        File(app.cacheDir, "image_manager_disk_cache").apply { mkdirs() }.resolve("0").writeText("cached")
        app.openOrCreateDatabase("5MJDB", Context.MODE_PRIVATE, null).close()
        val versions = AppPrefStorage(app, AppPref::class)
        // A last-used version of 0 makes the upgrade start from before every migration.
        versions.setLastUsedVersion(0)

        // The work is queued, not done in this call, hence the wait that follows.
        app.appUpgradeManager.checkUpgrade()
        // WorkManager runs the cleanup worker; clearing the old image cache is its last step.
        until { !File(app.cacheDir, "image_manager_disk_cache").exists() }

        // The old images are copied to the external backup folder before their folder is removed.
        assertTrue(app.getExternalFilesDir("v2_images_backup")!!.resolve("day.jpg").exists())
        assertFalse(File(app.filesDir, "images").exists())
        assertFalse(File(app.cacheDir, "image_manager_disk_cache").exists())
        assertFalse(app.getDatabasePath("5MJDB").exists())
        // The old preferences file ends up with no entries left.
        assertTrue(app.getSharedPreferences("com.lordarex.zenvotia.journal_app_pref", Context.MODE_PRIVATE).all.isEmpty())
        // The stored last-used version is afterwards this value.
        assertEquals(104994116, versions.getLastUsedVersion())
    }

    @Test
    fun anUpgradeRunsOnlyTheMigrationsNewerThanTheLastUsedVersion() {
        val versions = AppPrefStorage(app, AppPref::class)
        // A sync time is set so the test can see whether a migration clears it.
        app.userStorage.guidesLastSyncAt = DateTime("2024-05-01 10:00:00")
        // One past v3_2_5, so migrations up to v3_2_5 are skipped and only newer ones may run; the
        // test expects one of those to clear the guides sync time.
        versions.setLastUsedVersion(AppUpgradeManager.v3_2_5 + 1)
        app.appUpgradeManager.checkUpgrade()
        // Polls because the migration may finish after checkUpgrade returns.
        until { app.userStorage.guidesLastSyncAt == null }
        assertNull(app.userStorage.guidesLastSyncAt)
    }
}
