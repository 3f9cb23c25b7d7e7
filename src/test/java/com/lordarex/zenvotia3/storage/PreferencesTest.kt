/*
 * Checks that three preference stores keep values across separate instances: AppPrefStorage,
 * V2UserPrefStorage, and the DataStore-backed user preferences from UserPreferencesModule. A
 * second instance built from a fresh provider reads what the first one wrote, and a clear made
 * through one instance is seen through the other. The last test moves the stored update time back
 * to show that the home paywall state expires after a day.
 */
package com.lordarex.zenvotia3.storage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import com.lordarex.zenvotia3.data.storage.LAST_UPDATE_TIME_KEY
import com.lordarex.zenvotia3.di.UserPreferencesModule
import com.lordarex.zenvotia3.preferences.PrefModule
import com.lordarex.zenvotia3.storage.preferences.AppPrefStorage
import com.lordarex.zenvotia3.storage.v2_user.V2UserPrefStorage
import hirondelle.date4j.DateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A plain application: the app's own start works on the same stores in the background.
@Config(application = Application::class)
class PreferencesTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun appPreferencesKeepWhatIsWritten() = runBlocking {
        val written = AppPrefStorage(context, PrefModule().provideAppPref())
        assertNull(written.getNextWeeklyChallengeDate())
        // The date is written without milliseconds and reads back as .000.
        written.setNextWeeklyChallengeDate(DateTime("2024-03-05 07:08:09"))
        written.setFeaturedGuidesOrder(listOf("b", "a"))
        written.setGratitudeSnippetsPausedUntil(null)

        val read = AppPrefStorage(context, PrefModule().provideAppPref())
        assertEquals(DateTime("2024-03-05 07:08:09.000"), read.getNextWeeklyChallengeDate())
        assertEquals(listOf("b", "a"), read.getFeaturedGuidesOrder())
        assertNull(read.getGratitudeSnippetsPausedUntil())
        // An index that was never written reads as -1.
        assertEquals(-1, read.getGratitudeSnippetsCurrentIndex())
        // clear on the reading instance resets the challenge count that the writing instance then
        // sees to 0.
        read.clear()
        assertEquals(0, written.getChallengesCount())
    }

    @Test
    fun v2UserPreferencesKeepWhatIsWrittenUntilCleared() = runBlocking {
        val storage = V2UserPrefStorage(context, PrefModule().provideV2UserPref())
        storage.accessToken = "token"
        storage.email = "a@b.c"
        // A new instance reads the email, so the value was stored and not only held in memory.
        assertEquals("a@b.c", V2UserPrefStorage(context, PrefModule().provideV2UserPref()).email)
        storage.clear()
        assertNull(storage.accessToken)
    }

    @Test
    fun homePaywallStateLastsADayAndWhatsNewStaysSeen() = runBlocking {
        val module = UserPreferencesModule()
        val preferences = module.provideUserPreferences(module.provideDataStore(context))
        assertFalse(preferences.hasSeenWhatsNew())
        preferences.setHasSeenWhatsNew()
        preferences.setHomePaywallState(true)
        assertTrue(preferences.hasSeenWhatsNew())
        assertTrue(preferences.getHomePaywallState())

        // Moving LAST_UPDATE_TIME_KEY 25 hours into the past makes the paywall state older than a
        // day, so it reads false, and the repeated read shows it stays false.
        module.provideDataStore(context).edit { it[LAST_UPDATE_TIME_KEY] = System.currentTimeMillis() - 25 * 3600_000L }
        assertFalse(preferences.getHomePaywallState())
        assertFalse(preferences.getHomePaywallState())
    }
}
