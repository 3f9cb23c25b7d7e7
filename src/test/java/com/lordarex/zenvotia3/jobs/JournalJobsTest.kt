/*
 * Runs the journal from a cold start of the main activity under Robolectric, against a stub
 * backend that the companion starts once before all tests and stops after them. Each test first
 * writes a signed-in user into the app's user storage and a blank record for today into the local
 * database, then builds the main activity and asserts that it lands on the dashboard. Helpers pump
 * the main looper, collect visible texts from both Compose semantics and classic text views, and
 * click by text. The tests then compare what is on screen with what the backend itself returns, or
 * follow the intent a click records into the next activity.
 */
package com.lordarex.zenvotia3.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.storage.RoomStorageModule
import com.lordarex.zenvotia3.ui.main.MainActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.testing.nodes
import com.lordarex.zenvotia3.testing.clickNodeShowing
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
import java.util.UUID

/** The journal, from the program's start with a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class JournalJobsTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // One backend serves every test in the class; its URL and the client secret go into
            // system properties, so the app and the test's own HTTP reads reach the same server.
            backend = Backend(0, "client-secret")
            System.setProperty("zenvotia.server.url", backend.url())
            System.setProperty("zenvotia.server.secret", "client-secret")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // The properties are cleared after the server stops, so later test classes in the same
            // JVM do not pick up an address that no longer answers.
            backend.stop()
            System.clearProperty("zenvotia.server.url")
            System.clearProperty("zenvotia.server.secret")
        }
    }

    private lateinit var host: NavHostFragment

    /**
     * Runs the main looper 40 times with a 25 ms sleep after each pass, about one second in all,
     * so work finished on other threads (network, database) can post its results back before the
     * next check.
     */
    private fun idle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

    /** A signed-in user with one record of today starts the program and reaches the dashboard. */
    private fun startSignedIn(): FragmentActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Credentials are written before the activity exists, so the launch already finds a
        // signed-in user; the assertion at the end of this method confirms that it reached the
        // dashboard.
        app.userStorage.accessToken = "token"
        app.userStorage.userId = 1
        app.userStorage.username = "ann@example.com"
        val db = DatabaseModule().providesAppDatabase(app)
        // runBlocking waits for the insert to finish, so the record is stored before the activity
        // starts reading.
        runBlocking {
            RoomStorageModule().providesRecordsStorage(db).insert(
                Record(UUID.randomUUID(), null, DateTime.today(TimeZone.getDefault()).startOfDay, 1, "", "", null, null)
                    .apply { content = RecordContent(sections = RecordContent.blankSections) })
        }
        // The test's own handle on the database is closed before the activity is built and opens
        // the database through the app.
        db.close()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // single() fails the test unless the main activity holds exactly one NavHostFragment; the
        // field keeps it for dashboardDestination().
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
        return activity
    }

    /** The destination of the dashboard's own nav host (nav_dashboard), inside the main one. */
    private fun dashboardDestination() = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
        .fragments.filterIsInstance<NavHostFragment>().single().navController.currentDestination?.id

    /** The texts the views show, from the Compose semantics and the text views. */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes ->
            nodes.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString()).filter { view.isShown && it.isNotEmpty() }
        else -> emptyList()
    }

    /** Clicks the Compose element that shows the text, or its nearest clickable parent. */
    private fun click(activity: FragmentActivity, text: String) {
        clickNodeShowing(activity.window.decorView, text)
        idle()
    }

    @Test
    fun homeShowsTheDailyQuote() {
        val activity = startSignedIn()
        // Up to six "Continue" prompts are dismissed, each only while one is still shown, so the
        // test passes whether zero or several intro screens come before home.
        repeat(6) { if ("Continue" in texts(activity.window.decorView)) click(activity, "Continue") }
        // The server's quote of the day
        val quote = com.google.gson.JsonParser.parseString(java.net.URL(backend.url() + "v2/journal?date=" + java.time.LocalDate.now()).readText())
            .asJsonObject["data"].asJsonObject["quote"].asJsonObject
        // The title is fetched from the server for today's date, so the check holds for whatever
        // quote the backend hands out that day.
        assertTrue(quote["title"].asString in texts(activity.window.decorView))
        click(activity, quote["title"].asString)
        // The quote detail opens inside the dashboard's nested nav host, so the destination is
        // read there and not from the main host.
        assertEquals(R.id.detailQuoteFragment, dashboardDestination())
        // The detail screen is expected to show the subtitle in upper case, so the server's value
        // is upper-cased before it is compared.
        assertTrue(quote["subtitle"].asString.uppercase() in texts(activity.window.decorView))
    }

    @Test
    fun writingAMorningReflection() {
        val activity = startSignedIn()
        repeat(6) { if ("Continue" in texts(activity.window.decorView)) click(activity, "Continue") }
        click(activity, "Morning reflection")
        // Robolectric only records the intent that the click starts; the test builds the composer
        // itself from that recorded intent.
        val started = shadowOf(activity).nextStartedActivity
        // The pages are made before the window shows and gets its first insets, as on a device.
        val controller = Robolectric.buildActivity(StepComposerActivity::class.java, started).create().start().postCreate(null).resume()
        idle()
        // visible() attaches the window only after the first idle; the second idle lets the pages
        // settle in it before their texts are read.
        val composer = controller.visible().get()
        idle()
        // The composer's first page must show the gratitude prompt once it is visible.
        assertTrue("I am grateful for…" in texts(composer.window.decorView))
    }
}
