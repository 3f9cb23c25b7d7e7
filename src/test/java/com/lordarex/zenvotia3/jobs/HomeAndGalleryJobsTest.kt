/*
 * Runs home, photo, guide, insight and reminder flows through MainActivity with a signed-in user,
 * against a stub backend. Records and attachments are written straight to the app's database
 * before the activity is built. startSignedIn or startOnHome must run first: they set host, which
 * dashboard() and openTab() read. Clicks go either through Compose semantics nodes or through
 * views, and each one is followed by idle(), so that database, network and navigation work has
 * finished before texts() reads what is on screen.
 */
package com.lordarex.zenvotia3.jobs

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.NetworkState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordSectionItemContent
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.storage.RoomStorageModule
import com.lordarex.zenvotia3.notifications.NotificationReceiver
import com.lordarex.zenvotia3.ui.fullscreen_gallery.ContentGalleryActivity
import com.lordarex.zenvotia3.ui.fullscreen_gallery.item.ContentItemFragment
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesActivity
import com.lordarex.zenvotia3.ui.inspiration_reminder.InspirationReminderActivity
import com.lordarex.zenvotia3.ui.main.MainActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.workers.PreloadGuidesWorker
import com.lordarex.zenvotia3.testing.nodes
import com.lordarex.zenvotia3.testing.clickNodeShowing
import com.lordarex.zenvotia3.testing.clickFrom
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.backend.Backend
import java.io.File
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The rest of home, the photos, guides, insights, going to a date and the daily inspiration: from the program's start with a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class HomeAndGalleryJobsTest {

    /**
     * Shared by every test in the class. The server address and secret are published as system
     * properties before any activity is built.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend(0, "client-secret")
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

    /**
     * Set by startSignedIn, and replaced when a test builds a second MainActivity, so that
     * dashboard() reads the newest activity.
     */
    private lateinit var host: NavHostFragment
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * The start of today in the default time zone. record() and the mood test's database lookup
     * both rely on this same value to name the same day.
     */
    private val today get() = DateTime.today(TimeZone.getDefault()).startOfDay

    /**
     * Each round advances the main looper clock by 50 ms, so delayed posts also run, and the 25 ms
     * sleep lets other threads progress. Forty rounds take about a second of wall time.
     */
    private fun idle() = repeat(40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(25) }

    /** Writes records (each with its attachments) straight to the app's database. */
    private fun store(vararg records: Pair<Record, List<Attachment>>) {
        // Opens a separate database instance, inserts each record followed by its attachments, and
        // closes the instance before any activity is built.
        val db = DatabaseModule().providesAppDatabase(app)
        runBlocking {
            records.forEach { (record, attachments) ->
                RoomStorageModule().providesRecordsStorage(db).insert(record)
                attachments.forEach { RoomStorageModule().providesMediaStorage(db).insert(it) }
            }
        }
        db.close()
    }

    /**
     * A record with a random UUID on the given date and blank sections. The other constructor
     * arguments are the same fixed values for every record.
     */
    private fun record(date: DateTime = today) = Record(UUID.randomUUID(), null, date, 1, "", "", null, null)
        .apply { content = RecordContent(sections = RecordContent.blankSections) }

    /**
     * Each call writes a new PNG file with a random name under filesDir, and uses that file's URI
     * for both URI fields and both string fields. The mimeType changes only the declared type, so
     * a "video/mp4" attachment still holds PNG bytes.
     */
    private fun photo(record: Record, mimeType: String = "image/png"): Attachment {
        val file = File(app.filesDir, UUID.randomUUID().toString()).apply { writeBytes(pngBytes) }
        return Attachment(UUID.randomUUID(), 1, record.uuid, null, mimeType, Uri.fromFile(file), Uri.fromFile(file),
            Uri.fromFile(file).toString(), Uri.fromFile(file).toString(), 1 to 1, 1 to 1, file.length(), 0, 0, 0,
            Attachment.PendingState.NO_CHANGE)
    }

    /**
     * A 4 by 4 ARGB bitmap compressed to PNG at quality 100. Because this is a getter, every
     * access encodes a fresh array.
     */
    private val pngBytes: ByteArray get() {
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        return java.io.ByteArrayOutputStream().also { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /** A signed-in user with one record of today starts the program and reaches the dashboard. */
    private fun startSignedIn(vararg records: Pair<Record, List<Attachment>> = arrayOf(record() to emptyList())): FragmentActivity {
        // The credentials are stored before the records and before the activity exists, so
        // MainActivity opens on the dashboard instead of the welcome screen.
        app.userStorage.accessToken = "token"
        app.userStorage.userId = 1
        app.userStorage.username = "ann@example.com"
        store(*records)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
        return activity
    }

    /** Goes through the What's New pages back to home. */
    private fun startOnHome(vararg records: Pair<Record, List<Attachment>> = arrayOf(record() to emptyList())): FragmentActivity {
        val activity = startSignedIn(*records)
        // Reads both Compose and view texts, and clicks Continue up to six times while it is
        // shown, ending on home.
        repeat(6) { if ("Continue" in texts(activity.window.decorView)) click(activity, "Continue") }
        return activity
    }

    /** The backend's quotes, one a day in turn. */
    private val quotes = listOf("The secret of getting ahead is getting started.", "Well begun is half done.", "Gratitude turns what we have into enough.")

    /**
     * The tabs have their own NavHostFragment inside the outer host's primary navigation fragment.
     * single() fails unless exactly one is found there.
     */
    private fun dashboard() = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
        .fragments.filterIsInstance<NavHostFragment>().single()

    private fun openTab(tab: Int) {
        tap(host.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav).findViewById<View>(tab))
        idle()
    }

    /** The texts the views show, from the Compose semantics and the text views. */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } } +
            (0 until (view as ViewGroup).childCount).flatMap { texts(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString()).filter { view.isShown && it.isNotEmpty() }
        else -> emptyList()
    }

    private fun clickNode(start: SemanticsNode) {
        clickFrom(start)
        idle()
    }

    /** Clicks the Compose element that shows the text, or its nearest clickable parent. */
    private fun click(activity: FragmentActivity, text: String) {
        clickNodeShowing(activity.window.decorView, text)
        idle()
    }

    /**
     * Clicks the first semantics node whose content descriptions contain the given string. first()
     * throws if no such node exists.
     */
    private fun clickDescribed(activity: FragmentActivity, description: String) = clickNode(nodes(activity.window.decorView).first { n ->
        description in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    })

    /**
     * Five Continue clicks lead from What's New to home. A second MainActivity then opens on home
     * directly, which shows that the seen state outlives the first activity.
     */
    @Test
    fun whatsNewShowsOnceAfterTheUpdate() {
        val activity = startSignedIn()
        assertEquals(R.id.whatsNewFragment, dashboard().navController.currentDestination?.id)
        assertTrue("A new home" in texts(activity.window.decorView))
        repeat(5) { click(activity, "Continue") }
        assertEquals(R.id.homeScreenFragment, dashboard().navController.currentDestination?.id)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = again.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertEquals(R.id.homeScreenFragment, dashboard().navController.currentDestination?.id)
    }

    @Test
    fun sharingTheDailyQuote() {
        val activity = startOnHome()
        // single() fails unless exactly one of the known quotes is shown; that quote is clicked to
        // open it.
        click(activity, quotes.single { it in texts(activity.window.decorView) })
        clickDescribed(activity, "Localized description")
        // Sharing must start a chooser that wraps an ACTION_SEND intent carrying a stream URI.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)
    }

    @Test
    fun eveningReflectionOpensTheComposerAtTheEveningSection() {
        val activity = startOnHome()
        click(activity, "Evening reflection")
        // Until 6 in the morning the app asks whether the evening meant is yesterday's: the answer is today.
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        idle()
        val composer = shadowOf(activity).nextStartedActivity
        assertEquals(StepComposerActivity::class.java.name, composer.component!!.className)
        // The composer receives EVENING as the value of one of its extras, whatever that extra's
        // key is.
        assertTrue(composer.extras!!.keySet().any { composer.extras!!.get(it) == RecordSectionType.EVENING })
    }

    @Test
    fun choosingTheMoodOfThePartOfTheDay() {
        val activity = startOnHome()
        // Evening covers 17:00 up to 04:00. For example, 20 or 3 gives evening and 9 gives
        // morning. The prompt, the expected reply and the stored field all follow this choice.
        val evening = DateTime.now(TimeZone.getDefault()).hour.let { it >= 17 || it < 4 }
        val prompt = if (evening) "How do you feel tonight?" else "How do you feel this morning?"
        val title = nodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == prompt }
        }
        // The five faces are the first clickable elements after the title.
        val faces = title.parent!!.children.dropWhile { it.id != title.id }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickNode(faces[3])
        assertTrue((if (evening) "I feel good this evening" else "I feel good this morning") in texts(activity.window.decorView))
        val db = DatabaseModule().providesAppDatabase(app)
        // Reads back the record stored for today; !! fails if no record exists for that date.
        val stored = runBlocking { RoomStorageModule().providesRecordsStorage(db).getRecord(today)!! }
        db.close()
        assertEquals(4, if (evening) stored.eveningMood else stored.morningMood)
    }

    @Test
    fun onThisDayShowsTheEntryOfAYearAgo() {
        // Grants an active "pro" entitlement that expires 86,400,000 ms, or one day, from now. The
        // On this day card is expected only with this entitlement.
        com.revenuecat.purchases.Purchases.sharedInstance.grantEntitlementForTesting(
            com.revenuecat.purchases.EntitlementInfo("pro", true, true, com.revenuecat.purchases.PeriodType.NORMAL, java.util.Date(), java.util.Date(),
                java.util.Date(System.currentTimeMillis() + 86_400_000), com.revenuecat.purchases.Store.PLAY_STORE, "annual", true, null, null))
        // One year before today. DayOverflow.LastDay turns a February 29 with no match a year
        // earlier into February 28.
        val old = record(today.minus(1, 0, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay))
        val activity = startOnHome(record() to emptyList(), old to listOf(photo(old)))
        assertTrue(texts(activity.window.decorView).any { it.startsWith("On this day") })
        // The entry's text is laid out inside the card, not below its end.
        val card = activity.findViewById<View>(R.id.click_view)
        val text = (card.parent as View).findViewById<View>(R.id.text)
        // Index 1 of getLocationInWindow is the y coordinate. The text's bottom must not go past
        // the card's bottom, and its height must not be zero.
        val (cardTop, textTop) = listOf(card, text).map { IntArray(2).also { xy -> it.getLocationInWindow(xy) }[1] }
        assertTrue(text.height > 0 && textTop + text.height <= cardTop + card.height)
        card.performClick()
        idle()
        assertEquals(R.id.recordDetailFragment, dashboard().navController.currentDestination?.id)
    }

    /** Opens the photo grid tab and taps its first tile: the full-screen gallery of that entry. */
    private fun openGallery(vararg records: Pair<Record, List<Attachment>>): ContentGalleryActivity {
        val activity = startOnHome(*records)
        openTab(R.id.photoGridFragment)
        val recycler = dashboard().childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photos_recycler)
        assertEquals(records.sumOf { it.second.size }, recycler.adapter!!.itemCount)
        tap(recycler.findViewHolderForAdapterPosition(0)!!.itemView)
        val started = shadowOf(activity).nextStartedActivity
        val gallery = Robolectric.buildActivity(ContentGalleryActivity::class.java, started).setup().get()
        idle()
        return gallery
    }

    /**
     * FragmentStateAdapter tags each page "f" plus its item id. This lookup relies on the item ids
     * being equal to the positions.
     */
    private fun page(gallery: ContentGalleryActivity, position: Int) =
        gallery.supportFragmentManager.findFragmentByTag("f$position") as ContentItemFragment

    @Test
    fun onThisDayDismissedStaysHiddenThatDay() {
        com.revenuecat.purchases.Purchases.sharedInstance.grantEntitlementForTesting(
            com.revenuecat.purchases.EntitlementInfo("pro", true, true, com.revenuecat.purchases.PeriodType.NORMAL, java.util.Date(), java.util.Date(),
                java.util.Date(System.currentTimeMillis() + 86_400_000), com.revenuecat.purchases.Store.PLAY_STORE, "annual", true, null, null))
        val old = record(today.minus(1, 0, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay))
        val activity = startOnHome(record() to emptyList(), old to listOf(photo(old)))
        assertTrue(texts(activity.window.decorView).any { it.startsWith("On this day") })
        (activity.findViewById<View>(R.id.click_view).parent as View).findViewById<View>(R.id.close).performClick()
        idle()
        assertTrue(texts(activity.window.decorView).none { it.startsWith("On this day") })
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(quotes.any { it in texts(again.window.decorView) })
        assertTrue(texts(again.window.decorView).none { it.startsWith("On this day") })
    }

    @Test
    fun photoGridShowsThePhotoAndPlaysTheVideo() {
        val entry = record()
        val photo = photo(entry)
        val video = photo(entry, "video/mp4")
        val gallery = openGallery(entry to listOf(photo, video))
        val pager = gallery.findViewById<ViewPager2>(R.id.pager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertTrue(page(gallery, 0).requireView().findViewById<ImageView>(R.id.photo_view).drawable != null)
        // The jump is made without smooth scrolling, so page 1 is created during idle().
        pager.setCurrentItem(1, false)
        idle()
        val player = page(gallery, 1).player
        // The second page's player must be loaded with the video attachment's local URI and set to
        // play once ready.
        assertEquals(video.localUri, player.currentMediaItem!!.playbackProperties!!.uri)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun galleryShareAndSaveThePhoto() {
        val entry = record()
        val gallery = openGallery(entry to listOf(photo(entry)))
        tap(gallery.findViewById(R.id.share))
        // Three rounds of 300 ms sleeps and idling give the share work time to prepare the file
        // before the started intent is read.
        repeat(3) { Thread.sleep(300); idle() }
        val chooser = shadowOf(gallery).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        tap(gallery.findViewById(R.id.download))
        // Saving first asks for the storage permission, and nothing more happens until the result
        // arrives.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(gallery).lastRequestedPermission.requestedPermissions.single())
        // Refused: nothing is saved.
        gallery.onRequestPermissionsResult(ContentGalleryActivity.REQUEST_PERMISSION_STORAGE,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        repeat(3) { Thread.sleep(300); idle() }
        // With the permission refused, nothing may be inserted into the media store.
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The permission is granted in the shadow and the result is delivered again, because
        // Robolectric shows no permission prompt.
        gallery.onRequestPermissionsResult(ContentGalleryActivity.REQUEST_PERMISSION_STORAGE,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        repeat(3) { Thread.sleep(300); idle() }
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        // Exactly one image row must be inserted, under DCIM/Journal.
        assertEquals("DCIM/Journal", saved.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
    }

    @Test
    fun guidesListOpensTheGuideSlides() {
        // The image preload waits for an unmetered network: the device WorkManager watches is on Wi-Fi.
        val tracker = WorkManagerImpl.getInstance(app).trackers.networkStateTracker
        val connectivity = tracker.javaClass.getDeclaredField("connectivityManager").apply { isAccessible = true }.get(tracker) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ShadowNetworkCapabilities.newInstance().also { caps ->
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                .forEach { shadowOf(caps).addCapability(it) }
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        tracker.state = NetworkState(true, true, false, true)
        val preload = WorkManager.getInstance(app)
        // Ids of preload work that already exists before this test. The wait and the assertion
        // look only at work enqueued after the app starts.
        val earlier = preload.getWorkInfosByTag(PreloadGuidesWorker::class.java.name).get().map { it.id }
        val activity = startOnHome()
        openTab(R.id.guidesFragment)
        // Waits up to 200 rounds of about 25 ms each for the new preload work to finish, and stops
        // as soon as it has.
        for (i in 1..200) {
            if (preload.getWorkInfosByTag(PreloadGuidesWorker::class.java.name).get().any { it.id !in earlier && it.state.isFinished }) break
            ShadowLooper.idleMainLooper(); Thread.sleep(25)
        }
        // single() also requires that exactly one new preload job was enqueued.
        assertEquals(WorkInfo.State.SUCCEEDED, preload.getWorkInfosByTag(PreloadGuidesWorker::class.java.name).get().single { it.id !in earlier }.state)
        val list = dashboard().childFragmentManager.primaryNavigationFragment!!.requireView()
        idle()
        assertTrue("Start your day" in texts(list))
        tap(list.findViewById(R.id.guide_card))
        // The slides activity is built from the intent started by tapping the guide card.
        val slides = Robolectric.buildActivity(GuideSlidesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        assertTrue("Write three things you are grateful for." in texts(slides.window.decorView))
    }

    /** Opens the insights tab; its list of cards. */
    private fun openInsights(): androidx.recyclerview.widget.RecyclerView {
        openTab(R.id.insightsFragment)
        return dashboard().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.recycler)
    }

    @Test
    fun insightsShowStreaksMoodsAndWords() {
        // Six days in a row, each with a morning mood and a few words.
        val days = (0..5).map { day ->
            record(today.minusDays(day)).apply {
                morningMood = 4
                content = RecordContent(sections = RecordContent.blankSections.onEach { section ->
                    section.items.first().content = RecordSectionItemContent(listOf("Coffee at sunrise, a walk"))
                })
            } to emptyList<Attachment>()
        }
        val activity = startOnHome(*days.toTypedArray())
        val cards = openInsights()
        // Measures and lays the list out at 1080 by 20000 px, so that cards far down the list are
        // laid out and findViewById can reach them.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 1080, 20000)
        idle()
        val shown = texts(cards)
        // These are the expected texts for six consecutive days with mood 4.
        assertTrue(shown.containsAll(listOf("5-day streak reached", "Next goal: 10 days", "Total entries", "6", "Good")))
        assertTrue(shown.containsAll(listOf("Coffee", "sunrise", "walk")))
        // Both mood charts are drawn at a height.
        listOf(R.id.mood_over_time, R.id.weekly_mood_chart).forEach { assertTrue(cards.findViewById<View>(it).height > 0) }
        // The average mood card: both weeks have their heading, and each face is drawn on (not under) its circle.
        assertTrue(shown.containsAll(listOf("last week", "this week")))
        // Each face's z must be at least its circle's z, so the face is drawn on top.
        listOf(R.id.last_week_mood_face to R.id.last_week_mood_circle, R.id.this_week_mood_face to R.id.this_week_mood_circle)
            .forEach { (face, circle) -> assertTrue(cards.findViewById<View>(face).z >= cards.findViewById<View>(circle).z) }
    }

    @Test
    fun theInsightsCalendarGoesOnFromTheLastEntrysMonthToThisMonth() {
        val thisMonth = YearMonth.now()
        val earlier = thisMonth.minusMonths(2)
        // The only record is dated the first day of the month two months before this one.
        startOnHome(record(DateTime.forDateOnly(earlier.year, earlier.monthValue, 1).startOfDay).apply {
            content = RecordContent(sections = RecordContent.blankSections.onEach { it.items.first().content = RecordSectionItemContent(listOf("Tea")) })
        } to emptyList())
        val cards = openInsights()
        idle()
        // Scrolls to each position in turn until the calendar card has a view, and keeps that
        // position.
        val card = (0 until cards.adapter!!.itemCount).first { cards.scrollToPosition(it); idle(); cards.findViewById<View>(R.id.calendar_view) != null }
        // The first tap back from the last entry's month shows that month again, as its data comes in.
        // The next arrow is the back arrow turned half round, which the tap's window position does not follow.
        repeat(3) { cards.scrollToPosition(card); idle(); cards.findViewById<View>(R.id.button_next).performClick(); idle() }
        // The heading is formatted with the pattern "MMMM yyyy" in the default locale.
        assertTrue(thisMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy")) in texts(cards.findViewById(R.id.calendar_view)))
    }

    @Test
    fun inspirationReminderOpensTheInspirationView() {
        startOnHome()
        // The inspiration reminder's alarm fires.
        app.sendBroadcast(Intent("com.lordarex.zenvotia.action_inspiration_notification_0").setClass(app, NotificationReceiver::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Polls up to 200 rounds until a notification is posted; single() below then requires that
        // there is exactly one.
        for (i in 1..200) {
            if (notifications.allNotifications.isNotEmpty()) break
            ShadowLooper.idleMainLooper(); Thread.sleep(25)
        }
        val reminder = notifications.allNotifications.single()
        // The activity is built from the intent saved in the notification's content PendingIntent,
        // so it opens as it would from a tap on the notification.
        val view = Robolectric.buildActivity(InspirationReminderActivity::class.java, shadowOf(reminder.contentIntent).savedIntent).setup().get()
        idle()
        // The notification's text must also be shown in the inspiration view.
        assertTrue(reminder.extras.getString(Notification.EXTRA_TEXT) in texts(view.window.decorView))

        // The device has an app that takes shared images.
        val sharer = ComponentName("com.example.photos", "com.example.photos.Share")
        // Registers an activity that accepts ACTION_SEND for image types, so the share intent has
        // a match on the device.
        shadowOf(app.packageManager).addActivityIfNotPresent(sharer)
        shadowOf(app.packageManager).addIntentFilterForActivity(sharer,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        tap(view.findViewById(R.id.fab_share))
        repeat(3) { Thread.sleep(300); idle() }
        val share = shadowOf(view).nextStartedActivity
        // This share starts ACTION_SEND directly, not wrapped in a chooser as the quote share is.
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)
        tap(view.findViewById(R.id.close_fab))
        // Closing the view must return to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(view).nextStartedActivity.component!!.className)
    }
}
