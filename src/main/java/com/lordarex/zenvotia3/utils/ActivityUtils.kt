/*
 * Extension functions on Activity and Fragment cover screen navigation, closing with a result,
 * toasts, dial and email intents, Material dialogs, the soft keyboard, store links and the login
 * disclaimer text. Each class-based launch overload wraps the target class in an explicit Intent
 * and hands it to the Intent-based overload. That overload attaches extras through fillArguments
 * only when params is non-null, calls log, then starts the activity. Most Fragment variants
 * delegate to the host through requireActivity(), which throws when the fragment is detached. The
 * only shared piece is the private deviceName getter, which both email builders read.
 */
package com.lordarex.zenvotia3.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.BaseActivity
import com.jaredrummler.android.device.DeviceName
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Draws content edge to edge beneath a transparent status bar. The translucent flag is cleared and
 * the system-bar-background flag added so that statusBarColor takes effect. Assigning
 * systemUiVisibility replaces any flags set earlier, leaving only fullscreen layout and dark
 * status icons.
 */
fun Activity.makeStatusBarTransparent() {
  window.run {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    statusBarColor = Color.TRANSPARENT
  }
}

/**
 * Helper function to jump from the current activity passed as non-null receiver to another activity class with optional extra parameters and bundle
 */
fun Activity.launchActivity(clazz: KClass<*>, params: Array<out Pair<String, Any?>>? = null, bundle: Bundle? = null) {
  // Builds an explicit Intent for the class and reuses the Intent-based overload, so extras and
  // logging behave the same for both forms.
  launchActivity(Intent(this, clazz.java), params, bundle)
}

/**
 * Helper function to jump from the current activity passed as non-null receiver to another activity (intent) with optional extra parameters and bundle
 */
fun Activity.launchActivity(intent: Intent, params: Array<out Pair<String, Any?>>? = null, bundle: Bundle? = null) {
  // A null params array skips fillArguments entirely, so an existing Intent keeps its extras
  // untouched.
  if (params != null)
    intent.fillArguments(params)

  intent.log()
  // The bundle is passed as start options, not as extras; only params become extras.
  startActivity(intent, bundle)
}

/**
 * Helper function to close the current activity passed as non-null receiver with an optional result
 */
fun Activity.closeActivity(resultCode: Int? = null, params: Array<out Pair<String, Any?>>) {
  // A fresh result Intent is built even when resultCode is null; in that case the overload below
  // skips setResult, and these extras are not delivered.
  val intent = Intent()
  intent.fillArguments(params)
  closeActivity(resultCode, intent)
}

/**
 * Helper function to close the current activity passed as non-null receiver with an optional result
 */
fun Activity.closeActivity(resultCode: Int? = null, intent: Intent? = null) {
  // The treeCount check avoids building the log string when no Timber tree is planted.
  if (Timber.treeCount > 0) {
    Timber.d("Activity ${this::class.java.simpleName} finishing")
  }

  // With no resultCode the result is left as the activity had it. An intent without a code is
  // ignored.
  if (resultCode != null) {
    if (intent != null) {
      intent.log()
      setResult(resultCode, intent)
    } else
      setResult(resultCode)
  }

  // finishAfterTransition plays the exit transition where supported and otherwise just finishes.
  ActivityCompat.finishAfterTransition(this)
}

/**
 * Helper function to launch another activity (intent) and close the current activity passed as non-null receiver
 */
fun Activity.closeAndLaunchActivity(intent: Intent, params: Array<out Pair<String, Any?>>? = null, bundle: Bundle? = null) {
  // The new screen is started while this activity is still alive. This one then finishes with no
  // result.
  launchActivity(intent, params, bundle)
  closeActivity()
}

/**
 * Helper function to launch another activity class and close the current activity passed as non-null receiver
 */
fun Activity.closeAndLaunchActivity(clazz: KClass<*>, params: Array<out Pair<String, Any?>>? = null, bundle: Bundle? = null) {
  closeAndLaunchActivity(Intent(this, clazz.java), params, bundle)
}

/**
 * Helper function to jump from the current activity passed as non-null receiver to another activity to wait for a result with optional extra parameters/bundle
 */
fun Activity.launchActivityForResult(clazz: KClass<*>, requestCode: Int, params: Array<out Pair<String, Any?>>? = null, bundle: Bundle? = null) {
  launchActivityForResult(Intent(this, clazz.java), requestCode, params, bundle)
}

/**
 * Helper function to jump from the current activity passed as non-null receiver to another activity (intent) to wait for a result with optional extra parameters/bundle
 */
