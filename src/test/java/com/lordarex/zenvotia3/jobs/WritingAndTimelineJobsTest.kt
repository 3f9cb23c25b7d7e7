/*
 * Drives the app under Robolectric the way a person would, through writing a morning reflection,
 * attaching media, browsing and searching the timeline, and editing, sharing and deleting from a
 * record's detail, and checks both the local database and a stub server. A stub backend starts
 * once for the class and its address and secret are published as system properties before any test
 * launches the app. Each test first calls startSignedIn or startSignedUp, which seed records,
 * launch MainActivity and set host; openTimeline, dashboard and detailPage build on that state.
 * openMorningReflection fills composerController, which later steps reuse. Every action is
 * followed by idle() so that background work and main-thread posts settle before the next
 * assertion.
 */
package com.lordarex.zenvotia3.jobs

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.net.toFile
import androidx.fragment.app.DialogFragment
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.ui.timeline.model.TimelineSyncState
import com.lordarex.zenvotia3.ui.timeline.TimelineFragment
import com.lordarex.zenvotia3.ui.timeline.TimelinePresenter
import androidx.lifecycle.LiveData
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.Store
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import com.lordarex.zenvotia3.ui.timeline.epoxy.AttachmentImageHolder
import com.lordarex.zenvotia3.ui.timeline.epoxy.AttachmentImageModel_
import org.robolectric.android.controller.ActivityController
import com.airbnb.epoxy.EpoxyViewHolder
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.util.Date
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.network.NetworkModule
import com.lordarex.zenvotia3.service.records.RecordsNetworkService
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordDailyInspiration
import com.lordarex.zenvotia3.model.RecordInspirationType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.storage.RoomStorageModule
import com.lordarex.zenvotia3.ui.main.MainActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.testing.nodes
import com.lordarex.zenvotia3.testing.clickNodeShowing
import com.lordarex.zenvotia3.testing.tap
import hirondelle.date4j.DateTime
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.UUID

