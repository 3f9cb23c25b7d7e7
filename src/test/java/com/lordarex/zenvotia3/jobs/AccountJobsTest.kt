/*
 * Drives sign-up, sign-in, password reset, the dashboard tabs and onboarding consent through
 * MainActivity under Robolectric, against a stub backend. The companion starts one backend for the
 * class and publishes its address as system properties before any activity is built. Each test
 * calls start() first, which sets activity and host; the click and type helpers find views under
 * host and then drain the looper so that network replies and navigation settle before the next
 * assertion.
 */
package com.lordarex.zenvotia3.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.components.privacy_consent.PrivacyConsentBottomSheet
import com.lordarex.zenvotia3.ui.main.MainActivity
import com.lordarex.zenvotia3.testing.nodeShowing
import com.lordarex.zenvotia3.testing.clickNodeShowing
import com.lordarex.zenvotia3.testing.tap
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend

/**
 * The first-run and account jobs, each from the program's start, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Shared by all tests in the class: accounts created by one test stay on the server for the
     * tests that follow.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend(0, "client-secret")
            // These properties must be set before MainActivity is built in start(), which is the
            // first step of every test.
            System.setProperty("zenvotia.server.url", backend.url())
            System.setProperty("zenvotia.server.secret", "client-secret")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Clearing the properties keeps a later test class from reaching a backend that has
            // already stopped.
            backend.stop()
            System.clearProperty("zenvotia.server.url")
            System.clearProperty("zenvotia.server.secret")
        }
    }

    private lateinit var activity: FragmentActivity
    private lateinit var host: NavHostFragment

    /**
     * Forty rounds of draining the main looper with a 25 ms pause each give background work about
     * one second of wall time to post its results back to the main thread.
     */
    private fun idle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

    /**
     * setup() moves the activity through create, start and resume. single() fails unless exactly
     * one NavHostFragment is attached. The value returned is the id of the first screen shown.
     */
    private fun start(): Int? {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return destination()
    }

    /**
     * Null while the nav controller has no current destination.
     */
    private fun destination() = host.navController.currentDestination?.id

    /** Clicks the Compose node showing [text], or its nearest clickable parent. */
    private fun clickText(text: String, root: View = host.requireView()) {
        clickNodeShowing(root, text)
        idle()
    }

    /**
     * The same button id can appear in more than one container; login_email_password, for example,
     * sits in both signup_buttons and login_buttons. Passing within limits the search to one of
     * them.
     */
    private fun click(id: Int, within: Int? = null) {
        val root = host.requireView().let { if (within != null) it.findViewById<View>(within) else it }
        tap(root.findViewById(id))
        idle()
    }

    /** A person taps the field, then types. */
    private fun type(id: Int, text: String) {
        val field = host.requireView().findViewById<EditText>(id)
        // The field is tapped before its text is set, as a person's first touch would be. No idle
        // follows, because typing does not wait on background work.
        tap(field)
        field.setText(text)
    }

    @Test
    fun aNewUserSignsUpWithEmailFromTheWelcomeScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertEquals(R.id.welcomeScreen, start())
        clickText(app.getString(R.string.I_have_an_account))
        assertEquals(R.id.loginFragment, destination())
        // Switches the login screen from signing in to signing up, so the email button is then
        // found under signup_buttons.
        click(R.id.signup_signin_toggle)
        click(R.id.login_email_password, R.id.signup_buttons)
        assertEquals(R.id.loginEmailPasswordFragment, destination())
        type(R.id.email_edit, "ann@example.com")
        type(R.id.password_edit, "secret12")
        type(R.id.password_confirm_edit, "secret12")
        click(R.id.sign_in_sign_up_button)
        // The consent sheet is looked up by its tag and searched on its own, because its view is
        // not under host.
        clickText(app.getString(R.string.button_agree),
            activity.supportFragmentManager.findFragmentByTag(PrivacyConsentBottomSheet.TAG)!!.requireView())
        assertEquals(R.id.loginCompleteProfileFragment, destination())
        // A stored access token shows that the sign-up reached the server and completed.
        assertNotNull(app.userStorage.accessToken)
    }

    /** An account made on the server beforehand, as by another device. */
    private fun account(email: String, password: String) {
        // Creates the account directly over HTTP, outside the app. It POSTs a JSON user object to
        // the backend's signup path with the client secret in a Basic Authorization header, and
        // requires a 200 response.
        val connection = java.net.URL(backend.url() + "signup").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Basic client-secret")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"user\":{\"email\":\"$email\",\"password\":\"$password\"}}".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun anExistingUserSignsInWithEmailAndReachesTheDashboard() {
        account("bob@example.com", "secret12")
        val app = ApplicationProvider.getApplicationContext<App>()
        assertEquals(R.id.welcomeScreen, start())
        clickText(app.getString(R.string.I_have_an_account))
        click(R.id.login_email_password, R.id.login_buttons)
        type(R.id.email_edit, "bob@example.com")
        type(R.id.password_edit, "secret12")
        click(R.id.sign_in_sign_up_button)
        assertEquals(R.id.dashboardFragment, destination())
        assertEquals("bob@example.com", app.userStorage.username)
    }

    /**
     * Walks the newest dialog's decor view depth-first, including every nested group, and returns
     * the text of each TextView found, whether or not it is visible.
     */
    private fun dialogTexts(): List<String> {
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
    }

    /**
     * Opens the forgot-password dialog, enters the email, confirms, and waits for the server's
     * reply. It then returns the texts of whichever dialog is newest, which is expected to be the
     * result alert.
     */
    private fun resetPassword(email: String): List<String> {
        click(R.id.forgot_password_button)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getInputField().setText(email)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        return dialogTexts()
    }

    @Test
    fun aPasswordResetIsSentOnlyForARegisteredEmail() {
        account("cid@example.com", "secret12")
        val app = ApplicationProvider.getApplicationContext<App>()
        start()
        clickText(app.getString(R.string.I_have_an_account))
        click(R.id.login_email_password, R.id.login_buttons)
        // The same reset flow must give opposite alerts for a registered address and an unknown
        // one.
        assertTrue(app.getString(R.string.alert_password_reset_sent_title) in resetPassword("cid@example.com"))
        assertTrue(app.getString(R.string.alert_email_not_registered_title) in resetPassword("nobody@example.com"))
    }

    @Test
    fun theDashboardTabsShowTheirScreens() {
        account("dan@example.com", "secret12")
        val app = ApplicationProvider.getApplicationContext<App>()
        start()
        clickText(app.getString(R.string.I_have_an_account))
        click(R.id.login_email_password, R.id.login_buttons)
        type(R.id.email_edit, "dan@example.com")
        type(R.id.password_edit, "secret12")
        click(R.id.sign_in_sign_up_button)
        // What's New covers the dashboard, and its tabs stay hidden until a person has gone through it.
        val next = app.getString(R.string.title_continue)
        // Clicks Continue up to six times, and only while it is shown, so the loop also ends
        // without error if fewer pages appear.
        repeat(6) { if (nodeShowing(host.requireView(), next) != null) clickText(next) }
        val tabs = host.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav)
        // The tabs navigate in a NavHostFragment nested inside the outer host's current fragment,
        // not in host itself.
        val dashboard = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.filterIsInstance<NavHostFragment>().single()
        // Collects only the TextViews that are shown, so a hidden label does not count toward the
        // single() check below.
        fun labels(view: View): List<TextView> = if (view is ViewGroup) (0 until view.childCount).flatMap { labels(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.takeIf { it.isShown })
        for (tab in listOf(R.id.timelineFragment, R.id.photoGridFragment, R.id.guidesFragment, R.id.insightsFragment, R.id.homeScreenFragment)) {
            // Each tab shows its title, selected or not, so a person can tell them apart.
            assertEquals(tabs.menu.findItem(tab).title.toString(), labels(tabs.findViewById(tab)).single().text.toString())
            tap(tabs.findViewById(tab))
            idle()
            assertEquals(tab, dashboard.navController.currentDestination?.id)
        }
    }

    /**
     * Consent from the welcome path leads straight to onboarding rather than to the login screens.
     */
    @Test
    fun aNewUserConsentsOnTheWelcomeScreenAndStartsTheOnboarding() {
        val app = ApplicationProvider.getApplicationContext<App>()
        start()
        clickText(app.getString(R.string.get_started))
        clickText(app.getString(R.string.title_continue))
        clickText(app.getString(R.string.button_agree))
        assertEquals(R.id.onboardingScreen, destination())
    }
}
