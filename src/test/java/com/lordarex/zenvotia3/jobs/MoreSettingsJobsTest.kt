/*
 * Runs settings, account, export, subscription, passcode and campaign flows end to end under
 * Robolectric, against a stub backend that the companion starts once for the class. Each test
 * signs up and logs in over the backend's HTTP API as another device would, stores that token in
 * the app's user storage, optionally seeds a record for today, then launches the main activity and
 * works inside the dashboard's nested nav host. Screens are driven by tapping views that are found
 * by text, id or tag on the current destination, pumping the main looper after each step. Results
 * are checked both in local user storage and by reading the profile back from the server. Some
 * tests grant a subscription entitlement, set Remote Config defaults, or build activities from the
 * intents that Robolectric records but does not start.
 */
package com.lordarex.zenvotia3.jobs

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.google.android.gms.auth.api.signin.SignInActivity
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation.FiveDayChallengeConfirmationActivity
import com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main.FiveDayChallengeActivity
import com.lordarex.zenvotia3.storage.RoomStorageModule
import com.lordarex.zenvotia3.ui.black_friday.gift_dialog.GiftDialogFragment
import com.lordarex.zenvotia3.ui.main.MainActivity
import com.lordarex.zenvotia3.ui.passcode.PasscodePromptActivity
import com.lordarex.zenvotia3.ui.post_subscription.PostSubscriptionActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.utils.EventLiveData
import com.lordarex.zenvotia3.testing.clickNodeShowing
import com.lordarex.zenvotia3.testing.tap
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.Store
import hirondelle.date4j.DateTime
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.zip.ZipInputStream

