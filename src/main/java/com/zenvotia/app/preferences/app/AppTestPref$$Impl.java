/*
 * Keeps the same sixteen settings, with the same keys and defaults, in a second private
 * SharedPreferences file under a different name, so its data never mixes with the other store.
 * Each getter reads with a fixed default, and each setter commits alone through apply(), which
 * updates memory at once and writes to disk later. getValue and setValue resolve a string resource
 * id to a key name and route to the typed accessor. initDefaults saves each current or default
 * value. The one preferences field is the only state.
 */
package com.zenvotia.app.preferences.app;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions;

public class AppTestPref$$Impl implements AppTestPref, SharedPreferenceActions {
  /**
   * Set once in the constructor; every accessor, bulk operation and listener call goes through
   * this one store.
   */
  private final SharedPreferences preferences;

  public AppTestPref$$Impl(Context context) {
    // Mode 0 is Context.MODE_PRIVATE. Because the file name differs, writes here are invisible to
    // readers of the other preference file, and the reverse is also true.
    this.preferences = context.getSharedPreferences("com.lordarex.zenvotia.journal_test_app_pref", 0);
  }

  @Override
  public void appRateDialogLastMillisOpened(long value) {
    // A fresh editor per call means consecutive setters are not atomic together; each one commits
    // on its own.
    preferences.edit().putLong("appRateDialogLastMillisOpened", value).apply();
  }

  @Override
  public void appRateDialogModeUpdated(boolean value) {
    preferences.edit().putBoolean("appRateDialogModeUpdated", value).apply();
  }

  @Override
  public void appRateDialogOpenedCount(int value) {
    preferences.edit().putInt("appRateDialogOpenedCount", value).apply();
  }

  @Override
  public void appRateDialogState(int value) {
    preferences.edit().putInt("appRateDialogState", value).apply();
  }

  /**
   * Erases every key in this file, known or not, so all getters return defaults afterwards.
   */
  @Override
  public void clear() {
    preferences.edit().clear().apply();
  }

  /**
   * Drops only the sixteen known keys in one batched edit, leaving unrelated keys in place, and
   * commits once with apply().
   */
  public void clearDefined() {
    SharedPreferences.Editor editor = preferences.edit();

    editor.remove("lastUsedVersion");
    editor.remove("notificationEveningEnabled");
    editor.remove("notificationEveningHour");
    editor.remove("appRateDialogLastMillisOpened");
    editor.remove("notificationMorningMinute");
    editor.remove("scheduledNotificationsTimezoneId");
    editor.remove("appRateDialogModeUpdated");
    editor.remove("notificationMorningEnabled");
    editor.remove("appRateDialogState");
    editor.remove("inspirationLaunchedAt");
    editor.remove("walkthroughLaunched");
    editor.remove("showInspirationAtLaunchEnabled");
    editor.remove("notificationEveningMinute");
    editor.remove("notificationMorningHour");
    editor.remove("appRateDialogOpenedCount");
    editor.remove("savePhotosToGallery");


    editor.apply();
  }

  /**
   * Reports whether the key is physically stored, not whether the getter has a value. Before
   * initDefaults or a setter runs, this is false even though the getter returns a default.
   */
  public boolean contains(String property) {
    return preferences.contains(property);
  }

  /**
   * Exposes the underlying store. Edits made through it bypass the typed setters yet share the
   * same data and listeners.
   */
  public SharedPreferences get() {
    return preferences;
  }

  /**
   * Resolves the resource id through context.getString and compares the text with each key name,
   * returning the boxed getter result. For example, notificationMorningHour with nothing stored
   * gives Integer 8. The cast to V is unchecked, so a type mismatch only fails where the caller
   * assigns the result.
   */
  public <V> V getValue(Context context, int property) throws UnsafeActions.UnknownKeyException {
    String propertyName = context.getString(property);
    if (propertyName.equals("lastUsedVersion")) {
      return (V) Integer.valueOf(lastUsedVersion());
    }
    if (propertyName.equals("notificationEveningEnabled")) {
      return (V) Boolean.valueOf(notificationEveningEnabled());
    }
    if (propertyName.equals("notificationEveningHour")) {
      return (V) Integer.valueOf(notificationEveningHour());
    }
    if (propertyName.equals("appRateDialogLastMillisOpened")) {
      return (V) Long.valueOf(appRateDialogLastMillisOpened());
    }
    if (propertyName.equals("notificationMorningMinute")) {
      return (V) Integer.valueOf(notificationMorningMinute());
    }
    if (propertyName.equals("scheduledNotificationsTimezoneId")) {
      return (V) scheduledNotificationsTimezoneId();
    }
    if (propertyName.equals("appRateDialogModeUpdated")) {
      return (V) Boolean.valueOf(appRateDialogModeUpdated());
    }
    if (propertyName.equals("notificationMorningEnabled")) {
      return (V) Boolean.valueOf(notificationMorningEnabled());
    }
    if (propertyName.equals("appRateDialogState")) {
      return (V) Integer.valueOf(appRateDialogState());
    }
    if (propertyName.equals("inspirationLaunchedAt")) {
      return (V) Long.valueOf(inspirationLaunchedAt());
    }
    if (propertyName.equals("walkthroughLaunched")) {
      return (V) Boolean.valueOf(walkthroughLaunched());
    }
    if (propertyName.equals("showInspirationAtLaunchEnabled")) {
      return (V) Boolean.valueOf(showInspirationAtLaunchEnabled());
    }
    if (propertyName.equals("notificationEveningMinute")) {
      return (V) Integer.valueOf(notificationEveningMinute());
    }
    if (propertyName.equals("notificationMorningHour")) {
      return (V) Integer.valueOf(notificationMorningHour());
    }
    if (propertyName.equals("appRateDialogOpenedCount")) {
      return (V) Integer.valueOf(appRateDialogOpenedCount());
    }
    if (propertyName.equals("savePhotosToGallery")) {
      return (V) Boolean.valueOf(savePhotosToGallery());
    }
    // Thrown when the resolved name is none of the sixteen keys.
    throw new UnsafeActions.UnknownKeyException(propertyName);
  }

