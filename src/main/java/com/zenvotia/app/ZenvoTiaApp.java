/*
 * Sets up the application process: the Dagger component is built first, because it injects the
 * developer preferences, startup tasks and Crashlytics that every later step reads. A process
 * other than the main one stops after that step. The main process goes on to set up logging, crash
 * reporting, debug tools, fonts and the reminder notification channel, and finally runs the
 * startup tasks. The app also keeps a visible flag, set by screens through markVisible, markHidden
 * and requestSkipVisibilityReset and cleared by UI-hidden memory trims.
 */
package com.zenvotia.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.facebook.stetho.Stetho;
import com.zenvotia.app.core.startup.StartupTasks;
import com.zenvotia.app.preferences.dev.DevPref;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordarex.zenvotia.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import javax.inject.Inject;

import k.a.a;

public class ZenvoTiaApp extends Application {
    @Inject
    DevPref devPrefs;

    @Inject
    StartupTasks startupTasks;

    @Inject
    FirebaseCrashlytics crashlytics;

    /**
     * Starts true. Only the mark methods and a UI-hidden trim with no pending skip change it.
     */
    private boolean visible = true;
    /**
     * One-shot flag, consumed by the next UI-hidden trim in handleTrimMemoryVisibility.
     */
    private boolean skipVisibilityReset = false;
    /**
     * Stays null if initUserId failed or never ran; getUserId then reports "Unknown".
     */
    private String userId;
    private AppComponent appComponent;
    /**
     * Held so that plantMainLogTree can hand this instance to k.a.a.g before it clears or replaces
     * the field.
     */
    private a.b_2 mainLogTree;

    /**
     * Both fonts stay null until loadFonts runs, which happens only in the main process; the
     * getters fall back to system typefaces until then.
     */
    private static Typeface regularFont;
    private static Typeface mediumFont;

    private void enableVectorDrawableCompat() {
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Acts only at TRIM_MEMORY_UI_HIDDEN; other trim levels leave Glide untouched.
     */
    private void clearGlideMemory(int memoryLevel) {
        if (memoryLevel == TRIM_MEMORY_UI_HIDDEN) {
            com.bumptech.glide.Glide.c(this).f().b();
        }
    }

    /**
     * The cast requires the application context to be this class, and the result is null before
     * initComponent has run.
     */
    public static AppComponent getAppComponent(Context context) {
        return ((ZenvoTiaApp)context.getApplicationContext()).appComponent;
    }

    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        // Reached when no running process has this pid; isMainProcess then treats the process as
        // not the main one.
        return null;
    }

    public static Typeface getRegularTypeface() {
        return regularFont == null ? Typeface.DEFAULT : regularFont;
    }

    public static Typeface getMediumTypeface() {
        return mediumFont == null ? Typeface.DEFAULT_BOLD : mediumFont;
    }

    /**
     * Sends a throwable to Crashlytics as a recorded exception; a message with no throwable is
     * passed on only at Log.ERROR priority, so lower-priority messages are dropped here.
     */
    private class CrashlyticsTree extends a.b_2 {
        @Override
        protected void k(int priority, String tag, String message, Throwable t) {
            if (t == null) {
                if (priority == Log.ERROR) {
                    crashlytics.c(message);
                }
            }
            else {
                crashlytics.recordException(t);
            }
        }
    }

    private void initUserId() {
        try {
            // Any Throwable is logged and swallowed, so startup goes on with userId still null.
            userId = d.d.a.a.b_2.d();
        } catch (Throwable error) {
            k.a.a.c(error);
        }

        // Runs last in onCreate, after every other setup step.
        startupTasks.run();
    }

    private void initCalligraphy() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    private void enableCrashReporting () {
        crashlytics.setCrashlyticsCollectionEnabled(true);
    }