fun Activity.launchActivityForResult(intent: Intent, requestCode: Int, params: Array<out Pair<String, Any?>>? = null, bundle: Bundle? = null) {
  if (params != null)
    intent.fillArguments(params)

  intent.log()
  // The result comes back to this activity's onActivityResult tagged with requestCode.
  startActivityForResult(intent, requestCode, bundle)
}

/**
 * Helper to directly jump to another activity with optional extras/bundle from the current fragment passed as non-null receiver
 */
fun Fragment.launchActivity(clazz: KClass<*>, params: Array<out Pair<String, Any?>>? = null, bundle: Bundle? = null) {
  // The host activity is the package context for the explicit Intent, so the fragment must be
  // attached.
  launchActivity(Intent(activity, clazz.java), params, bundle)
}

/**
 * Helper to directly jump to another activity with optional extras/bundle from the current fragment passed as non-null receiver
 */
fun Fragment.launchActivity(intent: Intent, params: Array<out Pair<String, Any?>>? = null, bundle: Bundle? = null) {
  if (params != null)
    intent.fillArguments(params)

  intent.log()
  // Fragment.startActivity needs an attached host and throws IllegalStateException otherwise.
  startActivity(intent, bundle)
}

/**
 * Helper to directly jump to another activity to wait for a result with optional extras/bundle from the current fragment passed as non-null receiver
 */
fun Fragment.launchActivityForResult(clazz: KClass<*>, requestCode: Int, params: Array<out Pair<String, Any?>>? = null, bundle: Bundle? = null) {
  launchActivityForResult(Intent(activity, clazz.java), requestCode, params, bundle)
}

/**
 * Helper to directly jump to another activity to wait for a result with optional extras/bundle from the current fragment passed as non-null receiver
 */
fun Fragment.launchActivityForResult(intent: Intent, requestCode: Int, params: Array<out Pair<String, Any?>>? = null, bundle: Bundle? = null) {
  if (params != null)
    intent.fillArguments(params)

  intent.log()
  // Going through the fragment routes the result to the fragment's own onActivityResult, not only
  // to the activity's.
  startActivityForResult(intent, requestCode, bundle)
}

fun Activity.launchPhoneCall(phoneNumber: String) {
  // Surrounding whitespace is trimmed, e.g. " 5550100 " gives "tel:5550100". ACTION_DIAL only
  // pre-fills the dialer and places no call.
  val number = "tel:" + phoneNumber.trim()
  val intent = Intent(Intent.ACTION_DIAL)
  intent.data = Uri.parse(number)
  startActivity(intent)
}

/**
 * The Toast is shown inside apply and still returned, so callers can cancel it early.
 */
fun Activity.longToast(msg: String): Toast = Toast.makeText(this, msg, Toast.LENGTH_LONG).apply { show() }
fun Activity.shortToast(msg: String): Toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT).apply { show() }
/**
 * Resource overloads resolve the string first and reuse the text versions.
 */
fun Activity.longToast(@StringRes resId: Int): Toast = longToast(getString(resId))
fun Activity.shortToast(@StringRes resId: Int): Toast = shortToast(getString(resId))


/**
 * Opens a chooser of mail apps pre-filled with a feedback subject and a diagnostic footer. The
 * body starts with blank lines so the user types above the "----" separator.
 */
fun Activity.launchFeedbackEmailEditor(userId: Long, email: String) {
  try {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.type = "message/rfc822"
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    intent.putExtra(Intent.EXTRA_SUBJECT, "App Feedback")
    intent.putExtra(Intent.EXTRA_TEXT,
      "\n\n\n\n----\n" +
        "App Diagnostic:\n" +
        "- Device: $deviceName\n" +
        "- Android version: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n" +
        "- App version: 4.1.16 (104994116)\n" +
        "- User ID: $userId"
    )
    // The chooser lets the user pick a mail client each time instead of using a default.
    startActivity(Intent.createChooser(intent, "Send mail"))
  } catch (e: ActivityNotFoundException) {
    // The more specific ActivityNotFoundException is caught before Throwable, so only a missing
    // client shows a toast; other failures are only logged.
    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show()

    if (Timber.treeCount > 0) {
      Timber.e(e, "Cannot launch email editor, there are no clients installed")
    }
  } catch (t: Throwable) {
    if (Timber.treeCount > 0) {
      Timber.e(t, "Cannot launch email editor")
    }
  }
}

/**
 * Identical to the feedback editor except for the subject line, so edits to the body or error
 * handling must be mirrored in both.
 */
