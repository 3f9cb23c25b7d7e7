package com.lordarex.zenvotia3.ui.main

import androidx.navigation.fragment.NavHostFragment
import com.lordarex.zenvotia3.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend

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

    private fun startedDestination(): Int? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return host.navController.currentDestination?.id
    }

    @Test
    fun aNewUserReachesTheWelcomeScreen() {
        assertEquals(R.id.welcomeScreen, startedDestination())
    }
}
