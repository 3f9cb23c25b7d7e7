/*
 * Keeps sixteen app settings in one private SharedPreferences file, with a typed getter and setter
 * for each and bulk and generic operations over the same store. Each getter reads its key with a
 * hard-coded default. Each setter opens its own editor and calls apply(), so later reads see the
 * new value at once while the disk write runs in the background. getValue and setValue turn a
 * string resource id into one of the sixteen key names and hand off to the matching typed
 * accessor. initDefaults writes each current or default value back to the file.
 */
package com.zenvotia.app.preferences.app;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions;

public class AppPref$$Impl implements AppPref, SharedPreferenceActions {
  /**
   * The single store that every method reads and writes; it is set once in the constructor and
   * never replaced.
   */
  private final SharedPreferences preferences;

  public AppPref$$Impl(Context context) {
    // Mode 0 is Context.MODE_PRIVATE. The platform caches SharedPreferences by file name, so any
    // other instance opened with this name shares the same data.
    this.preferences = context.getSharedPreferences("com.lordarex.zenvotia.journal_app_pref", 0);
  }

  @Override
  public void appRateDialogLastMillisOpened(long value) {
    // Each setter uses its own editor, so two setters called in a row make two separate apply()
    // commits rather than one atomic batch.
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
   * Wipes the whole file, including keys outside the sixteen this class knows. Afterwards every
   * getter falls back to its default.
   */
  @Override
  public void clear() {
    preferences.edit().clear().apply();
  }

  /**
   * Removes only the sixteen known keys and leaves any other keys in the file. All removals share
   * one editor, so a single apply() commits them together.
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
   * True only when the key is actually stored. An unset key gives false even though its getter
   * still returns a default, until initDefaults or a setter writes it.
   */
  public boolean contains(String property) {
    return preferences.contains(property);
  }

  /**
   * Returns the raw store. Writes made through it skip the typed setters but reach the same data
   * and the same registered listeners.
   */
  public SharedPreferences get() {
    return preferences;
  }

  /**
   * Turns the resource id into a key name with context.getString, then returns the matching
   * getter's result boxed. For example, a resource holding notificationEveningHour with nothing
   * stored gives Integer 21. The cast to V is unchecked, so a caller expecting the wrong type gets
   * a ClassCastException at its own assignment, not here.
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
    // Reached when the resolved name matches none of the sixteen keys.
    throw new UnsafeActions.UnknownKeyException(propertyName);
  }

  /**
   * Writes each value back through its own setter. A stored value is rewritten unchanged and a
   * missing one is stored as its default, so afterwards contains() is true for all sixteen keys.
   * Each line is a separate apply().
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
   * The platform holds change listeners weakly, so the caller must keep its own reference, or the
   * listener can be collected and stop being called.
   */
  public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    preferences.registerOnSharedPreferenceChangeListener(listener);
  }

  /**
   * Removes any key by name, whether this class knows it or not. The matching getter then returns
   * its default again.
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
   * Looks up the name the same way getValue does, then casts value to the setter's type. Casting
   * to int, long or boolean unboxes, so a null value throws NullPointerException and a wrongly
   * boxed value, such as a Long for an int key, throws ClassCastException before anything is
   * written.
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
   * Getters return their default whenever the key is missing. This long, inspirationLaunchedAt and
   * lastUsedVersion all default to -1.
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

  /**
   * Defaults to 1, not 0, when nothing is stored.
   */
  @Override
  public int appRateDialogState() {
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
   * With nothing stored, the evening defaults are hour 21 and minute 0, and the morning defaults
   * are hour 8 and minute 0. Both enabled flags default to true.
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
    // When unset this gives an empty string rather than null.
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