fun Activity.launchRequestFeatureEmailEditor(userId: Long, email: String) {
  try {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.type = "message/rfc822"
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    intent.putExtra(Intent.EXTRA_SUBJECT, "New Feature Request")
    intent.putExtra(Intent.EXTRA_TEXT,
      "\n\n\n\n----\n" +
        "App Diagnostic:\n" +
        "- Device: $deviceName\n" +
        "- Android version: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n" +
        "- App version: 4.1.16 (104994116)\n" +
        "- User ID: $userId"
    )
    startActivity(Intent.createChooser(intent, "Send mail"))
  } catch (e: ActivityNotFoundException) {
    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show()

    if (Timber.treeCount > 0) {
      Timber.e(e, "Cannot launch email editor, there are no clients installed")
    }
  } catch (t: Throwable) {
    if (Timber.treeCount > 0) {
      Timber.e(t, "Cannot launch email editor")
    }
  }
}

/**
 * Recomputed on every read. Any failure of the device-name library falls back to the raw
 * Build.MODEL string.
 */
private val deviceName: String
  get() {
    return try {
      DeviceName.getDeviceName()
    } catch (t: Throwable) {
      Build.MODEL
    }
  }

/**
 * Builds and shows the dialog in one step and returns it. The lifecycle owner lets the dialog be
 * dismissed with that owner's lifecycle. Passing null as each resource id makes the text arguments
 * the ones used.
 */
fun Activity.showMaterialDialog(
  lifecycleOwner: LifecycleOwner,
  titleText: String,
  contentText: String? = null,
  positiveText: String = getString(R.string.title_ok),
  @ColorRes positiveColorRes: Int? = null,
  positiveListener: (() -> Unit)? = null,
  negativeText: String? = null,
  @ColorRes negativeColorRes: Int? = null,
  negativeListener: (() -> Unit)? = null,
  neutralText: String? = null,
  optionsVertical: Boolean = false,
  cancelable: Boolean = false
): MaterialDialog {
  return MaterialDialog(this).show {
    lifecycleOwner(lifecycleOwner)
    title(null, titleText)

    if (contentText != null) {
      message(null, contentText)
    }

    // A positive button is always present, titled "ok" by default. Without a listener a tap simply
    // dismisses.
    if (positiveListener == null)
      positiveButton(null, positiveText)
    else
      positiveButton(null, positiveText) {
        positiveListener.invoke()
      }

    // A negative button appears only when negativeText is given. A listener passed without text is
    // dropped.
    if (negativeListener == null) {
      if (negativeText != null)
        negativeButton(null, negativeText)
    } else {
      if (negativeText != null) {
        negativeButton(null, negativeText) {
          negativeListener.invoke()
        }
      }
    }

    // The neutral button gets no listener and only dismisses.
    if (neutralText != null)
      neutralButton(null, neutralText)

    // The default false blocks dismissal by back press or outside tap, so a button must be used.
    cancelable(cancelable)
  }
}

/**
 * Resolves each string resource and uses the activity itself as lifecycle owner. A null resource
 * id stays null, so that part of the dialog is omitted.
 */
fun BaseActivity.showMaterialDialog(
  @StringRes titleTextRes: Int,
  @StringRes contentTextRes: Int? = null,
  @StringRes positiveTextRes: Int = R.string.title_ok,
  @ColorRes positiveColorRes: Int? = null,
  positiveListener: (() -> Unit)? = null,
  @StringRes negativeTextRes: Int? = null,
  @ColorRes negativeColorRes: Int? = null,
  negativeListener: (() -> Unit)? = null,
  @StringRes neutralTextRes: Int? = null,
  optionsVertical: Boolean = false,
  cancelable: Boolean = false
): MaterialDialog {

  return showMaterialDialog(
    lifecycleOwner = this,
    titleText = getString(titleTextRes),
    contentText = contentTextRes?.let { getString(it) },
    positiveText = getString(positiveTextRes),
    positiveColorRes = positiveColorRes,
    positiveListener = positiveListener,
    negativeText = negativeTextRes?.let { getString(it) },
    negativeColorRes = negativeColorRes,
    negativeListener = negativeListener,
    neutralText = neutralTextRes?.let { getString(it) },
    optionsVertical = optionsVertical,
    cancelable = cancelable
  )
}

