/*
 * Runs the app's onboarding and sign-in journeys end to end under Robolectric. Each test builds
 * MainActivity, taps Compose nodes and Android views, and checks the NavController destination,
 * fields in userStorage and the profile the local Backend returns over HTTP. The companion creates
 * one Backend for the whole class and publishes its URL and secret as system properties before the
 * first test. Each step helper ends with idle(), so posted and background work settles before the
 * next assertion. start() must run before any helper that reads host or activity. The Google and
 * Apple helpers answer the sign-in form the app opened and hand its outcome back to the app.
 */
package com.lordarex.zenvotia3.jobs

import android.Manifest
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.gms.auth.api.signin.SignInActivity
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.components.privacy_consent.PrivacyConsentBottomSheet
import com.lordarex.zenvotia3.ui.main.MainActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.testing.nodes
import com.lordarex.zenvotia3.testing.clickNodeShowing
import com.lordarex.zenvotia3.testing.tap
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import java.net.HttpURLConnection
import java.net.URL

/**
 * The onboarding, login intro, social sign-in, profile, import and "+" jobs, each from the program's start,
 * against the backend replacement and the sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingAndSignInJobsTest {

    /**
     * One Backend serves every test in the class: it is created before the first test and stopped
     * after the last.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend(0, "client-secret")
            // The properties are set in @BeforeClass, before any test builds an activity, so they
            // are already in place when the app starts.
            System.setProperty("zenvotia.server.url", backend.url())
            System.setProperty("zenvotia.server.secret", "client-secret")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // The Backend is stopped first, then both properties are removed, so later classes in
            // the same JVM do not see them.
            backend.stop()
            System.clearProperty("zenvotia.server.url")
            System.clearProperty("zenvotia.server.secret")
        }
    }

    /**
     * The application object whose userStorage the tests write to set up state and read to check
     * results.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var activity: FragmentActivity
    private lateinit var host: NavHostFragment

    /**
     * Each of the 40 rounds runs the main looper's due tasks and then sleeps 25 ms, about one
     * second in all. The sleeps give background threads time to post their results, which the next
     * round then runs.
     */
    private fun idle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

    /**
     * Builds MainActivity through its full lifecycle, lets it settle and finds its
     * NavHostFragment. single() throws if there is not exactly one. Returns the first destination
     * id, for example loginIntroFragment when welcomeScreenDismissed was set beforehand.
     */
    private fun start(): Int? {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return destination()
    }

    /**
     * Null while the graph has no current destination.
     */
    private fun destination() = host.navController.currentDestination?.id

    /**
     * Gathers every Text semantics value from the Compose nodes under the host view, flattening
     * texts made of several parts. A node with no Text adds nothing.
     */
    private fun texts() = nodes(host.requireView()).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Clicks the Compose node showing [text], or its nearest clickable parent. */
    private fun clickText(text: String, root: View = host.requireView()) {
        clickNodeShowing(root, text)
        idle()
    }

    /** A person's tap on the view [id] (inside [within]). */
    private fun press(id: Int, within: Int? = null) {
        // When within is given, id is looked up only inside that container. This matters because
        // the same button id, such as login_google, appears in both signup_buttons and
        // login_buttons.
        val root = host.requireView().let { if (within != null) it.findViewById<View>(within) else it }
        tap(root.findViewById(id))
        idle()
    }

    /** A person taps the field, then types. */
    private fun type(id: Int, text: String) {
        // The field is tapped before its text is set, as a person would do it. No idle() follows,
        // so the next helper's idle() settles both steps.
        val field = host.requireView().findViewById<EditText>(id)
        tap(field)
        field.setText(text)
    }

    /**
     * Throws if id is not under the host view.
     */
    private fun text(id: Int) = host.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Agree is looked up inside the consent sheet's own view, found by its tag, not under the host
     * view. The !! fails the test if no sheet is showing.
     */
    private fun agreeToPrivacy() = clickText(app.getString(R.string.button_agree),
        activity.supportFragmentManager.findFragmentByTag(PrivacyConsentBottomSheet.TAG)!!.requireView())

    /**
     * Presses the positive button of the most recent dialog. The cast fails if that dialog is not
     * a MaterialDialog.
     */
    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    /**
     * Lists the view and all of its descendants, depth first and parent first. Used to search
     * windows that lie outside the host view.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** The Google stand-in's form, filled in and sent, its result handed back to the app. */
    private fun signInWithGoogle(email: String, name: String, button: String = "Sign in") {
        // nextStartedActivityForResult consumes the request the app started, so each call handles
        // exactly one sign-in. The form is built from that same intent, filled by its tagged
        // fields, and the button with the given label is clicked. Its result code and intent are
        // then delivered to the app through receiveResult.
        val request = shadowOf(activity).nextStartedActivityForResult
        val form = Robolectric.buildActivity(SignInActivity::class.java, request.intent).setup().get()
        val view = form.window.decorView
        view.findViewWithTag<EditText>("email").setText(email)
        view.findViewWithTag<EditText>("name").setText(name)
        allViews(view).filterIsInstance<Button>().first { it.text == button }.performClick()
        shadowOf(activity).receiveResult(request.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        idle()
    }

    /** The Apple stand-in's form over the activity, filled in and confirmed. */
    private fun signInWithApple(email: String, name: String) {
        // The Apple form is a dialog over the activity rather than a separate activity, so the
        // latest AlertDialog is filled and its positive button pressed.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.window!!.decorView.findViewWithTag<EditText>("email").setText(email)
        dialog.window!!.decorView.findViewWithTag<EditText>("name").setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Goes from a fresh start to the login screen, switches to sign-up mode, chooses email and
     * password among the sign-up buttons, types matching passwords and agrees to the privacy
     * terms. The callers expect to end on the complete-profile screen.
     */
    private fun signUpWithEmail(email: String) {
        start()
        clickText(app.getString(R.string.I_have_an_account))
        press(R.id.signup_signin_toggle)
        press(R.id.login_email_password, R.id.signup_buttons)
        type(R.id.email_edit, email)
        type(R.id.password_edit, "secret12")
        type(R.id.password_confirm_edit, "secret12")
        press(R.id.sign_in_sign_up_button)
        agreeToPrivacy()
    }

    /** The account's profile as the server holds it. */
    private fun serverProfile(): String {
        // The URL is built by plain concatenation, so backend.url() must end with a slash for
        // "profile" to join as a path. The request carries the app's stored access token as a
        // bearer token. An error status makes inputStream throw, which fails the test.
        val connection = URL(backend.url() + "profile").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + app.userStorage.accessToken)
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /**
     * Presses Get started, Continue, Agree and Continue from a fresh start. The callers then
     * expect the quiz screen.
     */
    private fun startOnboarding() {
        start()
        clickText(app.getString(R.string.get_started))
        clickText(app.getString(R.string.title_continue))
        clickText(app.getString(R.string.button_agree))
        clickText(app.getString(R.string.title_continue))
    }

    @Test
    fun aNewUserGoesThroughTheOnboardingFunnelToSignUp() {
        startOnboarding()
        assertEquals(R.id.quizScreen, destination())
        clickText("Stay focused")
        // After an answer is chosen, three presses of Continue lead to the notification screen.
        repeat(3) { clickText(app.getString(R.string.title_continue)) }
        assertEquals(R.id.notificationScreen, destination())
        // The morning reminder at 06:40, and the evening one turned on at the 21:00 shown
        clickText("08:00")
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(6, 40); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
        // The evening time's clickable node is the one whose children show 21:00. Its toggle is
        // taken to be the first clickable node that starts below it and spans its horizontal
        // centre. Its click action is invoked directly, and node order decides which node wins if
        // several match.
        val clickable = nodes(host.requireView()).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val evening = clickable.first { node -> node.children.any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "21:00" } } }.boundsInRoot
        clickable.first { it.boundsInRoot.top >= evening.bottom && evening.center.x in it.boundsInRoot.left..it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        clickText(app.getString(R.string.title_continue))
        // Continuing requests POST_NOTIFICATIONS. The test grants it by calling
        // onRequestPermissionsResult itself, and only then does the funnel move on.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(R.id.socialProofScreen, destination())
        // Both reminders are on, the morning one at the 06:40 picked above and the evening one at
        // the 21:00 already shown.
        assertTrue(app.userStorage.morningReminderEnabled && app.userStorage.eveningReminderEnabled)
        assertEquals(6 to 40, app.userStorage.morningReminderTime.let { it.hour to it.minute })
        assertEquals(21 to 0, app.userStorage.eveningReminderTime.let { it.hour to it.minute })
        clickText(app.getString(R.string.title_continue))
        assertEquals(R.id.loginFragment, destination())
        assertEquals(app.getString(R.string.title_sign_up), text(R.id.header_text))
    }

    @Test
    fun theQuizHoldsOnAQuestionUntilAnAnswerIsChosen() {
        startOnboarding()
        // Pressing Continue with no answer chosen leaves the quiz in place, so the next screen's
        // heading stays absent until "Feel calmer" is chosen.
        assertTrue("What brings you here?" in texts())
        clickText(app.getString(R.string.title_continue))
        assertFalse("What people say" in texts())
        clickText("Feel calmer")
        clickText(app.getString(R.string.title_continue))
        assertTrue("What people say" in texts())
    }

    @Test
    fun aReturningUserChoosesSignUpOrSignInOnTheLoginIntro() {
        // Setting this flag before start() makes the app open on the login intro instead of
        // onboarding.
        app.userStorage.welcomeScreenDismissed = true
        assertEquals(R.id.loginIntroFragment, start())
        press(R.id.button_create_account)
        assertEquals(R.id.loginFragment, destination())
        assertEquals(app.getString(R.string.title_sign_up), text(R.id.header_text))
        // Popping the back stack returns to the intro, so the second button can be checked from
        // the same state.
        host.navController.popBackStack()
        idle()
        press(R.id.button_login)
        assertEquals(app.getString(R.string.title_sign_in), text(R.id.header_text))
    }

    @Test
    fun aNewUserSignsUpWithGoogleAndSignsInWithItAgain() {
        start()
        clickText(app.getString(R.string.I_have_an_account))
        press(R.id.signup_signin_toggle)
        // In sign-up mode the privacy sheet comes before Google's form.
        press(R.id.login_google, R.id.signup_buttons)
        agreeToPrivacy()
        signInWithGoogle("gus@example.com", "Gus Grey")
        assertEquals(R.id.loginCompleteProfileFragment, destination())
        // The first word of the Google name fills the first-name field.
        assertEquals("Gus", text(R.id.first_name_edit))
        assertTrue(app.userStorage.isGoogleConnected)
        assertTrue("\"google_connected\":true" in serverProfile())
        // Clearing userStorage signs the device out. The second Google sign-in must then find the
        // account on the Backend, which takes it straight to the dashboard instead of the profile
        // screen.
        runBlocking { app.userStorage.clear() }
        start()
        clickText(app.getString(R.string.I_have_an_account))
        press(R.id.login_google, R.id.login_buttons)
        agreeToPrivacy()
        signInWithGoogle("gus@example.com", "Gus Grey")
        assertEquals(R.id.dashboardFragment, destination())
        assertEquals("gus@example.com", app.userStorage.username)
    }

    @Test
    fun aCancelledGoogleSignInLeavesTheLoginScreenUsable() {
        start()
        clickText(app.getString(R.string.I_have_an_account))
        press(R.id.login_google, R.id.login_buttons)
        agreeToPrivacy()
        // Cancel on the form returns to the login screen with its buttons still shown and a
        // request-failed alert as the latest dialog.
        signInWithGoogle("", "", "Cancel")
        assertEquals(R.id.loginFragment, destination())
        assertTrue(host.requireView().findViewById<View>(R.id.login_buttons).isShown)
        val dialog = allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(app.getString(R.string.alert_request_failed_title) in dialog)
    }

    @Test
    fun anUnknownAppleAccountIsOfferedSignUpAndSignsUpWithApple() {
        start()
        clickText(app.getString(R.string.I_have_an_account))
        press(R.id.login_apple, R.id.login_buttons)
        agreeToPrivacy()
        signInWithApple("amy@example.com", "Amy Lee")
        // An Apple account the Backend does not know stays on the login screen and raises a
        // dialog. Confirming it offers sign-up, where Apple is pressed again from signup_buttons.
        assertEquals(R.id.loginFragment, destination())
        confirmDialog()
        press(R.id.login_apple, R.id.signup_buttons)
        agreeToPrivacy()
        signInWithApple("amy@example.com", "Amy Lee")
        assertEquals(R.id.loginCompleteProfileFragment, destination())
        assertTrue(app.userStorage.isAppleConnected)
        assertTrue("\"apple_connected\":true" in serverProfile())
    }

    @Test
    fun aNewUserCompletesTheProfileAfterSignUp() {
        signUpWithEmail("eve@example.com")
        assertEquals(R.id.loginCompleteProfileFragment, destination())
        type(R.id.first_name_edit, "Eve")
        // The last name is typed with surrounding spaces, and the assertion below expects "Stone"
        // on the server, so they must be trimmed before saving.
        type(R.id.last_name_edit, " Stone ")
        // One tap on the newsletter row, after which the server profile must hold false.
        press(R.id.click_view, R.id.newsletter)
        press(R.id.save_changes_button)
        assertEquals(R.id.dashboardFragment, destination())
        val profile = serverProfile()
        assertTrue(profile, "\"first_name\":\"Eve\"" in profile && "\"last_name\":\"Stone\"" in profile)
        assertTrue(profile, "\"newsletter\":false" in profile)
    }

    @Test
    fun anOldVersionAccountIsImportedThroughItsProgressAndCompletionScreens() {
        app.userStorage.welcomeScreenDismissed = true
        // The older version's preference file. An access token stored there before start() makes
        // the app open the migration intro.
        val oldVersion = app.getSharedPreferences("com.lordarex.zenvotia.journal_user_pref", 0)
        oldVersion.edit().putString("accessToken", "old-token").putString("email", "old.user@example.com")
            .putString("firstName", "Old").putString("lastName", "User").commit()
        assertEquals(R.id.loginIntroMigrationFragment, start())
        press(R.id.button_continue)
        confirmDialog()
        // Up to ten more idle() rounds, about ten seconds, while the import runs. Idling stops as
        // soon as the completion screen shows.
        for (round in 1..10) if (destination() != R.id.migrationCompleteFragment) idle()
        assertEquals(R.id.migrationCompleteFragment, destination())
        assertTrue(app.userStorage.accountImportStatus!!.finished)
        // The import removes the old version's access token.
        assertNull(oldVersion.getString("accessToken", null))
        press(R.id.button_migration_finished)
        assertEquals(R.id.dashboardFragment, destination())
        assertEquals("old.user@example.com", app.userStorage.username)
        assertTrue("\"first_name\":\"Old\"" in serverProfile())
    }

    @Test
    fun signingInWithAnOldVersionAccountsPasswordOffersItsImport() {
        start()
        clickText(app.getString(R.string.I_have_an_account))
        press(R.id.login_email_password, R.id.login_buttons)
        type(R.id.email_edit, "old.friend@example.com")
        type(R.id.password_edit, "friend-password")
        press(R.id.sign_in_sign_up_button)
        // Credentials from the older version keep the email screen open and raise a dialog.
        // Confirming it runs the import through to the completion screen.
        assertEquals(R.id.loginEmailPasswordFragment, destination())
        confirmDialog()
        for (round in 1..10) if (destination() != R.id.migrationCompleteFragment) idle()
        assertEquals(R.id.migrationCompleteFragment, destination())
        assertEquals("old.friend@example.com", app.userStorage.username)
    }

    @Test
    fun thePlusButtonOpensTheComposerOnTodaysRecord() {
        signUpWithEmail("fay@example.com")
        // The profile is saved without filling in any fields.
        press(R.id.save_changes_button)
        // Up to six screens showing Continue are passed on the way to the home screen.
        repeat(6) { if ("Continue" in texts()) clickText("Continue") }
        // The home makes today's record in the background; until it stands, "+" does nothing, so it is tapped again.
        val composer = (1..20).firstNotNullOf {
            press(R.id.addRecordBtn)
            // Drains the started intents until the composer's. Other activities started by the
            // same tap are skipped. When there is none, firstNotNullOf moves on to the next try
            // and throws after the twentieth.
            generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component!!.className == StepComposerActivity::class.java.name }
        }
        // The composer must be asked to create a note.
        assertEquals(StepComposerActivityAction.CREATE_NOTE, composer.getSerializableExtra(StepComposerActivity.ARG_ACTION))
        val screen = Robolectric.buildActivity(StepComposerActivity::class.java, composer).setup().get()
        idle()
        assertTrue(app.getString(R.string.record_item_title_note) in allViews(screen.window.decorView).filterIsInstance<TextView>().map { it.text.toString() })
        // Forward on the note screen finishes the composer.
        tap(screen.findViewById(R.id.forward))
        assertTrue(screen.isFinishing)
    }
}
