/*
 * Drives the settings screens of a signed-in user. userStorage and a record for today are written
 * before MainActivity starts, then settings is reached through the dashboard's nested
 * NavHostFragment. One Backend serves the whole class through system properties, as in the other
 * suites. screen() always returns the current dashboard destination's view, so tap(text) finds
 * rows on whichever settings page is showing. Each tap is followed by idle().
 */
package com.lordarex.zenvotia3.jobs

import android.app.AlarmManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.slider.Slider
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.storage.RoomStorageModule
import com.lordarex.zenvotia3.testing.tap
import com.lordarex.zenvotia3.ui.main.MainActivity
import com.lordarex.zenvotia3.ui.passcode.PasscodePromptActivity
import com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoDialogActivity
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import hirondelle.date4j.DateTime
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The settings jobs, from the program's start: a signed-in user reaches the dashboard, opens settings from home.
 */
// A tall phone screen, so the whole settings list is laid out
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * Created before the first test and stopped after the last, with the same system properties
     * set and cleared around it.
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

    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var dashboard: NavHostFragment
    private lateinit var main: MainActivity

    private fun idle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

    /**
     * Finds the outer NavHostFragment, then the NavHostFragment nested in its primary fragment,
     * which is the dashboard. The local val main shadows the activity field only inside this
     * method. Navigates from home to settings and asserts the screen reached.
     */
    private fun openSettings() {
        startSignedIn()
        val main = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        dashboard = main.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().single()
        // What's New shows on a first start; the user closes it
        if (dashboard.navController.currentDestination?.id == R.id.whatsNewFragment) dashboard.navController.navigateUp()
        dashboard.navController.navigate(R.id.action_homeScreenFragment_to_profileFragment)
        idle()
        assertEquals(R.id.settingsFragment, dashboard.navController.currentDestination?.id)
    }

    private fun startSignedIn() {
        // A token, a user id and a username stored before start make the app open as a signed-in
        // user.
        app.userStorage.accessToken = "token"
        app.userStorage.userId = 1
        app.userStorage.username = "ann@example.com"
        // A blank record for today in the device zone. The database is closed before the activity
        // is built.
        val db = DatabaseModule().providesAppDatabase(app)
        runBlocking {
            RoomStorageModule().providesRecordsStorage(db).insert(
                Record(UUID.randomUUID(), null, DateTime.today(TimeZone.getDefault()), 1, "", "", null, null)
                    .apply { content = RecordContent(sections = RecordContent.blankSections) })
        }
        db.close()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /**
     * Text of every TextView, including buttons, under the view, depth first in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The view of the fragment currently shown in the dashboard graph.
     */
    private fun screen() = dashboard.childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Finds the first TextView whose text equals text exactly and climbs its parents until the
     * parent is the RecyclerView, so row is the whole list item. It then taps the first view in
     * that row, parent first, that has a click listener. The !! fails if either is missing, and
     * the parent cast throws if no RecyclerView encloses the text. Calls to tap with a View
     * resolve to the imported helper, not to this method.
     */
    private fun tap(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var row = find(screen())!!
        while (row.parent !is RecyclerView) row = row.parent as View
        fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
        tap(clickable(row)!!)
        idle()
    }

    @Test
    fun theSettingsHubListsItsRows() {
        openSettings()
        val shown = texts(screen())
        // Printed to the test log for inspection only.
        println("Settings: " + shown.joinToString(" | "))
        assertTrue(shown.contains(app.getString(R.string.settings_title_account)))
        assertTrue(shown.contains("ann@example.com"))
    }

    @Test
    fun thePaywallPurchaseEndsUnpaidAndARestoreFindsNothing() {
        openSettings()
        tap(app.getString(R.string.settings_title_subscription))
        assertEquals(R.id.subscriptionPromoFragment, dashboard.navController.currentDestination?.id)
        println("Paywall: " + texts(screen()).joinToString(" | "))
        // Subscribe shows a dialog but leaves the paywall open and no subscription active.
        tap(screen().findViewById<View>(R.id.subscribe_button))
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.subscriptionPromoFragment, dashboard.navController.currentDestination?.id)
        assertFalse(app.subscriptionManager.hasActiveSubscription())
        // Its close button goes back to settings, which opens it again
        tap(screen().findViewById<View>(R.id.close_fab))
        assertEquals(R.id.settingsFragment, dashboard.navController.currentDestination?.id)
        tap(app.getString(R.string.settings_title_subscription))
        // Restore finds nothing, so activeSubscription stays null.
        tap(screen().findViewById<View>(R.id.restore_purchase))
        idle()
        assertNull(app.subscriptionManager.activeSubscription)
        // The paywall as its own activity, as the settings screens open it on a tablet: the trial text and its other plans show the prices
        val paywall = Robolectric.buildActivity(SubscriptionPromoDialogActivity::class.java,
            Intent(app, SubscriptionPromoDialogActivity::class.java).putExtra(SubscriptionPromoDialogActivity.ARG_INITIAL_PROMO, false)
                .putExtra(SubscriptionPromoDialogActivity.ARG_ORIGIN, PurchaseOrigin.settingsSections)).setup().get()
        idle()
        // The trial text must include the annual price.
        assertTrue(paywall.findViewById<TextView>(R.id.subscribeInfoText).text.contains("\$29.99"))
        tap(paywall.findViewById<View>(R.id.viewOtherPlansButton))
        idle()
        val plans = ShadowDialog.getLatestDialog().window!!.decorView
        // Each plan's price must be shown, laid out with non-zero width, and read exactly its
        // expected text.
        for ((id, price) in listOf(R.id.monthlyPlanPrice to "\$4.99", R.id.annualPrice to "\$29.99", R.id.lifeTimePrice to "\$79.99"))
            plans.findViewById<TextView>(id).let { assertTrue(it.isShown && it.width > 0 && it.text.toString() == price) }
    }

    /** Starts the activity the screen asked for and types the digits on its keypad. */
    private fun passcodePrompt(from: android.app.Activity): PasscodePromptActivity {
        // Consumes the next started activity, asserts it is the passcode prompt and builds it from
        // that same intent.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(PasscodePromptActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(PasscodePromptActivity::class.java, intent).setup().get()
    }

    private fun PasscodePromptActivity.type(digits: String) = digits.forEach {
        // Each digit's key is looked up by the resource name key_ followed by that digit, with
        // idle() after every press.
        tap(findViewById<View>(resources.getIdentifier("key_$it", "id", packageName)))
        idle()
    }

    @Test
    fun thePasscodeIsSetAndConfirmedFromSettings() {
        openSettings()
        tap(app.getString(R.string.settings_title_passcode))
        val prompt = passcodePrompt(main)
        // A code followed by a confirmation that differs leaves the passcode off. Entering the
        // same code and then confirming it turns the passcode on and finishes the prompt.
        prompt.type("1234")
        prompt.type("1243")
        assertFalse(app.userStorage.isPasscodeEnabled)
        prompt.type("1234")
        prompt.type("1234")
        assertTrue(app.userStorage.isPasscodeEnabled)
        assertTrue(app.userStorage.verifyPasscode("1234"))
        assertTrue(prompt.isFinishing)
    }

    @Test
    fun aStartWithAPasscodeAsksForItAndAWrongOneDoesNotUnlock() {
        // A passcode stored before start makes MainActivity open the prompt. A wrong code keeps it
        // open, and the right one finishes it.
        app.userStorage.setPasscode("2580")
        startSignedIn()
        val prompt = passcodePrompt(main)
        prompt.type("1111")
        assertFalse(prompt.isFinishing)
        prompt.type("2580")
        assertTrue(prompt.isFinishing)
    }

    @Test
    fun theMorningReminderTimeIsChosenInSettings() {
        app.userStorage.morningReminderEnabled = true
        openSettings()
        tap(app.getString(R.string.settings_title_reminders))
        assertEquals(R.id.settingsRemindersFragment, dashboard.navController.currentDestination?.id)
        tap(screen().findViewById(R.id.morning_reminder_time))
        idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Sets the dialog's time picker to 07:15 before pressing its positive button.
        dialog.findViewById<TimePicker>(com.afollestad.materialdialogs.datetime.R.id.datetimeTimePicker).apply { hour = 7; minute = 15 }
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        assertEquals(7, app.userStorage.morningReminderTime.hour)
        assertEquals(15, app.userStorage.morningReminderTime.minute)
        // Back returns to the settings hub without finishing the activity.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.settingsFragment, dashboard.navController.currentDestination?.id)
        assertFalse(main.isFinishing)
    }

    @Test
    fun threeInspirationRemindersAreSetWithTheSlider() {
        openSettings()
        tap(app.getString(R.string.settings_title_reminders))
        val slider = screen().findViewById<Slider>(R.id.inspiration_reminders_slider)
        // Taps the slider 3/12 of the track width past its side padding, the point this test
        // expects to select three reminders.
        tap(slider, slider.trackSidePadding + slider.trackWidth * 3 / 12)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val inspiration = { alarms.scheduledAlarms.count { shadowOf(it.operation).savedIntent.action!!.startsWith("com.lordarex.zenvotia.action_inspiration_notification") } }
        // Up to 40 rounds, each advancing the looper by 100 ms and sleeping 25 ms, until three
        // inspiration alarms are scheduled.
        repeat(40) { if (inspiration() != 3) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(25) } }
        assertEquals(3, inspiration())
    }

    @Test
    fun theUserLogsOutFromTheAccountScreen() {
        openSettings()
        tap(app.getString(R.string.settings_title_account))
        assertEquals(R.id.settingsAccountFragment, dashboard.navController.currentDestination?.id)
        tap(screen().findViewById(R.id.logout_button))
        idle()
        // Logging out leaves the stored access token blank.
        assertTrue(app.userStorage.accessToken.isBlank())
    }
}