fun Activity.hideKeyboard() {
  // peekDecorView returns null before the decor view exists, and then the call does nothing.
  val view: View? = window.peekDecorView()
  view?.let {
    // When isR() is true the insets controller hides the IME. Otherwise InputMethodManager hides
    // it using the decor view's window token.
    if (isR()) {
      it.windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
    } else {
      val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
  }
}

fun Activity.showKeyboard() {
  if (isR()) {
    window.peekDecorView()?.windowInsetsController?.show(WindowInsetsCompat.Type.ime())
  } else {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
  }
}

/**
 * The market URI is handled by the store app. Any exception, including a missing handler, is
 * logged and reported as false.
 */
fun Activity.openGooglePlay(packageName: String = "com.lordarex.zenvotia"): Boolean {
  try {
    val intent = Intent(Intent.ACTION_VIEW).apply {
      data = Uri.parse("market://details?id=${packageName}")
    }

    startActivity(intent)
    return true
  } catch (ex: Exception) {
    if (Timber.treeCount > 0)
      Timber.e(ex, "Can't launch Google Play")

    return false
  }
}

fun Activity.startAppOrGooglePlay(packageName: String): Boolean {
  // getLaunchIntentForPackage returns null when no launchable entry is visible for the package. In
  // that case the store page opens and its result is returned. Only that store fallback is guarded
  // by a try.
  return packageManager.getLaunchIntentForPackage(packageName)?.let {
    it.addCategory(Intent.CATEGORY_LAUNCHER)
    launchActivity(it)
    true
  } ?: openGooglePlay(packageName)
}

/**
 * Returns null when no activity can handle the intent, letting callers check before starting it.
 */
fun Activity.resolveIntent(intent: Intent): ComponentName? {
  return intent.resolveActivity(packageManager)
}

/**
 * When isR() is true the fragment's root view is used, and nothing happens before onCreateView or
 * after onDestroyView. Otherwise the call goes to the host activity.
 */
fun Fragment.hideKeyboard() {
  if (isR()) {
    view?.windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
  } else {
    requireActivity().hideKeyboard()
  }
}

fun Fragment.showKeyboard() {
  if (isR()) {
    view?.windowInsetsController?.show(WindowInsetsCompat.Type.ime())
  } else {
    requireActivity().showKeyboard()
  }
}

/**
 * These delegate to the host; requireActivity throws IllegalStateException if the fragment is not
 * attached.
 */
fun Fragment.openGooglePlay(packageName: String = "com.lordarex.zenvotia"): Boolean = requireActivity().openGooglePlay(packageName)

fun Fragment.startAppOrGooglePlay(packageName: String): Boolean = requireActivity().startAppOrGooglePlay(packageName)

fun Fragment.resolveIntent(intent: Intent): ComponentName? = requireActivity().resolveIntent(intent)

/**
 * Turns the link phrases inside the disclaimer into HTML anchors, e.g. "Accept Terms" with tosLink
 * "Terms" becomes "Accept <a href=\"…\">Terms</a>". The replace is case-sensitive and covers every
 * occurrence. The privacy phrase is replaced in the already-anchored text, so it must not appear
 * in the terms anchor. fromHtml turns the anchors into URL spans.
 */
fun Activity.getDisclaimerText(): Spanned {
  val tosLink: String = getString(R.string.fragment_login_disclaimer_tos_link)
  val ppLink: String = getString(R.string.fragment_login_disclaimer_pp_link)

  val tosAnchor = "<a href=\"${getString(R.string.terms_of_use_url)}\">${tosLink}</a>"
  val privacyAnchor = "<a href=\"${getString(R.string.privacy_policy_url)}\">${ppLink}</a>"

  val disclaimer: String = getString(R.string.fragment_login_disclaimer)
  val withTosAnchor: String = disclaimer.replace(tosLink, tosAnchor, false)
  val disclaimerHtml: String = withTosAnchor.replace(ppLink, privacyAnchor, false)

  return HtmlCompat.fromHtml(disclaimerHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Same steps as the Activity version; keep both in step when changing strings or markup.
 */
fun Fragment.getDisclaimerText(): Spanned {
  val tosLink: String = getString(R.string.fragment_login_disclaimer_tos_link)
  val ppLink: String = getString(R.string.fragment_login_disclaimer_pp_link)

  val tosAnchor = "<a href=\"${getString(R.string.terms_of_use_url)}\">${tosLink}</a>"
  val privacyAnchor = "<a href=\"${getString(R.string.privacy_policy_url)}\">${ppLink}</a>"

  val disclaimer: String = getString(R.string.fragment_login_disclaimer)
  val withTosAnchor: String = disclaimer.replace(tosLink, tosAnchor, false)
  val disclaimerHtml: String = withTosAnchor.replace(ppLink, privacyAnchor, false)

  return HtmlCompat.fromHtml(disclaimerHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
