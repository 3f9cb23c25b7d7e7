package com.lordarex.zenvotia3.ui.main

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.storage.RoomStorageModule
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
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import java.util.TimeZone
import java.util.UUID

/**
 * The program's start: App, then MainActivity, whose nav graph starts at InitFragment, which routes.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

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

    private lateinit var host: NavHostFragment

    private fun startedDestination(): Int? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return host.navController.currentDestination?.id
    }

    /** The texts the screen shows, from the Compose semantics of its views. */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes ->
            nodes.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aNewUserReachesTheWelcomeScreen() {
        assertEquals(R.id.welcomeScreen, startedDestination())
        val shown = texts(host.requireView())
        println("First screen: " + shown.joinToString(" | "))
        assertTrue(shown.isNotEmpty())
    }

    @Test
    fun aSignedInUserWithARecordReachesTheDashboard() {
        val app = ApplicationProvider.getApplicationContext<App>()
        app.userStorage.accessToken = "token"
        app.userStorage.userId = 1
        app.userStorage.username = "ann@example.com"
        val db = DatabaseModule().providesAppDatabase(app)
        runBlocking {
            RoomStorageModule().providesRecordsStorage(db).insert(
                Record(UUID.randomUUID(), null, DateTime.today(TimeZone.getDefault()).startOfDay, 1, "", "", null, null)
                    .apply { content = RecordContent(sections = RecordContent.blankSections) })
        }
        db.close()
        assertEquals(R.id.dashboardFragment, startedDestination())
    }
}
