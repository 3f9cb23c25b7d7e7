/*
 * Sets up the process-wide state when the app starts: it publishes the Hilt entry-point component,
 * reads and persists an app-open counter, and starts the purchase, analytics, logging,
 * notification, widget, push and remote-config SDKs. attachBaseContext runs first so that
 * components the system builds before onCreate can already reach the component. A
 * process-lifecycle observer counts each return to the foreground and marks the app as
 * backgrounded when it leaves. Four remote-config fetches each parse one JSON value with Gson and
 * post a copy to a LiveData in EventLiveData, where the UI observes it.
 */
package com.lordarex.zenvotia3

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.arthurivanets.arvi.ArviPlugins
import com.arthurivanets.arvi.DefaultPlayerCreatorFactory
import com.arthurivanets.arvi.ktx.ArviExtensions
import com.bumptech.glide.Glide
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.soloader.SoLoader
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.app_upgrade.AppUpgradeManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.notifications.NotificationUtils
import com.lordarex.zenvotia3.proxy.FirebaseAnalyticsProxy
import com.lordarex.zenvotia3.proxy.FirebaseAnalyticsProxyImpl
import com.lordarex.zenvotia3.proxy.FirebaseCrashlyticsProxy
import com.lordarex.zenvotia3.proxy.FirebaseCrashlyticsProxyImpl
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.remote_config.FloatingButton
import com.lordarex.zenvotia3.ui.remote_config.InAppMessage
import com.lordarex.zenvotia3.ui.remote_config.Paywall
import com.lordarex.zenvotia3.ui.remote_config.Survey
import com.lordarex.zenvotia3.utils.EventLiveData
import com.lordarex.zenvotia3.utils.MoodUtils
import com.lordarex.zenvotia3.utils.isOreo
import com.lordarex.zenvotia3.workers.UpdateWidgetWorker
import com.jaredrummler.android.device.DeviceName
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import kotlin.properties.Delegates

@HiltAndroidApp
class App : Hilt_App(), LifecycleObserver {

    companion object {
        /**
         * The preferences key for the number of foreground entries, stored in the
         * SHARED_PREFERENCES_GIFT_FLOW file.
         */
        const val APP_OPEN_COUNTER = "APP_OPEN_COUNTER"
        const val SHARED_PREFERENCES_GIFT_FLOW = "SHARED_PREFERENCES_GIFT_FLOW"
        const val WAS_THE_GIFT_DIALOG_OPEN_EARLIER = "WAS_THE_GIFT_DIALOG_OPEN_EARLIER"

        lateinit var component: AppComponent

        const val contentVersion = 1

        const val ONESIGNAL_APP_ID = "ONESIGNAL_APP_ID_PLACEHOLDER"
    }

    @Inject
    lateinit var appUpgradeManager: AppUpgradeManager

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var networkFlipperPlugin: NetworkFlipperPlugin

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var consoleLogTree: Timber.DebugTree? = null

    /**
     * Reading this before onCreate assigns it throws IllegalStateException; it is then kept in
     * step with the stored counter.
     */
    var counterInit by Delegates.notNull<Int>()

    @Inject
    lateinit var analytics: FirebaseAnalyticsProxy

    @Inject
    lateinit var crashlytics: FirebaseCrashlyticsProxy

    lateinit var sharedPrefs: SharedPreferences