/** Writing, attaching, the timeline and the record detail, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class WritingAndTimelineJobsTest {

    /**
     * Class-wide server state, shared by every test so that sign-ups and synced records go to one
     * process.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The same secret string is sent later as the Basic credential in post, so the two
            // must stay equal.
            backend = Backend(0, "client-secret")
            // Both properties are set before any activity is built; a test that started the app
            // first would not see this backend.
            System.setProperty("zenvotia.server.url", backend.url())
            System.setProperty("zenvotia.server.secret", "client-secret")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Stops the server, then clears the properties so later test classes in the same JVM
            // do not reach a stopped server.
            backend.stop()
            System.clearProperty("zenvotia.server.url")
            System.clearProperty("zenvotia.server.secret")
        }
    }

    /**
     * Set by startSignedIn or startSignedUp; dashboard() and the sign-in steps read it, so it must
     * be set before they run.
     */
    private lateinit var host: NavHostFragment

    /**
     * Runs 40 rounds, each idling the main looper for 25 ms and then sleeping 25 ms of real time,
     * which is about one second of wall time per call; the real sleeps give database and network
     * threads time to post back to the main looper.
     */
    private fun idle() = repeat(40) { ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS); Thread.sleep(25) }

    /**
     * Skips the login screen by writing a token, user id and name into userStorage, so
     * MainActivity starts straight on the dashboard.
     */
    private fun startSignedIn(): FragmentActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        app.userStorage.accessToken = "token"
        app.userStorage.userId = 1
        app.userStorage.username = "ann@example.com"
        // Seeds one record for the start of today with blank sections; the composer tests rely on
        // it being the only record, through records().single().
        val db = DatabaseModule().providesAppDatabase(app)
        runBlocking {
            RoomStorageModule().providesRecordsStorage(db).insert(
                Record(UUID.randomUUID(), null, DateTime.today(TimeZone.getDefault()).startOfDay, 1, "", "", null, null)
                    .apply { content = RecordContent(sections = RecordContent.blankSections) })
        }
        // The database handle is closed before the activity starts, so the app opens its own
        // handle rather than sharing this one.
        db.close()
        // setup() runs the activity through create, start and resume, and idle() then lets the
        // start-up work finish before the nav host is read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Exactly one NavHostFragment must exist at the top level; single() throws if there are
        // none or several.
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
        return activity
    }

    /**
     * Gathers the visible text under a view. A Compose root is read through its semantics tree
     * level by level: generateSequence yields each level's children and stops when a level has
     * none. Because this branch comes first, a Compose root that is also a ViewGroup is read
     * through semantics, not through child views. A TextView counts only when it is shown and not
     * empty; any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes ->
            nodes.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString()).filter { view.isShown && it.isNotEmpty() }
        else -> emptyList()
    }

    /**
     * Finds the node showing the text from the decor view down, taps it, then idles so any
     * navigation it starts has finished.
     */
    private fun click(activity: FragmentActivity, text: String) {
        clickNodeShowing(activity.window.decorView, text)
        idle()
    }

    /**
     * Lists the view and every descendant depth first, parent before children, so first {} finds
     * the topmost match in layout order.
     */
    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The view that shows [text], or its nearest parent that takes the (long) click. */
    private fun shown(root: View, text: String, long: Boolean = false): View {
        // The first visible TextView whose text equals the string exactly; first throws if none
        // matches.
        var view: View = all(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs from that TextView toward the root until a view takes a long click (when long is
        // true) or has a click listener. A row's label is usually not clickable itself, so this
        // finds the row. If no ancestor qualifies, the cast of the view root's parent fails.
        while (!(if (long) view.isLongClickable else view.hasOnClickListeners())) view = view.parent as View
        return view
    }

    /**
     * Opens a fresh database for each call and closes it afterwards, so each assertion reads what
     * the app has saved so far.
     */
    private fun records(): List<RecordWithAttachments> {
        val db = DatabaseModule().providesAppDatabase(ApplicationProvider.getApplicationContext<App>())
        return runBlocking { RoomStorageModule().providesRecordsStorage(db).getRecordsWithAttachments() }.also { db.close() }
    }

    /**
     * Flattens every section's items into one list of answers. An item with null text is dropped,
     * and a multi-line answer is joined with joinToString's ", " separator, so listOf("a", "b")
     * gives "a, b". The !! fails for a record with no content.
     */
    private fun answers(record: Record) = record.content!!.sections.flatMap { it.items }.mapNotNull { it.content.text?.joinToString() }

    /**
     * Written by openMorningReflection and read later by the paywall test, which recreates the
     * composer through this controller.
     */
    private lateinit var composerController: ActivityController<StepComposerActivity>

    /** Opens today's morning reflection from home, as the person taps it. */
    private fun openMorningReflection(activity: FragmentActivity): FragmentActivity {
        // Clicks "Continue" on each intro screen still showing, up to six, so "Morning reflection"
        // is reachable.
        repeat(6) { if ("Continue" in texts(activity.window.decorView)) click(activity, "Continue") }
        click(activity, "Morning reflection")
        // Robolectric records the started intent but does not launch it, so the composer is built
        // from that intent and kept in composerController.
        composerController = Robolectric.buildActivity(StepComposerActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        return composerController.get().also { idle() }
    }

    /** The answer field of the composer's current page. */
    private fun answerField(composer: FragmentActivity): EditText {
        // A ViewPager2's first child is its internal RecyclerView; the current page is the view
        // holder at currentItem. The !! fails if that page is not yet laid out.
        val pager = composer.findViewById<ViewPager2>(R.id.pager)
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById(R.id.question_edit)
    }

    /**
     * Taps the composer's forward control, then idles so the next page is bound before answerField
     * is read.
     */
    private fun forward(composer: FragmentActivity) {
        tap(composer.findViewById(R.id.forward))
        idle()
    }

    @Test
    fun writingAMorningReflectionWithASuggestionThroughToTheFinishScreen() {
        // Walks three pages: a typed answer, a chosen suggestion, and another typed answer.
        val composer = openMorningReflection(startSignedIn())
        answerField(composer).also { tap(it) }.setText("My dog")
        forward(composer)
        // Focusing the empty second field is what brings up the suggestions list that the next
        // line taps.
        tap(answerField(composer))
        // The suggestion at adapter position 1 is chosen; its text, with its trailing space, is
        // expected among the saved answers below.
        tap(composer.findViewById<RecyclerView>(R.id.suggestions_scroll).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.text))
        idle()
        forward(composer)
        answerField(composer).also { tap(it) }.setText("I am brave")
        idle()
        // Checked before the last forward, so the answers must already be saved while typing and
        // paging, not only on finishing.
        assertTrue(answers(records().single().record).containsAll(listOf("My dog", "Call a friend ", "I am brave")))
        forward(composer)
        // The last forward shows the finish screen, and its done button finishes the composer
        // activity.
        assertTrue("Morning reflection done!" in texts(composer.window.decorView))
        tap(composer.findViewById(R.id.done))
        assertTrue(composer.isFinishing)
    }

    /**
     * Marks the user as holding an active "pro" entitlement that expires 86,400,000 ms, which is
     * 24 × 60 × 60 × 1000 or one day, after now.
     */
    private fun grantSubscription() {
        val now = Date()
        Purchases.sharedInstance.grantEntitlementForTesting(EntitlementInfo("pro", true, true, PeriodType.NORMAL, now, now,
            Date(now.time + 86_400_000), Store.PLAY_STORE, "annual", true, null, null))
    }

    /** Picks a file named [name] in the system's photo picker, opened from the composer's media picker. */
    private fun pickFromGallery(composer: FragmentActivity, name: String) {
        // The first action button opens the composer's media picker, whose gallery button then
        // starts the picker activity for a result.
        tap(composer.findViewById<View>(R.id.action_fab_1))
        idle()
        tap(composer.findViewById<View>(R.id.button_gallery))
        idle()
        // A 64-byte file with bytes 0 through 63 stands for the picked media; the upload test
        // later checks that the server holds exactly 64 bytes.
        val picked = File(composer.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Takes the pending start-for-result request and answers it with RESULT_OK and the file's
        // URI, as the picker would.
        val request = shadowOf(composer).nextStartedActivityForResult
        shadowOf(composer).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Idled twice so the copy of the file into the app's storage and the record update both
        // finish.
        idle()
        idle()
    }

    @Test
    fun attachingAPhotoAndAVideoToAnAnswer() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // With media read permission already granted, the gallery button goes straight to the
        // picker and asks for no permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Signed up with no seeded days, so the record that records().single() finds is the one
        // the composer creates.
        val activity = startSignedUp("vic@example.com")
        grantSubscription()
        val composer = openMorningReflection(activity)
        pickFromGallery(composer, "beach.jpg")
        // The device reads the video's size from its file; Robolectric's retriever answers what it is given.
        val kept = File(composer.filesDir, "attachments/${records().single().record.uuid}/waves.mp4").absolutePath
        ShadowMediaMetadataRetriever.addMetadata(kept, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(kept, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360")
        // The video is picked into the same answer as the photo, so the record ends with two
        // attachments.
        pickFromGallery(composer, "waves.mp4")
        val (record, attachments) = records().single().let { it.record to it.attachments }
        // Sorted so the check does not depend on the order the attachments were saved in.
        assertEquals(listOf("image/jpeg", "video/mp4"), attachments.map { it.mimeType }.sorted())
        val answer = record.content!!.morningSection!!.items.first()
        for (attachment in attachments) {
            // Both attachments belong to the first morning item, and each copied file exists in a
            // folder named after the record's uuid.
            assertEquals(answer.uuid, attachment.sectionOrItemUuid)
            assertEquals(record.uuid.toString(), attachment.localUri!!.toFile().also { assertTrue(it.exists()) }.parentFile!!.name)
        }
        // Three forwards reach the finish screen and done closes the composer, so the record is
        // complete before the sync.
        repeat(3) { tap(composer.findViewById(R.id.forward)); idle() }
        tap(composer.findViewById(R.id.done))
        // The timeline syncs: the video goes up with its record, unchanged.
        openTimeline(activity)
        // A client built like the app's own, with the same user storage and token, reads the
        // server's copy of the user's records.
        val server = RecordsNetworkService(NetworkClient(app, NetworkModule().providesServer(), NetworkFlipperPlugin(), app.userStorage))
        // Polls up to ten times, idling before each read, until the server lists a video
        // attachment; firstNotNullOf throws if none of the ten reads finds one.
        val onServer = (1..10).firstNotNullOf {
            idle()
            // Reads records updated since epoch zero in UTC, 20 per page from offset 0, ordered by
            // updated_at ascending.
            runBlocking { server.getRecords(DateTime.forInstant(0L, TimeZone.getTimeZone("UTC")), 20, 0, "updated_at", "asc") }.body()!!
                .takeIf { r -> r.getAttachments().any { it.mimeType == "video/mp4" } }
        }
        val video = onServer.getAttachments().single { it.mimeType == "video/mp4" }
        // The video is linked to the single record on the server, and downloading it returns the
        // 64 bytes written at the pick.
        assertEquals(onServer.getRecords().single().id, video.getRecordRemoteId())
        assertEquals(64, URL(video.url).readBytes().size)
    }

    /**
     * Posts JSON to the stub backend with the class's Basic secret and fails the test unless the
     * reply is 200.
     */
    private fun post(path: String, json: String) {
        val connection = URL(backend.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Basic client-secret")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    /** A user signed up on the server replacement, with records of the given days and answers here, signs in by email. */
    private fun startSignedUp(email: String, vararg days: Pair<String, String>): FragmentActivity {
        // Creates the account on the server first, so the email sign-in below finds it.
        post("signup", "{\"user\":{\"email\":\"$email\",\"password\":\"secret12\"}}")
        val app = ApplicationProvider.getApplicationContext<App>()
        val db = DatabaseModule().providesAppDatabase(app)
        runBlocking {
            // Each (day, answer) pair becomes a record at the start of that day, with the answer
            // as the first morning item's text.
            for ((day, answer) in days) RoomStorageModule().providesRecordsStorage(db).insert(
                Record(UUID.randomUUID(), null, DateTime(day).startOfDay, 1, "", "", null, null).apply {
                    // Gives every seeded record a quote-type daily inspiration, so the detail page
                    // has a quote to share.
                    content = RecordContent(RecordDailyInspiration(3, RecordInspirationType.QUOTE), RecordContent.blankSections.onEach { if (it.type == RecordSectionType.MORNING) it.items.first().content.text = listOf(answer) })
                    // Seeded records are marked as pending change, so the sync after sign-in
                    // uploads them; the deletion and search tests then read them back from the
                    // server.
                    pendingChange = 1
                })
        }
        // Seeding happens before MainActivity starts, with the handle closed, so the app loads
        // these records itself.
        db.close()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // Goes from the welcome screen to the email-and-password sign-in form, fills it and
        // submits it.
        click(activity, app.getString(R.string.I_have_an_account))
        tap(host.requireView().findViewById<View>(R.id.login_buttons).findViewById<View>(R.id.login_email_password))
        idle()
        host.requireView().findViewById<EditText>(R.id.email_edit).setText(email)
        host.requireView().findViewById<EditText>(R.id.password_edit).setText("secret12")
        tap(host.requireView().findViewById<View>(R.id.sign_in_sign_up_button))
        idle()
        // Sign-in must end on the dashboard, or every later step that calls dashboard() would
        // fail.
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
        return activity
    }

    /**
     * The dashboard is a nested host: the top nav host's primary fragment holds its own
     * NavHostFragment, and its child fragments are the timeline, detail and sheets that later
     * steps look up.
     */
    private fun dashboard() = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
        .fragments.filterIsInstance<NavHostFragment>().single()

    private fun openTimeline(activity: FragmentActivity) {
        // What's New shows first after a sign-in and hides the tabs until the person has gone through it.
        repeat(6) { if ("Continue" in texts(activity.window.decorView)) click(activity, "Continue") }
        // Taps the bottom tab whose view id matches the timeline destination.
        tap(activity.findViewById<View>(R.id.timelineFragment))
        idle()
    }

    /** The record detail page that the detail's pager shows now. */
    private fun detailPage(activity: FragmentActivity): View {
        // Assumes exactly one ViewPager2 is on screen, the detail's pager; single() throws
        // otherwise.
        val pager = all(activity.window.decorView).filterIsInstance<ViewPager2>().single()
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    @Test
    fun theTimelineSearchesJumpsToAMonthAndDeletes() {
        // Besides two named records, seeds "Day 1" to "Day 10" on the 15th of months 1 to 10; %02d
        // pads the month, so month 1 gives "01" and the date parses.
        val activity = startSignedUp("tim@example.com", "2026-11-02" to "Autumn leaves", "2026-12-01" to "First snow",
            *(1..10).map { "2026-%02d-15".format(it) to "Day $it" }.toTypedArray())
        openTimeline(activity)
        assertTrue(texts(activity.window.decorView).containsAll(listOf("First snow", "Autumn leaves")))
        // The sync indicator stores its state in its view tag; IDLE means the sync that runs on
        // opening has finished.
        assertEquals(TimelineSyncState.IDLE, activity.findViewById<View>(R.id.sync_state).tag)

        tap(activity.findViewById(R.id.menu_search_btn))
        // The lower-case query still finds "Autumn leaves", so the search ignores case; the other
        // record must drop out.
        activity.findViewById<EditText>(R.id.searchField).also { tap(it) }.setText("autumn")
        idle()
        assertTrue("Autumn leaves" in texts(activity.window.decorView))
        assertFalse("First snow" in texts(activity.window.decorView))
        tap(activity.findViewById(R.id.cancelSearchText))
        idle()

        // Long-clicks the row that shows the answer, and the confirm dialog's positive button
        // deletes it.
        shown(activity.window.decorView, "Autumn leaves", true).performLongClick()
        idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        // The record is gone from both the screen and the local database.
        assertFalse("Autumn leaves" in texts(activity.window.decorView))
        assertFalse(records().any { "Autumn leaves" in answers(it.record) })
        // The cleared search no longer answers the records' changes: the whole timeline stays.
        val timeline = dashboard().childFragmentManager.fragments.filterIsInstance<TimelineFragment>().single()
        // Reads the presenter's private search LiveData through reflection, since nothing public
        // shows whether the cleared search is still observed.
        val search = TimelinePresenter::class.java.getDeclaredField("searchResultsLiveData").apply { isAccessible = true }
        assertFalse((search.get(timeline.presenter) as LiveData<*>).hasObservers())
        assertTrue("First snow" in texts(activity.window.decorView))
        // The sync took the deletion to the server.
        val onServer = (URL(backend.url() + "records?limit=50&offset=0").openConnection() as HttpURLConnection).apply {
            setRequestProperty("Authorization", "Bearer " + ApplicationProvider.getApplicationContext<App>().userStorage.accessToken)
        }.inputStream.use { it.readBytes().decodeToString() }
        assertTrue("First snow" in onServer)
        assertFalse("Autumn leaves" in onServer)

        // While the timeline is still settling after the sync the calendar does nothing, so it is tapped again; the
        // month sheet opens once the records' date range is read in the background.
        val sheet = (1..40).firstNotNullOf {
            tap(activity.findViewById(R.id.menu_calendar))
            idle()
            dashboard().childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
        }
        // The sheet's number picker lists one entry per month.
        val picker = sheet.requireView().findViewById<NumberPicker>(R.id.picker)
        // One entry a month, from the oldest record's month to this one.
        assertEquals((LocalDate.now().year - 2026) * 12 + LocalDate.now().monthValue, picker.maxValue - picker.minValue + 1)
        // Scrolls the picker by a third of its height and expects the first seeded month to be
        // selected.
        picker.scrollBy(0, picker.height / 3)
        assertEquals("January 2026", picker.formatter.format(picker.value))
        // Submitting the month scrolls the timeline there, so its "Day 1" record shows.
        tap(sheet.requireView().findViewById(R.id.submit_button))
        idle()
        assertTrue("Day 1" in texts(activity.window.decorView))
    }

    @Test
    fun aRecordsDetailSwipesEditsAndSharesItsQuote() {
        // Two records a month apart give the detail pager a neighbour to swipe to.
        val activity = startSignedUp("rae@example.com", "2026-11-02" to "Autumn leaves", "2026-12-01" to "First snow")
        openTimeline(activity)
        // Taps the row showing "First snow", found by climbing to its clickable parent.
        tap(shown(activity.window.decorView, "First snow"))
        idle()
        assertEquals(R.id.recordDetailFragment, dashboard().navController.currentDestination?.id)
        val pager = all(activity.window.decorView).filterIsInstance<ViewPager2>().single()
        fun page() = detailPage(activity)
        assertTrue("First snow" in texts(page()))
        pager.beginFakeDrag()
        // A negative drag of 60% of the width, more than half a page, settles on the next page,
        // which holds the older record and its date heading.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        idle()
        assertTrue(texts(page()).containsAll(listOf("Autumn leaves", "November 02, 2026")))

        // A chat app on the phone takes shared images.
        val chat = ComponentName("com.example.chat", "com.example.chat.ShareActivity")
        shadowOf(activity.packageManager).addActivityIfNotPresent(chat)
        shadowOf(activity.packageManager).addIntentFilterForActivity(chat,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        // Only the share button with a click listener is tapped, since the page may hold more than
        // one view with that id.
        tap(all(page()).first { it.id == R.id.quote_share && it.hasOnClickListeners() })
        idle()
        assertEquals(R.id.customShareSheetFragment, dashboard().navController.currentDestination?.id)
        val sheet = dashboard().childFragmentManager.fragments.last() as DialogFragment
        // The first entry of the share sheet's list is expected to be the registered app; the
        // intent it starts goes to it as a JPEG image.
        tap(all(sheet.requireView()).filterIsInstance<RecyclerView>().single().findViewHolderForAdapterPosition(0)!!.itemView)
        idle()
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(chat, shared.component)
        assertEquals("image/jpeg", shared.type)

        // Edit mode shows each answer as a clickable view whose content description holds the
        // answer's text.
        tap(page().findViewById(R.id.menu_edit))
        idle()
        tap(all(page()).first { it.hasOnClickListeners() && it.contentDescription?.contains("Autumn leaves") == true })
        idle()
        // The composer is built from the intent the tap started, as in openMorningReflection, but
        // without storing a controller.
        val composer = Robolectric.buildActivity(StepComposerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        answerField(composer).also { tap(it) }.setText("Autumn leaves and rain")
        idle()
        // Skip saves the changed answer and closes the composer; the detail page and the database
        // both show the new text.
        tap(composer.findViewById(R.id.skip))
        idle()
        assertTrue(composer.isFinishing)
        assertTrue("Autumn leaves and rain" in texts(page()))
        assertTrue(records().any { answers(it.record) == listOf("Autumn leaves and rain") })
    }

    @Test
    fun anEntryIsDeletedFromItsDetailInEditMode() {
        // One seeded record is enough: the check only needs it gone from the database.
        val activity = startSignedUp("del@example.com", "2026-12-01" to "First snow")
        openTimeline(activity)
        tap(shown(activity.window.decorView, "First snow"))
        idle()
        val page = detailPage(activity)
        tap(page.findViewById(R.id.menu_edit))
        idle()
        // The delete button must be visible in edit mode before it is tapped, and the confirm
        // dialog's positive button removes the record.
        tap(page.findViewById<View>(R.id.delete_fab).also { assertTrue(it.isShown) })
        idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        assertFalse(records().any { "First snow" in answers(it.record) })
    }

    @Test
    fun aSubscriberSetsTheMorningMoodWhileEditingAnEntry() {
        val activity = startSignedUp("mo@example.com", "2026-12-01" to "First snow")
        // The subscription is granted before the timeline opens, so the mood control is available
        // when the composer shows it.
        grantSubscription()
        openTimeline(activity)
        tap(shown(activity.window.decorView, "First snow"))
        idle()
        val page = detailPage(activity)
        tap(page.findViewById(R.id.menu_edit))
        idle()
        tap(all(page).first { it.hasOnClickListeners() && it.contentDescription?.contains("First snow") == true })
        idle()
        val composer = Robolectric.buildActivity(StepComposerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        // Going back from the answer page lands on the page that holds the morning mood slider.
        tap(composer.findViewById(R.id.back))
        idle()
        val pages = composer.findViewById<ViewPager2>(R.id.pager)
        val slider = (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pages.currentItem)!!.itemView.findViewById<View>(R.id.mood_slider)
        assertTrue("How do you feel this morning?" in texts(slider.rootView))
        // Presses at half the slider's width, drags to 95% and lifts there, at mid-height, which
        // moves the slider close to its top end.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0.5f, MotionEvent.ACTION_MOVE to 0.95f, MotionEvent.ACTION_UP to 0.95f))
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.width * x, slider.height / 2f, 0))
        idle()
        tap(composer.findViewById(R.id.skip))
        idle()
        // That position saves morning mood 5, and the still-open detail page shows it as "Great".
        assertEquals(5, records().single { "First snow" in answers(it.record) }.record.morningMood)
        assertTrue("Great" in texts(page))
    }

    @Test
    fun aFreeUserAttachesOneFileAndIsOfferedTheSubscriptionForMore() {
        // Read permission is granted so the gallery opens without a prompt for the first pick.
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val composer = openMorningReflection(startSignedIn())
        pickFromGallery(composer, "beach.jpg")
        // One attachment is saved, then the second tap on the media button opens the subscription
        // promo instead of the picker.
        assertEquals(1, records().single().attachments.size)
        tap(composer.findViewById(R.id.action_fab_1))
        idle()
        val graph = composer.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.subscriptionPromoFragment2, graph.navController.currentDestination?.id)
    }

    @Test
    fun theComposerComesBackFromThePaywallAfterTheScreenTurnedTwice() {
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Reaches the paywall as in the previous test, after one attachment, then turns the screen
        // twice.
        val composer = openMorningReflection(startSignedIn())
        pickFromGallery(composer, "beach.jpg")
        tap(composer.findViewById(R.id.action_fab_1))
        idle()
        // Turned twice on the paywall: the second time the composer, behind it, has no view to save.
        repeat(2) { composerController.recreate(); idle() }
        val recreated = composerController.get()
        // Back from the paywall must return to the composer's root screen with its answer field
        // showing.
        recreated.onBackPressedDispatcher.onBackPressed()
        idle()
        val graph = recreated.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.stepComposerRootFragment, graph.navController.currentDestination?.id)
        assertTrue(answerField(recreated).isShown)
    }

    @Test
    fun aCameraRefusedForGoodIsNotAskedForAgainAndAgain() {
        // Only media read permissions are granted, so the camera button has to ask for the camera.
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val composer = openMorningReflection(startSignedIn())
        tap(composer.findViewById<View>(R.id.action_fab_1))
        idle()
        tap(composer.findViewById<View>(R.id.button_camera))
        idle()
        val request = shadowOf(composer).lastRequestedPermission
        // The one request made is for the camera only.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Answers the request as refused; idling afterwards gives the composer the chance to ask
        // again.
        composer.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // The same request object is still the last one, so no new camera request followed the
        // refusal.
        assertSame(request, shadowOf(composer).lastRequestedPermission)
    }

    @Test
    fun anAttachmentWithoutAThumbnailDoesNotOpenTheOneItsRecycledViewShowedBefore() {
        // Builds the attachment item directly, outside any list, under the app theme that its
        // layout needs to inflate.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<App>(), R.style.AppTheme)
        val parent = FrameLayout(context)
        val view = EpoxyViewHolder(parent, LayoutInflater.from(context).inflate(R.layout.timeline_record_attachment_item_image, parent, false), false)
        val opened = mutableListOf<String>()
        // Binds a model with a thumbnail, unbinds it, then rebinds the same holder with a model
        // that has none, as a recycled list row would be.
        view.bind(AttachmentImageModel_().uuid(UUID.randomUUID()).thumbUri(Uri.parse("file:///beach.jpg")).onClick { opened += "beach" }, null, emptyList(), 0)
        view.unbind()
        view.bind(AttachmentImageModel_().uuid(UUID.randomUUID()).thumbUri(null).onClick { opened += "waves" }, null, emptyList(), 0)
        (view.holder as AttachmentImageHolder).clickView.performClick()
        // Neither listener may fire: not the earlier model's, and not the current one's, whose
        // item has no thumbnail.
        assertEquals(emptyList<String>(), opened)
    }
}
