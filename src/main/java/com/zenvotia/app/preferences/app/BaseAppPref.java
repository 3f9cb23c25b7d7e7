package com.zenvotia.app.preferences.app;

/**
 * Application-wide settings as getter/setter pairs. The no-argument method reads a property and
 * the one-argument overload of the same name writes it. Setters return void, so several updates
 * cannot be chained.
 */
@SuppressWarnings("unused")
public interface BaseAppPref {

    /* get/put property: int lastUsedVersion */
    int lastUsedVersion();
    void lastUsedVersion(int lastUsedVersion);

    /* get/put property: int appRateDialogState */
    int appRateDialogState();
    void appRateDialogState(int appRateDialogState);

    /* get/put property: long appRateDialogLastMillisOpened */
    long appRateDialogLastMillisOpened();
    void appRateDialogLastMillisOpened(long appRateDialogLastMillisOpened);

    /* get/put property: int appRateDialogOpenedCount */
    int appRateDialogOpenedCount();
    void appRateDialogOpenedCount(int appRateDialogOpenedCount);

    /* get/put property: boolean notificationMorningEnabled */
    boolean notificationMorningEnabled();
    void notificationMorningEnabled(boolean notificationMorningEnabled);

    /* get/put property: int notificationMorningHour */
    int notificationMorningHour();
    void notificationMorningHour(int notificationMorningHour);

    /* get/put property: int notificationMorningMinute */
    int notificationMorningMinute();
    void notificationMorningMinute(int notificationMorningMinute);

    /* get/put property: boolean notificationEveningEnabled */
    boolean notificationEveningEnabled();
    void notificationEveningEnabled(boolean notificationEveningEnabled);

    /* get/put property: int notificationEveningHour */
    int notificationEveningHour();
    void notificationEveningHour(int notificationEveningHour);

    /* get/put property: int notificationEveningMinute */
    int notificationEveningMinute();
    void notificationEveningMinute(int notificationEveningMinute);

    /* get/put property: boolean walkthroughLaunched */
    boolean walkthroughLaunched();
    void walkthroughLaunched(boolean walkthroughLaunched);

    /* get/put property: String scheduledNotificationsTimezoneId */
    String scheduledNotificationsTimezoneId();
    void scheduledNotificationsTimezoneId(String scheduledNotificationsTimezoneId);

    /* get/put property: boolean appRateDialogModeUpdated */
    boolean appRateDialogModeUpdated();
    void appRateDialogModeUpdated(boolean appRateDialogModeUpdated);

    /* get/put property: boolean savePhotosToGallery */
    boolean savePhotosToGallery();
    void savePhotosToGallery(boolean savePhotosToGallery);

    /* get/put property: long inspirationLaunchedAt */
    long inspirationLaunchedAt();
    void inspirationLaunchedAt(long inspirationLaunchedAt);

    /* get/put property: boolean showInspirationAtLaunchEnabled */
    boolean showInspirationAtLaunchEnabled();
    void showInspirationAtLaunchEnabled(boolean showInspirationAtLaunchEnabled);
}