    /**
     * The component is set as soon as the app has its context: the system may create the widget
     * receiver, which injects itself when it is made, before onCreate.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        component = EntryPoints.get(this, AppEntryPoint::class.java)
    }

    override fun onCreate() {
        super.onCreate()

        // This must run before the lifecycle observer is added, because the observer's onStart
        // reads sharedPrefs and counterInit.
        sharedPrefs = applicationContext.getSharedPreferences(SHARED_PREFERENCES_GIFT_FLOW, Context.MODE_PRIVATE)
        counterInit = sharedPrefs.getInt(APP_OPEN_COUNTER, 0)

        // appLifecycleListener is a property initializer and is built with the object, so it is
        // already non-null here even though it is declared further down.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleListener)

        SoLoader.init(this, false)
        DeviceName.init(this)

        MoodUtils.appContext = applicationContext

        initPurchases()
        initAnalytics()
        initDebugMode()
        initLogging()
        initNotifications()
        appUpgradeManager.checkUpgrade()

        initWidget()
        initOneSignal()
        initRemoteConfig()

        ArviPlugins.setPalayerCreatorFactory(DefaultPlayerCreatorFactory())
    }

    private fun initPurchases() {
        subscriptionManager.configure()
    }

    private fun initWidget() {
        UpdateWidgetWorker.enqueueEvening(this)
        UpdateWidgetWorker.enqueueMidnight(this)
    }

    private fun initAnalytics() {
        // The user's stored analytics choice is read on the IO dispatcher. Both injected proxies
        // are then replaced with new instances wrapping the Firebase singletons. Collection is
        // switched on or off on the main thread, so Firebase only collects when the user has opted
        // in.
        CoroutineScope(Dispatchers.IO).launch {
            val analyticsEnabled = userStorage.analyticsEnabled
            analytics = FirebaseAnalyticsProxyImpl(FirebaseAnalytics.getInstance(this@App))
            crashlytics = FirebaseCrashlyticsProxyImpl(FirebaseCrashlytics.getInstance())
            withContext(Dispatchers.Main) {
                analytics.setAnalyticsCollectionEnabled(analyticsEnabled)
                crashlytics.setCrashlyticsCollectionEnabled(analyticsEnabled)
            }
        }
    }

    private fun initDebugMode() {
    }

    private fun initLogging() {
        // The handler that was installed before this point is captured so that it can be chained.
        val default = Thread.getDefaultUncaughtExceptionHandler()
        // Each uncaught exception first goes through Timber, which reaches NonFatalsReportingTree.
        // It is then passed to the earlier handler, so the normal crash handling still runs. If no
        // handler was set before, nothing is chained.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            Timber.e(e, "uncaught exception")
            default?.uncaughtException(thread, e)
        }

        initConsoleLog()
        initLogNonFatals()
    }

    private inner class NonFatalsReportingTree : Timber.DebugTree() {
        /**
         * A throwable is always recorded as an exception, whatever its priority. Without one, only
         * Log.ERROR messages are sent, as breadcrumb logs. Every other message is dropped. For
         * example, Timber.w(e) records e, Timber.e("x") logs "x", and Timber.w("x") sends nothing.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (t == null) {
                if (priority == Log.ERROR) {
                    crashlytics.log(message)
                }
            } else {
                crashlytics.recordException(t)
            }
        }
    }

    private fun initLogNonFatals() {
        Timber.plant(NonFatalsReportingTree())
    }

    private fun initNotifications() {
        // Notification channels exist only from Android 8 (Oreo), so older versions skip this
        // step.
        if (isOreo()) {
            NotificationUtils.createNotificationChannels(this.applicationContext)
        }
    }

    private fun initConsoleLog() {
        // If a console tree is held, it is removed from Timber and the reference is cleared, so
        // calling this again does nothing.
        consoleLogTree?.let {
            Timber.uproot(it)
            consoleLogTree = null
        }
    }

    override fun onTrimMemory(level: Int) {
        Timber.v("onTrimMemory()")
        super.onTrimMemory(level)
        // The thresholds rise with memory pressure: RUNNING_LOW is 10, UI_HIDDEN is 20 and
        // BACKGROUND is 40. Level 20 frees SQLite memory and the Glide bitmap pool but keeps the
        // video players. Only level 40 or higher also releases the players.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            Timber.d("released ${SQLiteDatabase.releaseMemory()} bytes of memory")
        }
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).bitmapPool.clearMemory()
        }
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            ArviExtensions.getPlayerProvider(this).release()
        }
    }

    private val appLifecycleListener = object : DefaultLifecycleObserver {
        // ProcessLifecycleOwner calls onStart when the first activity starts, so the counter goes
        // up once for each entry into the foreground, not once per activity. For example, a stored
        // 3 becomes 4 in memory and is then written. apply() saves it asynchronously.
        override fun onStart(owner: LifecycleOwner) {
            sharedPrefs.edit().putInt(APP_OPEN_COUNTER, ++counterInit).apply()
        }

        // This is called once the last activity has stopped, which marks the app as backgrounded
        // and logs the close event.
        override fun onStop(owner: LifecycleOwner) {
            wasInBackground = true
            analyticsManager.logAppClose()
        }
    }

    /**
     * This starts as true and only setForeground clears it. Every onStop sets it to true again, so
     * the false value lasts until the next time the process goes to the background.
     */
    var wasInBackground = true
        private set

    fun setForeground() {
        wasInBackground = false
    }

    private fun initOneSignal() {
        OneSignal.Debug.logLevel = LogLevel.VERBOSE

        // OneSignal Initialization
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)

