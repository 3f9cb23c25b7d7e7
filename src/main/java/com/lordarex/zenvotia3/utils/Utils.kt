package com.lordarex.zenvotia3.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Patterns
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavController
import com.google.firebase.auth.OAuthProvider
import com.lordarex.zenvotia3.notifications.NotificationUtils
import hirondelle.date4j.DateTime
import java.security.MessageDigest
import java.text.Normalizer
import java.util.Locale
import java.util.UUID

fun randomUuid(): UUID = UUID.randomUUID()

/**
 * The form of a text that search compares: lower case, with accents and other combining marks
 * removed.
 */
fun normalize(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "").lowercase()

fun isMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun isNougat() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

fun isOreo() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun isPie() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

fun isQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/**
 * The MD5 digest of the UTF-8 text as 32 lower-case hex digits; the passcode is stored in this form.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

fun isR() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

fun isS() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

fun isT() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * Runtime permissions exist from Marshmallow on; before it every permission is granted at install.
 */
fun shouldAskForPermissions() = isMarshmallow()

/**
 * Each of these helpers is called both with its value as receiver and as argument, so both forms
 * exist; @JvmName keeps their class-file names apart.
 */
fun getUtcMillis(dateTime: DateTime): Long = dateTime.utcMillis

@JvmName("utcMillisOf")
fun DateTime.getUtcMillis(): Long = utcMillis

fun getLocalMillis(dateTime: DateTime): Long = dateTime.localMillis

@JvmName("localMillisOf")
fun DateTime.getLocalMillis(): Long = localMillis

fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

@JvmName("isValidEmailAddress")
fun String.isValidEmail(): Boolean = isValidEmail(this)

/**
 * Sign-up asks for at least 6 characters.
 */
fun String.isValidPassword(): Boolean = length >= 6

/**
 * "m:ss", or "h:mm:ss" from an hour on: 65 gives "1:05".
 */
fun getDurationStringFromSeconds(seconds: Long): String =
    if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    else "%d:%02d".format(seconds / 60, seconds % 60)

@JvmName("durationStringOf")
fun Long.getDurationStringFromSeconds(): String = getDurationStringFromSeconds(this)

fun TextView.getTextColor(): Int = currentTextColor

fun setTextColor(view: TextView, @ColorInt color: Int) = view.setTextColor(color)

fun Context.hasCamera(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

/**
 * Emits the source's latest value once it has been quiet for the given milliseconds, so a burst
 * of changes gives one emission. Runs on the main thread.
 */
fun <T> debounce(source: LiveData<T>, milliseconds: Long): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    var pending: Runnable? = null
    result.addSource(source) { value ->
        pending?.let(handler::removeCallbacks)
        pending = Runnable { result.value = value }.also { handler.postDelayed(it, milliseconds) }
    }
    return result
}

@JvmName("debounced")
fun <T> LiveData<T>.debounce(milliseconds: Long): MediatorLiveData<T> = debounce(this, milliseconds)

/**
 * Emits block(first, second) whenever either source emits; a source that has not emitted yet
 * gives null.
 */
fun <A, B, R> combineWith(first: LiveData<A>, second: LiveData<B>, block: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(first) { result.value = block(it, second.value) }
    result.addSource(second) { result.value = block(first.value, it) }
    return result
}

@JvmName("combinedWith")
fun <A, B, R> LiveData<A>.combineWith(other: LiveData<B>, block: (A?, B?) -> R): LiveData<R> = combineWith(this, other, block)

/**
 * Opens the system settings of the app's notification channel, or of the app before channels
 * existed.
 */
fun openNotificationSettingsForApp(fragment: Fragment, channelId: String) {
    val packageName = fragment.requireContext().packageName
    fragment.startActivity(
        if (isOreo()) Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    )
}

/**
 * Whether the app's reminders can show: notifications allowed for the app and the daily reminder
 * channel not switched off (the channel openNotificationSettingsForApp is sent to otherwise).
 */
fun NotificationManagerCompat.are5MJNotificationsEnabled(): Boolean = areNotificationsEnabled() &&
    getNotificationChannelCompat(NotificationUtils.DAILY_REMINDER.first)?.importance != NotificationManagerCompat.IMPORTANCE_NONE

/**
 * Firebase's Apple provider for linking Apple to the signed-in account, asking for the e-mail and
 * showing Apple's page in the given locale's language.
 */
fun getAppleOAuthProvider(locale: Locale): OAuthProvider =
    OAuthProvider.newBuilder("apple.com")
        .setScopes(listOf("email"))
        .addCustomParameter("locale", locale.language)
        .build()

/**
 * Shares the app's store link through the system share sheet.
 */
fun Activity.shareThisApp() {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
    startActivity(Intent.createChooser(intent, null))
}

/**
 * Apple sign-up through Firebase: asks for the email and the name (sign-up passes both on), in
 * the given language.
 */
fun getAppleOAuthProviderSignUp(locale: Locale): OAuthProvider = OAuthProvider.newBuilder("apple.com")
    .setScopes(listOf("email", "name"))
    .addCustomParameter("locale", locale.language)
    .build()

/**
 * Pops the back stack down to the destination, every instance of it when inclusive. Returns
 * whether anything was popped.
 */
fun popBackStackAllInstances(navController: NavController, @IdRes destinationId: Int, inclusive: Boolean): Boolean {
    var popped = false
    while (navController.popBackStack(destinationId, inclusive)) popped = true
    return popped
}