/**
 * More settings jobs, from the program's start: a user signed up on the backend replacement reaches the dashboard
 * and opens settings from home.
 */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class MoreSettingsJobsTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The backend outlives every test in the class; its URL and the client secret are
            // handed to the app through system properties.
            backend = Backend(0, "client-secret")
            System.setProperty("zenvotia.server.url", backend.url())
            System.setProperty("zenvotia.server.secret", "client-secret")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Clearing the properties after the server stops keeps later classes in the same JVM
            // from reaching a dead address.
            backend.stop()
            System.clearProperty("zenvotia.server.url")
            System.clearProperty("zenvotia.server.secret")
        }
    }

    /**
     * JUnit makes a new instance for each test, so this lookup runs once per test.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var main: MainActivity
    private lateinit var dashboard: NavHostFragment

    /**
     * Forty looper passes with 25 ms sleeps, about one second, let network and database results
     * post back to the main thread.
     */
    private fun idle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

    /**
     * Returns the connection without reading it; a request without a body goes out only when the
     * caller asks for responseCode or the input stream, so callers that only want the effect still
     * read responseCode.
     */
    private fun call(method: String, path: String, body: String?, auth: String): HttpURLConnection =
        (URL(backend.url() + path).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            setRequestProperty("Authorization", auth)
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                // Opening the output stream connects, so the method and headers must already be
                // set, as they are above.
                outputStream.use { it.write(body.toByteArray()) }
            }
        }

    /** Signs up on the server (as on another device) and signs the app in with that account's token. */
    private fun signIn(email: String) {
        // The signup status is read only to send the request and is not checked; a failed signup
        // would show up as a login response without an access_token.
        call("POST", "signup", "{\"user\":{\"email\":\"$email\",\"password\":\"secret12\"}}", "Basic client-secret").responseCode
        val login = call("POST", "login", "{\"username\":\"$email\",\"password\":\"secret12\"}", "Basic client-secret")
        // The login reply is parsed for its access_token, which every later bearer call and
        // profile() uses.
        app.userStorage.accessToken = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject["access_token"].asString
        // The user id is fixed at 1 no matter which id the server gave the account.
        app.userStorage.userId = 1
        app.userStorage.username = email
        // profile() needs the token stored two lines above, so this step must come last; the
        // server's creation time becomes the local account date.
        app.userStorage.createdAt = DateTime(profile()["created_at"].asString)
    }

    /** The account as the server holds it now. */
    private fun profile(): JsonObject = JsonParser.parseString(
        call("GET", "profile", null, "Bearer " + app.userStorage.accessToken).inputStream.reader().readText()
    ).asJsonObject["data"].asJsonObject["attributes"].asJsonObject

    /** Starts the app signed in, with a journal entry, and waits on the dashboard. */
    private fun startOnDashboard(email: String, withEntry: Boolean = true) {
        signIn(email)
        if (withEntry) {
            // withEntry = false leaves the journal empty, which the five-day challenge test relies
            // on; when a record is seeded, the database is closed before the activity opens it.
            val db = DatabaseModule().providesAppDatabase(app)
            runBlocking {
                RoomStorageModule().providesRecordsStorage(db).insert(
                    Record(UUID.randomUUID(), null, DateTime.today(TimeZone.getDefault()).startOfDay, 1, "", "", null, null)
                        .apply { content = RecordContent(sections = RecordContent.blankSections) })
            }
            db.close()
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // Settings and every later screen live in the nav host nested inside the main host's
        // primary fragment; destination() and screen() read from this field.
        dashboard = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().single()
        // A launch that lands on the what's-new screen is closed, so each test starts from home.
        if (dashboard.navController.currentDestination?.id == R.id.whatsNewFragment) dashboard.navController.navigateUp()
        idle()
    }

    private fun openSettings(email: String, paid: Boolean = false) {
        startOnDashboard(email)
        // The entitlement is granted before settings opens, so the paid state is already there
        // when the settings screens read it.
        if (paid) grantAnnual()
        // The navigation uses the home screen's action id, so it works only when home is the
        // current destination.
        dashboard.navController.navigate(R.id.action_homeScreenFragment_to_profileFragment)
        idle()
        // Every test that uses this helper starts from the settings screen once this check passes.
        assertEquals(R.id.settingsFragment, destination())
    }

    /** What a store purchase of the annual plan would leave; only a test grants it. */
    private fun grantAnnual() = Purchases.sharedInstance.grantEntitlementForTesting(EntitlementInfo(
        "premium", true, true, PeriodType.NORMAL, Date(0), Date(0), Date(4102444800000), Store.PLAY_STORE,
        "zenvotia_annual", false, null, null))

    private fun destination() = dashboard.navController.currentDestination?.id

    /**
     * The current destination's root view; requireView() throws if that fragment has no view yet.
     */
    private fun screen() = dashboard.childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Unlike a check of what is visible, this returns every text view's text, hidden or empty ones
     * included, and reads no Compose content.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the settings row that shows [text]. */
    private fun tap(text: String) {
        // Depth-first search for the first TextView whose text equals the argument exactly.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The label usually has no click listener, so the walk climbs to the row that is a direct
        // child of a RecyclerView; the text must sit inside one, or the cast fails once the
        // parents run out.
        var row = find(screen())!!
        while (row.parent !is RecyclerView) row = row.parent as View
        // The first view in the row, itself included, that has a click listener is the one tapped;
        // none found fails the test.
        fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
        tap(clickable(row)!!)
        idle()
    }

    /** A person's tap on the view [id] of the screen. */
    private fun press(id: Int) {
        // findViewById searches only the current destination's view, so the id must be on the
        // screen now shown.
        tap(screen().findViewById(id))
        idle()
    }

    private fun type(id: Int, text: String) {
        // The field is tapped first, as a person would focus it, and filled only after the idle,
        // on the screen as it then stands.
        press(id)
        screen().findViewById<EditText>(id).setText(text)
    }

    /**
     * Reads the dialog opened most recently in the process, so each check depends on the last
     * dialog the step opened.
     */
    private fun dialogTexts(): List<String> = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The positive button's effect (network call, navigation) is given time to settle.
        idle()
    }

    /**
     * Path taken: settings, then the Account row, then the row with the given id on the account
     * screen.
     */
    private fun openAccount(email: String, row: Int) {
        openSettings(email)
        tap(app.getString(R.string.settings_title_account))
        press(row)
    }

    @Test
    fun theUserRenamesThemselvesInPersonalization() {
        openAccount("eve@example.com", R.id.personalization)
        assertEquals(R.id.settingsAccountPersonalizationFragment, destination())
        // Both names are typed before a single save; the assertions read the server afresh for
        // each field.
        type(R.id.first_name_edit, "Eve")
        type(R.id.last_name_edit, "Stone")
        press(R.id.save_changes_button)
        assertEquals("Eve", app.userStorage.firstName)
        assertEquals("Eve", profile()["first_name"].asString)
        assertEquals("Stone", profile()["last_name"].asString)
    }

    @Test
    fun theUserPicksACroppedAvatarFromTheGallery() {
        // A 300 by 200 PNG in the cache dir plays the gallery photo; it exists before the app is
        // started.
        val photo = java.io.File(app.cacheDir, "photo.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        openAccount("abe@example.com", R.id.personalization)
        press(R.id.upload_image_button)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.option_gallery))
        idle()
        // The gallery option starts an activity for a result; the test answers it with the photo's
        // file URI.
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        idle()
        // Robolectric does not run the crop screen on its own; it is built here and whatever
        // result it set is handed back to the main activity.
        val crop = started<com.yalantis.ucrop.UCropActivity>(main)
        shadowOf(main).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idle()
        press(R.id.save_changes_button)
        // A non-blank avatar_url on the server shows that the cropped image was uploaded and
        // saved.
        assertTrue(profile()["avatar_url"].asString.isNotBlank())
    }

    @Test
    fun theUserSubscribesToTheNewsletter() {
        openAccount("fay@example.com", R.id.email_settings)
        assertEquals(R.id.settingsAccountEmailSettingsFragment, destination())
        // toggle() taps the row's click_view, then idles.
        toggle(R.id.newsletter)
        press(R.id.save_changes_button)
        assertTrue(profile()["newsletter"].asBoolean)
        assertTrue(app.userStorage.isSubscribedNewsletter)
    }

    @Test
    fun aNewEmailWaitsForVerificationAndTheMailIsSentAgain() {
        openAccount("gus@example.com", R.id.email_settings)
        type(R.id.new_email_edit, "gus@example.org")
        type(R.id.confirm_email_edit, "gus@example.org")
        press(R.id.save_changes_button)
        // The new address is held on the server as unverified, and the screen shows that state.
        assertEquals("gus@example.org", profile()["unverified_email"].asString)
        assertTrue(screen().findViewById<View>(R.id.unverified).isShown)
        press(R.id.resend_confirmation_button)
        // The resend dialog must name the new address.
        assertTrue(dialogTexts().any { "gus@example.org" in it })
    }

    @Test
    fun aPasswordResetMailIsSentForTheAccount() {
        openAccount("hal@example.com", R.id.account_security)
        assertEquals(R.id.settingsAccountSecurityFragment, destination())
        press(R.id.reset_password)
        assertTrue(app.getString(R.string.alert_password_reset_sent_title) in dialogTexts())
    }

    @Test
    fun googleIsLinkedAndUnlinked() {
        openAccount("ida@example.com", R.id.account_security)
        // Both the Google and Apple link rows must be on the security screen.
        assertTrue(texts(screen()).containsAll(listOf(app.getString(R.string.fragment_login_google_signin), app.getString(R.string.fragment_login_apple_signin))))
        press(R.id.toggle_connect_google)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, intent.component?.className)
        // The sign-in result is answered with only an email extra; the server must then report the
        // Google link.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra(SignInActivity.EXTRA_EMAIL, "ida@gmail.com"))
        idle()
        assertTrue(profile()["google_connected"].asBoolean)
        // After linking, the same button reads as disconnect, and tapping it again unlinks on the
        // server.
        assertEquals(app.getString(R.string.title_disconnect), screen().findViewById<TextView>(R.id.toggle_connect_google).text.toString())
        press(R.id.toggle_connect_google)
        assertFalse(profile()["google_connected"].asBoolean)
    }

    @Test
    fun appleIsLinkedThroughItsSignInForm() {
        openAccount("jon@example.com", R.id.account_security)
        // A first try sent empty fails and leaves the buttons usable
        press(R.id.toggle_connect_apple)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The failed first try must not leave the link buttons disabled.
        assertTrue(screen().findViewById<View>(R.id.toggle_connect_google).isEnabled)
        press(R.id.toggle_connect_apple)
        val form = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // The form's email field is found by its "email" tag.
        form.window!!.decorView.findViewWithTag<EditText>("email").setText("jon@icloud.com")
        form.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(profile()["apple_connected"].asBoolean)
        assertTrue(app.userStorage.isAppleConnected)
    }

    @Test
    fun theAccountIsDeletedAfterTwoConfirmations() {
        openAccount("kim@example.com", R.id.account_security)
        // Deletion takes two confirmations; after the second the local token is blank and the
        // server refuses the old password with 401.
        press(R.id.delete_account)
        confirmDialog()
        confirmDialog()
        assertTrue(app.userStorage.accessToken.isBlank())
        assertEquals(401, call("POST", "login", "{\"username\":\"kim@example.com\",\"password\":\"secret12\"}", "Basic client-secret").responseCode)
    }

    @Test
    fun aSubscriberExportsTheJournalAsPdfAndAsZip() {
        // Export is a paid feature, so the account gets the entitlement before settings opens.
        openSettings("lea@example.com", paid = true)
        // Two entries synced from another device, yesterday's and today's, within the range the export screen offers.
        val written = listOf("Sunny walk with Sam", "Tea on the balcony")
        // Offsets 1 and 0 give yesterday first, then today, paired in order with the two texts.
        val dates = listOf(1, 0).map { DateTime.today(TimeZone.getDefault()).minusDays(it).format("YYYY-MM-DD") }
        written.zip(dates).forEach { (text, date) ->
            val content = RecordContent(sections = RecordContent.blankSections).apply { sections[0].items[0].content.text = listOf(text) }
            // The records are posted to the server's sync endpoint, as another device would; the
            // app's local database never receives them.
            call("POST", "records/sync", "{\"record\":{\"record_date\":\"$date\",\"version\":1,\"content\":${Gson().toJson(content)}}}",
                "Bearer " + app.userStorage.accessToken).responseCode
        }
        // For each format: open the export screen, pick the format, export, expect the success
        // dialog, dismiss it and go back to settings, so the next pass can find the export row
        // again.
        for (format in listOf(R.id.export_format_pdf, R.id.export_format_zip)) {
            tap(app.getString(R.string.settings_title_export_journal))
            assertEquals(R.id.exportJournalFragment, destination())
            press(format)
            press(R.id.export_button)
            assertTrue(app.getString(R.string.export_journal_success_title) in dialogTexts())
            ShadowDialog.getLatestDialog().dismiss()
            dashboard.navController.navigateUp()
            idle()
        }
        // The mails to the account's email, in the order sent: the PDF shows both texts, the ZIP holds a text file per date.
        val mails = backend.outbox().toFile().listFiles()!!.filter { it.name.startsWith("lea@example.com_") }.sortedBy { it.name }
        // Two mails, PDF then ZIP, must be in the outbox for this account.
        assertEquals(listOf("pdf", "zip"), mails.map { it.extension })
        // ISO-8859-1 maps every byte to one character, so binary PDF content survives readText and
        // its literal strings can be searched.
        val pdf = mails[0].readText(Charsets.ISO_8859_1)
        // "(text) Tj" is how a PDF page shows a literal string, so each written text must appear
        // in that form.
        assertTrue(pdf.startsWith("%PDF-1.4") && written.all { "($it) Tj" in pdf })
        // Each entry is read fully before nextEntry moves on; the sequence ends when nextEntry
        // returns null.
        val zip = ZipInputStream(mails[1].inputStream()).use { entries ->
            generateSequence { entries.nextEntry }.associate { it.name to entries.readBytes().decodeToString() }
        }
        // The ZIP must hold exactly one "date.txt" per entry, each containing that day's text.
        assertEquals(dates.map { "$it.txt" }.zip(written).toMap(), zip)
    }

    @Test
    fun anExportOfAnEmptyJournalFailsAndCanBeTriedAgain() {
        openSettings("max@example.com", paid = true)
        tap(app.getString(R.string.settings_title_export_journal))
        // With no entries the export must not report success, and the button must be usable again
        // for a retry.
        press(R.id.export_button)
        assertFalse(app.getString(R.string.export_journal_success_title) in dialogTexts())
        assertTrue(screen().findViewById<View>(R.id.export_button).isEnabled)
    }

    @Test
    fun withoutASubscriptionExportLeadsToThePaywall() {
        openSettings("ned@example.com")
        tap(app.getString(R.string.settings_title_export_journal))
        // Without the entitlement the export row opens the paywall instead.
        assertEquals(R.id.subscriptionPromoFragment, destination())
    }

    @Test
    fun aSubscriberSeesTheirPlanAndItsRenewal() {
        openSettings("ola@example.com", paid = true)
        tap(app.getString(R.string.settings_title_subscription))
        assertEquals(R.id.settingsSubscriptionFragment, destination())
        val shown = texts(screen())
        // The shown texts are printed to the test output to help when the assertions below fail.
        println("Subscription: " + shown.joinToString(" | "))
        assertTrue(app.getString(R.string.subscription_promo_annual_title) in shown)
        // The annual plan's title and its renewal label must both be shown.
        assertTrue(app.getString(R.string.settings_subscription_title_renews_on) in shown)
        tap(screen().findViewById<View>(R.id.manage_subscription))
        val store = shadowOf(main).nextStartedActivity
        // Manage subscription opens a VIEW intent to the store's subscription page.
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/account/subscriptions", store.dataString)
    }

    @Test
    fun afterARestoredPurchaseTheSetupWalksToItsEnd() {
        openSettings("pia@example.com")
        // The entitlement is granted after settings opened, so only the restore button makes the
        // app notice it.
        grantAnnual()
        tap(app.getString(R.string.settings_title_subscription))
        tap(screen().findViewById<View>(R.id.restore_purchase))
        idle()
        // The paywall closes back to settings; the home below it may have asked for the five-day challenge meanwhile
        assertEquals(R.id.settingsFragment, destination())
        // Recorded intents are taken in order until the PostSubscriptionActivity one; others, such
        // as a five-day challenge start, are skipped, and none found throws.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == PostSubscriptionActivity::class.java.name }
        val setup = Robolectric.buildActivity(PostSubscriptionActivity::class.java, intent).setup().get()
        idle()
        // The setup steps live in this nav host; step() taps a view on whichever step is current.
        val steps = setup.supportFragmentManager.findFragmentById(R.id.post_subscription_nav_host) as NavHostFragment
        fun step(id: Int) {
            tap(steps.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(id))
            idle()
        }
        step(R.id.next_button)
        assertEquals(R.id.postSubscriptionRemindersFragment, steps.navController.currentDestination?.id)
        // The person has let the app set exact alarms
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        step(R.id.reminders_from_card)
        val picker = ShadowDialog.getLatestDialog() as MaterialDialog
        // The time picker inside the dialog is set to 9:30 before the positive button confirms it.
        picker.findViewById<TimePicker>(com.afollestad.materialdialogs.datetime.R.id.datetimeTimePicker).apply { hour = 9; minute = 30 }
        confirmDialog()
        // The new window is scheduled once the picks have settled
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        idle()
        // The start hour saved from the picker must be 9.
        assertEquals(9, app.userStorage.inspirationRemindersStartTime!!.hour)
        step(R.id.next_button)
        // The later link skips the step after reminders and leads to the widget step; next there
        // finishes the setup activity.
        step(R.id.later_link)
        assertEquals(R.id.postSubscriptionWidgetFragment, steps.navController.currentDestination?.id)
        step(R.id.next_button)
        assertTrue(setup.isFinishing)
    }

    /**
     * The row is looked up by id on the current screen, then its click_view is tapped.
     */
    private fun toggle(row: Int) = tap(screen().findViewById<View>(row).findViewById(R.id.click_view)).also { idle() }

    @Test
    fun aSubscriberTurnsOffAnEveningSectionButNotASecondOne() {
        openSettings("quin@example.com", paid = true)
        tap(app.getString(R.string.settings_title_journal_sections))
        assertEquals(R.id.settingsJournalSectionsFragment, destination())
        // Section rows are found by their tag, which is the section's enum value; the first tap
        // disables it, the second section must stay enabled.
        tap(screen().findViewWithTag<View>(RecordSectionItemType.AMAZINGNESS).findViewById(R.id.click_view))
        idle()
        tap(screen().findViewWithTag<View>(RecordSectionItemType.IMPROVEMENTS).findViewById(R.id.click_view))
        idle()
        assertTrue(RecordSectionItemType.AMAZINGNESS in app.userStorage.disabledRecordSections)
        assertFalse(RecordSectionItemType.IMPROVEMENTS in app.userStorage.disabledRecordSections)
    }

    @Test
    fun aSubscriberHidesHintsAndTheStreakCounter() {
        openSettings("rae@example.com", paid = true)
        tap(app.getString(R.string.settings_title_writing_and_media))
        assertEquals(R.id.settingsWritingAndMediaFragment, destination())
        toggle(R.id.show_hints)
        // The streak counter setting is saved to the server; it is read there only after leaving
        // the screen.
        toggle(R.id.hide_strike_counter)
        assertFalse(app.userStorage.composerHintsEnabled)
        dashboard.navController.navigateUp()
        idle()
        assertTrue(profile()["preferences"].asJsonObject["streak_disabled"].asBoolean)
    }

    @Test
    fun aSubscriberAddsATextSuggestion() {
        openSettings("sam@example.com", paid = true)
        tap(app.getString(R.string.settings_title_writing_and_media))
        tap(app.getString(R.string.record_item_title_gratitude))
        assertEquals(R.id.settingsTextSuggestionsFragment, destination())
        press(R.id.add_suggestion_button)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getInputField().setText("Tea with Mum")
        confirmDialog()
        assertTrue("Tea with Mum" in texts(screen()))
        // The gratitude suggestions are serialized and searched for the new text.
        assertTrue(profile()["preferences"].asJsonObject["item_suggestions"].asJsonObject["gratitude"].toString().contains("Tea with Mum"))
    }

    @Test
    fun aTextSuggestionTheServerRefusesShowsTheError() {
        openSettings("sue@example.com", paid = true)
        tap(app.getString(R.string.settings_title_writing_and_media))
        tap(app.getString(R.string.record_item_title_gratitude))
        press(R.id.add_suggestion_button)
        val input = ShadowDialog.getLatestDialog() as MaterialDialog
        input.getInputField().setText("Tea with Mum")
        // Signed out on another device: the profile update is refused.
        call("POST", "logout", null, "Bearer " + app.userStorage.accessToken).responseCode
        confirmDialog()
        val error = ShadowDialog.getLatestDialog()
        // A new dialog, not the input one, must be showing to report the refused update.
        assertTrue(error !== input && error.isShowing)
    }

    @Test
    fun theTimelineHidesFeaturedGuidesAndOffersOnThisDayOnlyToSubscribers() {
        openSettings("tia@example.com")
        tap(app.getString(R.string.settings_title_timeline))
        assertEquals(R.id.settingsTimelineFragment, destination())
        // The current value is kept, so the check holds whatever the default is.
        val shown = app.userStorage.timelineShowFeaturedGuides
        toggle(R.id.featured_guides)
        assertEquals(!shown, app.userStorage.timelineShowFeaturedGuides)
        toggle(R.id.on_this_day)
        // Without a subscription the on-this-day switch opens the paywall.
        assertEquals(R.id.subscriptionPromoFragment, destination())
    }

    /** The app starts signed in with a passcode set; it asks for it first. */
    private fun lockedStart(email: String): PasscodePromptActivity {
        signIn(email)
        // The passcode is set before the main activity is built, so the launch starts the prompt.
        app.userStorage.setPasscode("2580")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PasscodePromptActivity::class.java.name, intent.component?.className)
        // The prompt is built from the intent the main activity recorded.
        return Robolectric.buildActivity(PasscodePromptActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun aFingerprintUnlocksTheApp() {
        // The device has a fingerprint enrolled
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val prompt = lockedStart("uma@example.com")
        assertFalse(prompt.isFinishing)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        // Succeeding the biometric session must finish the prompt, which unlocks the app.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(prompt.isFinishing)
    }

    @Test
    fun aLockedOutUserLogsOutFromThePasscodePrompt() {
        val prompt = lockedStart("val@example.com")
        // The locked-out link opens a confirmation; confirming signs out, clears the token and
        // finishes the prompt.
        tap(prompt.findViewById<View>(R.id.locked_out))
        idle()
        confirmDialog()
        assertTrue(app.userStorage.accessToken.isBlank())
        assertTrue(prompt.isFinishing)
    }

    /** The campaign as Remote Config hands it out: a floating button and the gift message. */
    private fun <T> duringTheGiftCampaign(job: () -> T): T {
        val keys = listOf("floating_button_android", "discount_in_app_message_android")
        // Defaults are what Remote Config returns for keys with no fetched value, so these JSON
        // strings play the campaign.
        Firebase.remoteConfig.setDefaultsAsync(mapOf(keys[0] to "{\"title\":\"Your gift\",\"isPresented\":true}",
            keys[1] to "{\"title\":\"A gift for you\",\"actionButtonTitle\":\"Open it\",\"tag\":\"gift\"}"))
        // The finally block runs whether the job passes or fails.
        try {
            return job()
        } finally {
            // Empty defaults, cleared EventLiveData values and a zero counter keep the campaign
            // state set here from reaching later tests in the same process.
            Firebase.remoteConfig.setDefaultsAsync(keys.associateWith { "" })
            EventLiveData.remoteConfigFloatingButtonLiveData.value = null
            EventLiveData.remoteConfigInAppMessageLiveData.value = null
            EventLiveData.prevCounterGiftDialog.value = 0
        }
    }

    private fun openPhotosTab() {
        // The photos tab is opened through its bottom navigation item.
        tap(main.findViewById<View>(R.id.bottom_nav).findViewById<View>(R.id.photoGridFragment))
        idle()
    }

    @Test
    fun theFloatingGiftButtonLeadsToTheOfferWhosePurchaseEndsUnpaid() = duringTheGiftCampaign {
        startOnDashboard("wes@example.com")
        openPhotosTab()
        val button = screen().findViewById<TextView>(R.id.floatingButton)
        // The button shows the title from the floating-button config.
        assertEquals("Your gift", button.text.toString())
        tap(button)
        idle()
        assertEquals(R.id.blackFridayFragment, destination())
        tap(screen().findViewById<View>(R.id.continueButton))
        idle()
        // Continue opens a dialog while no subscription becomes active; closing the offer leaves
        // its screen and records that the gift dialog was opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(app.subscriptionManager.hasActiveSubscription())
        tap(screen().findViewById<View>(R.id.closeButton))
        idle()
        assertNotEquals(R.id.blackFridayFragment, destination())
        assertTrue(app.getSharedPreferences(App.SHARED_PREFERENCES_GIFT_FLOW, 0).getBoolean(App.WAS_THE_GIFT_DIALOG_OPEN_EARLIER, false))
    }

    @Test
    fun onTheSecondOpenTheGiftDialogOffersTheDiscount() = duringTheGiftCampaign {
        startOnDashboard("xia@example.com")
        // The app is opened for the second time
        app.getSharedPreferences(App.SHARED_PREFERENCES_GIFT_FLOW, 0).edit().putInt(App.APP_OPEN_COUNTER, 2).commit()
        openPhotosTab()
        val photos = dashboard.childFragmentManager.primaryNavigationFragment!!
        // The gift dialog is looked up by its tag in the photos fragment's child manager; the cast
        // fails if it was not shown.
        val gift = photos.childFragmentManager.findFragmentByTag("GiftDialog") as GiftDialogFragment
        // Its title comes from the in-app message config.
        assertEquals("A gift for you", gift.binding.giftTitle.text.toString())
        tap(gift.binding.continueButton)
        idle()
        assertEquals(R.id.blackFridayFragment, destination())
    }

    /** Clicks the Compose node showing [text] on [activity], or its nearest clickable parent. */
    private fun clickText(activity: Activity, text: String) {
        clickNodeShowing(activity.window.decorView, text)
        idle()
    }

    private inline fun <reified T : Activity> started(from: Activity): T {
        // Takes the next recorded intent from the activity, checks that it targets T, builds T
        // from it and idles.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun aUserWithoutEntriesIsInvitedToTheFiveDayChallengeAndStartsWriting() {
        // An empty journal is what leads to the five-day challenge invitation.
        startOnDashboard("yan@example.com", withEntry = false)
        val challenge = started<FiveDayChallengeActivity>(main)
        clickText(challenge, app.getString(R.string.onboarding_5djc_cta))
        val confirmation = started<FiveDayChallengeConfirmationActivity>(challenge)
        clickText(confirmation, app.getString(R.string.onboarding_5djc_confirmation_action))
        // The composer is not built; the test checks only that the recorded intent targets it with
        // the five-day challenge action.
        val editor = shadowOf(confirmation).nextStartedActivity
        assertEquals(StepComposerActivity::class.java.name, editor.component?.className)
        assertEquals(StepComposerActivityAction.FIVE_DAY_CHALLENGE, editor.getSerializableExtra(StepComposerActivity.ARG_ACTION))
    }
}