        CoroutineScope(Dispatchers.IO).launch {
        }
    }

    private fun initRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // With a one-second minimum interval, almost every fetchAndActivate call below fetches
            // from the server instead of using the cached values.
            minimumFetchIntervalInSeconds = 1
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetchAndActivate()

        remoteConfigFloatingButton(remoteConfig)
        remoteConfigInAppMessage(remoteConfig)
        remoteConfigPaywall(remoteConfig)
        remoteConfigSurvey(remoteConfig)
    }

    /**
     * This runs its own fetchAndActivate and reads the key only in the success listener, so the
     * value it reads has just been activated. Tasks runs success listeners on the main thread,
     * which is why LiveData.value can be set directly.
     */
    private fun remoteConfigFloatingButton(remoteConfig: FirebaseRemoteConfig) {
        val gson = Gson()

        remoteConfig
            .fetchAndActivate()
            .addOnSuccessListener {
                val floatingButtonRemoteConfig: String = remoteConfig.getString("floating_button_android")
                // A missing or empty parameter leaves the LiveData unchanged, so observers keep
                // any earlier value.
                if (floatingButtonRemoteConfig.isNotEmpty()) {
                    val floatingButton: FloatingButton = gson.fromJson(floatingButtonRemoteConfig, FloatingButton::class.java)
                    // The parsed object is copied with only title and isPresented, so observers
                    // receive just those two fields.
                    EventLiveData.remoteConfigFloatingButtonLiveData.value =
                        FloatingButton(
                            title = floatingButton.title,
                            isPresented = floatingButton.isPresented
                        )
                }
            }
    }

    private fun remoteConfigInAppMessage(remoteConfig: FirebaseRemoteConfig) {
        val gson = Gson()

        remoteConfig
            .fetchAndActivate()
            .addOnSuccessListener {
                val inAppMessageRemoteConfig: String = remoteConfig.getString("discount_in_app_message_android")
                if (inAppMessageRemoteConfig.isNotEmpty()) {
                    val inAppMessage: InAppMessage = gson.fromJson(inAppMessageRemoteConfig, InAppMessage::class.java)
                    // Only title, actionButtonTitle and tag are copied from the parsed message.
                    // Any other fields are not passed on.
                    EventLiveData.remoteConfigInAppMessageLiveData.value =
                        InAppMessage(
                            title = inAppMessage.title,
                            actionButtonTitle = inAppMessage.actionButtonTitle,
                            tag = inAppMessage.tag,
                        )
                }
            }
    }

    private fun remoteConfigPaywall(remoteConfig: FirebaseRemoteConfig) {
        val gson = Gson()

        remoteConfig
            .fetchAndActivate()
            .addOnSuccessListener {
                val paywallRemoteConfig: String = remoteConfig.getString("default_paywall_android")
                if (paywallRemoteConfig.isNotEmpty()) {
                    val paywall: Paywall = gson.fromJson(paywallRemoteConfig, Paywall::class.java)
                    // The paywall is rebuilt from its five listed fields before being posted.
                    // Observers get a new instance on every successful fetch, even when the JSON
                    // has not changed.
                    EventLiveData.remoteConfigPaywallLiveData.value =
                        Paywall(
                            title = paywall.title,
                            isAnnualPriceWithDiscount = paywall.isAnnualPriceWithDiscount,
                            subtitle = paywall.subtitle,
                            labelText = paywall.labelText,
                            benefits = paywall.benefits,
                        )
                }
            }
    }

    private fun remoteConfigSurvey(remoteConfig: FirebaseRemoteConfig) {
        val gson = Gson()

        remoteConfig
            .fetchAndActivate()
            .addOnSuccessListener {
                // The survey follows the same pattern as the three methods above. It reads
                // default_survey_android after its own fetch and skips empty values.
                val surveyRemoteConfig: String = remoteConfig.getString("default_survey_android")
                if (surveyRemoteConfig.isNotEmpty()) {
                    val survey: Survey = gson.fromJson(surveyRemoteConfig, Survey::class.java)
                    // The three size fields are copied as they are, with none derived from
                    // another. For example, if customSurveySize is absent from the JSON, it stays
                    // at whatever default Gson leaves in the parsed Survey.
                    EventLiveData.remoteConfigSurveyLiveData.value =
                        Survey(
                            surveySize = survey.surveySize,
                            surveyQuestions = survey.surveyQuestions,
                            isGreetingDialogEnable = survey.isGreetingDialogEnable,
                            isSocialProofEnabled = survey.isSocialProofEnabled,
                            defaultSurveySize = survey.defaultSurveySize,
                            customSurveySize = survey.customSurveySize,
                        )
                }
            }
    }
}