  /**
   * Rewrites every key with its current value, or its default if missing, so all sixteen are
   * stored afterwards and contains() returns true for each. This issues sixteen separate apply()
   * calls.
   */
  public void initDefaults() {
    lastUsedVersion(lastUsedVersion());
    notificationEveningEnabled(notificationEveningEnabled());
    notificationEveningHour(notificationEveningHour());
    appRateDialogLastMillisOpened(appRateDialogLastMillisOpened());
    notificationMorningMinute(notificationMorningMinute());
    scheduledNotificationsTimezoneId(scheduledNotificationsTimezoneId());
    appRateDialogModeUpdated(appRateDialogModeUpdated());
    notificationMorningEnabled(notificationMorningEnabled());
    appRateDialogState(appRateDialogState());
    inspirationLaunchedAt(inspirationLaunchedAt());
    walkthroughLaunched(walkthroughLaunched());
    showInspirationAtLaunchEnabled(showInspirationAtLaunchEnabled());
    notificationEveningMinute(notificationEveningMinute());
    notificationMorningHour(notificationMorningHour());
    appRateDialogOpenedCount(appRateDialogOpenedCount());
    savePhotosToGallery(savePhotosToGallery());

  }

  @Override
  public void inspirationLaunchedAt(long value) {
    preferences.edit().putLong("inspirationLaunchedAt", value).apply();
  }

  @Override
  public void lastUsedVersion(int value) {
    preferences.edit().putInt("lastUsedVersion", value).apply();
  }

  @Override
  public void notificationEveningEnabled(boolean value) {
    preferences.edit().putBoolean("notificationEveningEnabled", value).apply();
  }

  @Override
  public void notificationEveningHour(int value) {
    preferences.edit().putInt("notificationEveningHour", value).apply();
  }

  @Override
  public void notificationEveningMinute(int value) {
    preferences.edit().putInt("notificationEveningMinute", value).apply();
  }

  @Override
  public void notificationMorningEnabled(boolean value) {
    preferences.edit().putBoolean("notificationMorningEnabled", value).apply();
  }

  @Override
  public void notificationMorningHour(int value) {
    preferences.edit().putInt("notificationMorningHour", value).apply();
  }

  @Override
  public void notificationMorningMinute(int value) {
    preferences.edit().putInt("notificationMorningMinute", value).apply();
  }