    private void initComponent() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        //  Pass an instance of our components listener to the builder
        builder.componentListener(new ComponentListener(this));
        // appComponent must be set before inject, and inject must come before any use of devPrefs,
        // startupTasks or crashlytics.
        appComponent = builder.build();
        //  Pass self so that we can inject the app
        appComponent.inject(this);
    }

    private void initDebugTools() {
        if (devPrefs.debugMode()) {
            initStetho();
        }
    }

    private void plantNonFatalTree() {
        if (devPrefs.reportNonFatal()) {
            k.a.a.f(new CrashlyticsTree());
        }
    }

    private void plantMainLogTree() {
        // Clearing the held tree first means that after this call the field is null whenever the
        // mainLog preference is off.
        if (mainLogTree != null) {
            k.a.a.g(mainLogTree);
            mainLogTree = null;
        }

        if (devPrefs.mainLog()) {
            mainLogTree = new a.b_2();
            k.a.a.f(mainLogTree);
        }
    }

    private void createNotificationChannel2() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The id "reminder_channel" must match the one NotificationJobService passes to its
            // notification builder.
            NotificationChannel channel = new NotificationChannel("reminder_channel", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void initStetho() {
        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                        .build());
    }

    @SuppressLint("ObsoleteSdkInt")
    private void enableStrictMode() {
        if (devPrefs.strictMode()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()
                    .penaltyFlashScreen()
                    .penaltyLog()
                    .build());
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            builder.detectActivityLeaks()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects();
            // Leaked registration checks are added only from Jelly Bean on; every other check is
            // set up on all levels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                builder.detectLeakedRegistrationObjects();
            }
            // penaltyDeath ends the process on any VM-policy violation, while thread-policy
            // violations only flash the screen and log.
            builder.penaltyLog().penaltyDeath();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    private void loadFonts() {
        regularFont = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        mediumFont = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
    }

    private void installUncaughtExceptionHandler() {
        //  Log uncaught exceptions, then hand them to the previous default handler
        final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Chained, not replaced: the previous default handler still runs after the exception is
        // logged.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            k.a.a.d(ex, "uncaught exception");
            defaultExceptionHandler.uncaughtException(thread, ex);
        });
    }

    public String getUserId() {
        return userId != null ? userId : "Unknown";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Other processes get only the component, so their injected fields are usable but logging,
        // fonts and channels are never set up there.
        if (!isMainProcess()) {
            initComponent();
            return;
        }
        enableVectorDrawableCompat();
        initComponent();
        plantMainLogTree();
        enableCrashReporting();
        initDebugTools();
        enableStrictMode();
        plantNonFatalTree();
        installUncaughtExceptionHandler();
        initCalligraphy();
        loadFonts();
        createNotificationChannel2();
        // Must follow initComponent, since it runs the injected startupTasks.
        initUserId();
    }

    /**
     * Reacts to the requested memory level.
     *
     * @param memoryLevel The requested memory level - one of the memory levels defined in ComponentCallbacks2
     */
    @Override
    public void onTrimMemory(int memoryLevel) {
        k.a.a.a("trim memory: level=" + memoryLevel);

        super.onTrimMemory(memoryLevel);
        clearGlideMemory(memoryLevel);
        handleTrimMemoryVisibility(memoryLevel);
    }

    /**
     * Determine if currently running process is the application's main process
     *
     * @return true if the current process is the main application process, false otherwise
     */
    public boolean isMainProcess() {
        //  Determine the name of the current process
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            processName = getCurrentProcessName();
        }

        //  The main process always has the same name as the package name, any other process package
        //  name will have :nnn after its package name
        return getPackageName().equals(processName);
    }

    /**
     * Example: requestSkipVisibilityReset, then a UI-hidden trim leaves visible unchanged and
     * clears the flag; a second such trim sets visible to false. Trims at any other level change
     * nothing.
     */
    private void handleTrimMemoryVisibility(int memoryLevel) {
        // A pending skip request absorbs exactly one UI-hidden trim. Without one, that trim sets
        // visible to false.
        if (memoryLevel == TRIM_MEMORY_UI_HIDDEN) {
            if (skipVisibilityReset)
                skipVisibilityReset = false;
            else
                visible = false;
        }
    }

    public void requestSkipVisibilityReset () {
        skipVisibilityReset = true;
    }

    public void markVisible () {
        visible = true;
    }

    public void markHidden () {
        visible = false;
    }

    public boolean isVisible () {
        return visible;
    }
}
