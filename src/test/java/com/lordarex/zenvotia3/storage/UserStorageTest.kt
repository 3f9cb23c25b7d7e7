/*
 * Checks that UserCompatibleStorage keeps login, name, newsletter and passcode values, so that a
 * second instance built on the same preferences reads them back. The key store is installed before
 * each test because the storage is built with it.
 */
package com.lordarex.zenvotia3.storage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lordarex.zenvotia3.bus.UserAdminStatusUpdated
import com.lordarex.zenvotia3.bus.UserImageUpdatedBus
import com.lordarex.zenvotia3.preferences.PrefModule
import com.lordarex.zenvotia3.storage.user.UserCompatibleStorage
import standin.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A plain application: the app's own start works on the same stores in the background.
@Config(application = Application::class)
class UserStorageTest {

    @Before
    fun keyStore() = AndroidKeyStoreStandIn.install()

    private fun storage() = UserCompatibleStorage(
        ApplicationProvider.getApplicationContext(), PrefModule().provideUserPref(), UserImageUpdatedBus(), UserAdminStatusUpdated()
    )

    @Test
    fun userStorageKeepsWhatIsWritten() {
        val written = storage()
        assertFalse(written.isLoggedIn())
        written.accessToken = "token"
        written.firstName = "Ada"
        // A blank last name is left out of fullName, which comes back as just "Ada".
        written.lastName = " "
        written.isSubscribedNewsletter = true
        // The passcode is only checked through verifyPasscode, which must accept the matching code
        // and reject any other.
        written.setPasscode("1234")

        val read = storage()
        assertTrue(read.isLoggedIn())
        assertEquals("Ada", read.fullName)
        assertTrue(read.isSubscribedNewsletter)
        assertTrue(read.isPasscodeEnabled)
        assertTrue(read.verifyPasscode("1234"))
        assertFalse(read.verifyPasscode("4321"))
    }
}