  /**
   * Listeners are held weakly by the platform, so the caller must keep a strong reference for
   * callbacks to continue.
   */
  public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    preferences.registerOnSharedPreferenceChangeListener(listener);
  }

  /**
   * Deletes one key by name, known or not. Its getter, if any, returns the default again.
   */
  public void remove(String property) {
    preferences.edit().remove(property).apply();
  }

  @Override
  public void savePhotosToGallery(boolean value) {
    preferences.edit().putBoolean("savePhotosToGallery", value).apply();
  }

  @Override
  public void scheduledNotificationsTimezoneId(String value) {
    preferences.edit().putString("scheduledNotificationsTimezoneId", value).apply();
  }

  /**
   * Resolves the name as getValue does, then casts value to the setter's parameter type. For int,
   * long and boolean keys the cast unboxes, so null causes NullPointerException and a mismatched
   * box such as Integer for a long key causes ClassCastException, with nothing written.
   */
  public <V> void setValue(Context context, int property, V value) throws UnsafeActions.UnknownKeyException {
    String propertyName = context.getString(property);
    if (propertyName.equals("lastUsedVersion")) {
      lastUsedVersion((int) value);
      return;
    }
    if (propertyName.equals("notificationEveningEnabled")) {
      notificationEveningEnabled((boolean) value);
      return;
    }
    if (propertyName.equals("notificationEveningHour")) {
      notificationEveningHour((int) value);
      return;
    }
    if (propertyName.equals("appRateDialogLastMillisOpened")) {
      appRateDialogLastMillisOpened((long) value);
      return;
    }
    if (propertyName.equals("notificationMorningMinute")) {
      notificationMorningMinute((int) value);
      return;
    }
    if (propertyName.equals("scheduledNotificationsTimezoneId")) {
      scheduledNotificationsTimezoneId((String) value);
      return;
    }
    if (propertyName.equals("appRateDialogModeUpdated")) {
      appRateDialogModeUpdated((boolean) value);
      return;
    }
    if (propertyName.equals("notificationMorningEnabled")) {
      notificationMorningEnabled((boolean) value);
      return;
    }
    if (propertyName.equals("appRateDialogState")) {
      appRateDialogState((int) value);
      return;
    }
    if (propertyName.equals("inspirationLaunchedAt")) {
      inspirationLaunchedAt((long) value);
      return;
    }
    if (propertyName.equals("walkthroughLaunched")) {
      walkthroughLaunched((boolean) value);
      return;
    }
    if (propertyName.equals("showInspirationAtLaunchEnabled")) {
      showInspirationAtLaunchEnabled((boolean) value);
      return;
    }
    if (propertyName.equals("notificationEveningMinute")) {
      notificationEveningMinute((int) value);
      return;
    }
    if (propertyName.equals("notificationMorningHour")) {
      notificationMorningHour((int) value);
      return;
    }
    if (propertyName.equals("appRateDialogOpenedCount")) {
      appRateDialogOpenedCount((int) value);
      return;
    }
    if (propertyName.equals("savePhotosToGallery")) {
      savePhotosToGallery((boolean) value);
      return;
    }
    throw new UnsafeActions.UnknownKeyException(propertyName);
  }

  @Override
  public void showInspirationAtLaunchEnabled(boolean value) {
    preferences.edit().putBoolean("showInspirationAtLaunchEnabled", value).apply();
  }

  public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    preferences.unregisterOnSharedPreferenceChangeListener(listener);
  }

  @Override
  public void walkthroughLaunched(boolean value) {
    preferences.edit().putBoolean("walkthroughLaunched", value).apply();
  }

  /**
   * Returns -1 when the key is missing, as do inspirationLaunchedAt and lastUsedVersion.
   */
  @Override
  public long appRateDialogLastMillisOpened() {
    return preferences.getLong("appRateDialogLastMillisOpened", -1l);
  }

  @Override
  public boolean appRateDialogModeUpdated() {
    return preferences.getBoolean("appRateDialogModeUpdated", false);
  }

  @Override
  public int appRateDialogOpenedCount() {
    return preferences.getInt("appRateDialogOpenedCount", 0);
  }

  @Override
  public int appRateDialogState() {
    // Falls back to 1, not 0, when the key is absent.
    return preferences.getInt("appRateDialogState", 1);
  }

  @Override
  public long inspirationLaunchedAt() {
    return preferences.getLong("inspirationLaunchedAt", -1l);
  }

  @Override
  public int lastUsedVersion() {
    return preferences.getInt("lastUsedVersion", -1);
  }

  @Override
  public boolean notificationEveningEnabled() {
    return preferences.getBoolean("notificationEveningEnabled", true);
  }

  /**
   * Defaults when nothing is stored: evening hour 21 and minute 0, morning hour 8 and minute 0,
   * with both enabled flags true.
   */
  @Override
  public int notificationEveningHour() {
    return preferences.getInt("notificationEveningHour", 21);
  }

  @Override
  public int notificationEveningMinute() {
    return preferences.getInt("notificationEveningMinute", 0);
  }

  @Override
  public boolean notificationMorningEnabled() {
    return preferences.getBoolean("notificationMorningEnabled", true);
  }

  @Override
  public int notificationMorningHour() {
    return preferences.getInt("notificationMorningHour", 8);
  }

  @Override
  public int notificationMorningMinute() {
    return preferences.getInt("notificationMorningMinute", 0);
  }

  @Override
  public boolean savePhotosToGallery() {
    return preferences.getBoolean("savePhotosToGallery", false);
  }

  @Override
  public String scheduledNotificationsTimezoneId() {
    // An unset key yields an empty string, not null.
    return preferences.getString("scheduledNotificationsTimezoneId", "");
  }

  @Override
  public boolean showInspirationAtLaunchEnabled() {
    return preferences.getBoolean("showInspirationAtLaunchEnabled", true);
  }

  @Override
  public boolean walkthroughLaunched() {
    return preferences.getBoolean("walkthroughLaunched", false);
  }}
