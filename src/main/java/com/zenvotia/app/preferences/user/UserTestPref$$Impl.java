/*
 * Stores a fixed set of user fields in one private SharedPreferences file: profile strings, an
 * integer id, boolean flags and long timestamps. Each field has one typed getter and one typed
 * setter. Each setter commits with apply(), so the disk write happens in the background while
 * getters see the new value at once through the shared in-memory map. getValue and setValue turn a
 * string resource id into a key name and pass the call to the matching typed accessor, so callers
 * can name a preference by resource instead of by method.
 */
package com.zenvotia.app.preferences.user;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions$UnknownKeyException;

public class UserTestPref$$Impl implements SharedPreferenceActions, UserTestPref {
  /**
   * The one backing store, opened in the constructor; every accessor and bulk helper goes through
   * it, and get() hands it to callers directly.
   */
  private final SharedPreferences prefs;

  public UserTestPref$$Impl(Context context) {
    // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file; the key literals below
    // must match those used by any other code reading this file.
    prefs = context.getSharedPreferences("com.lordarex.zenvotia.journal_test_user_pref", 0);
  }

  /**
   * Each setter opens its own Editor and applies it at once, so calling several setters in a row
   * makes several separate apply() calls, not one batched commit.
   */
  public void firstName(String firstName) {
    prefs.edit().putString("firstName", firstName).apply();
  }

  public String firstName() {
    // An absent key reads as a fixed default: an empty string for text fields, -1 for the int and
    // long fields, false for the boolean flags.
    return prefs.getString("firstName", "");
  }

  public void lastName(String lastName) {
    prefs.edit().putString("lastName", lastName).apply();
  }

  public String lastName() {
    return prefs.getString("lastName", "");
  }

  public void email(String email) {
    prefs.edit().putString("email", email).apply();
  }

  public String email() {
    return prefs.getString("email", "");
  }

  public void id(int id) {
    // SharedPreferences does not convert types, so if this key is ever written with another type,
    // the matching getter throws ClassCastException.
    prefs.edit().putInt("id", id).apply();
  }

  public int id() {
    // An id that was never stored reads as -1.
    return prefs.getInt("id", -1);
  }

  public void accessToken(String accessToken) {
    prefs.edit().putString("accessToken", accessToken).apply();
  }

  public String accessToken() {
    return prefs.getString("accessToken", "");
  }

  public void newsletterIntroduced(boolean newsletterIntroduced) {
    prefs.edit().putBoolean("newsletterIntroduced", newsletterIntroduced).apply();
  }

  public boolean newsletterIntroduced() {
    return prefs.getBoolean("newsletterIntroduced", false);
  }

  public void newsletter(boolean newsletter) {
    prefs.edit().putBoolean("newsletter", newsletter).apply();
  }

  public boolean newsletter() {
    return prefs.getBoolean("newsletter", false);
  }

  public void avatarUrl(String avatarUrl) {
    prefs.edit().putString("avatarUrl", avatarUrl).apply();
  }

  public String avatarUrl() {
    return prefs.getString("avatarUrl", "");
  }

  public void fbId(String fbId) {
    prefs.edit().putString("fbId", fbId).apply();
  }

  public String fbId() {
    return prefs.getString("fbId", "");
  }

  public void promoteV3(boolean promoteV3) {
    prefs.edit().putBoolean("promoteV3", promoteV3).apply();
  }

  public boolean promoteV3() {
    return prefs.getBoolean("promoteV3", false);
  }

  public void v3PromoDismissed(boolean v3PromoDismissed) {
    prefs.edit().putBoolean("v3PromoDismissed", v3PromoDismissed).apply();
  }

  public boolean v3PromoDismissed() {
    return prefs.getBoolean("v3PromoDismissed", false);
  }

  public void timezone(String timezone) {
    prefs.edit().putString("timezone", timezone).apply();
  }

  public String timezone() {
    return prefs.getString("timezone", "");
  }

  public void lastSyncAt(long lastSyncAt) {
    prefs.edit().putLong("lastSyncAt", lastSyncAt).apply();
  }

  public long lastSyncAt() {
    // lastSyncAt, lastRecordUpdatedAt and userLoggedAt all read as -1L until first written.
    return prefs.getLong("lastSyncAt", -1L);
  }

  public void isV3Migrated(boolean isV3Migrated) {
    prefs.edit().putBoolean("isV3Migrated", isV3Migrated).apply();
  }

  public boolean isV3Migrated() {
    return prefs.getBoolean("isV3Migrated", false);
  }

  public void settingsGreatness(boolean settingsGreatness) {
    prefs.edit().putBoolean("settingsGreatness", settingsGreatness).apply();
  }

  public boolean settingsGreatness() {
    return prefs.getBoolean("settingsGreatness", false);
  }

  public void settingsAffirmation(boolean settingsAffirmation) {
    prefs.edit().putBoolean("settingsAffirmation", settingsAffirmation).apply();
  }

  public boolean settingsAffirmation() {
    return prefs.getBoolean("settingsAffirmation", false);
  }

  public void settingsAmazingness(boolean settingsAmazingness) {
    prefs.edit().putBoolean("settingsAmazingness", settingsAmazingness).apply();
  }

  public boolean settingsAmazingness() {
    return prefs.getBoolean("settingsAmazingness", false);
  }

  public void settingsGratitude(boolean settingsGratitude) {
    prefs.edit().putBoolean("settingsGratitude", settingsGratitude).apply();
  }

  public boolean settingsGratitude() {
    return prefs.getBoolean("settingsGratitude", false);
  }

  public void settingsImprovement(boolean settingsImprovement) {
    prefs.edit().putBoolean("settingsImprovement", settingsImprovement).apply();
  }

  public boolean settingsImprovement() {
    return prefs.getBoolean("settingsImprovement", false);
  }

  public void sunsetDate(String sunsetDate) {
    prefs.edit().putString("sunsetDate", sunsetDate).apply();
  }

  public String sunsetDate() {
    return prefs.getString("sunsetDate", "");
  }

  public void sunsetWarning(boolean sunsetWarning) {
    prefs.edit().putBoolean("sunsetWarning", sunsetWarning).apply();
  }

  public boolean sunsetWarning() {
    return prefs.getBoolean("sunsetWarning", false);
  }

  public void isLastSyncSuccessful(boolean isLastSyncSuccessful) {
    prefs.edit().putBoolean("isLastSyncSuccessful", isLastSyncSuccessful).apply();
  }

  public boolean isLastSyncSuccessful() {
    return prefs.getBoolean("isLastSyncSuccessful", false);
  }

  public void lastRecordUpdatedAt(long lastRecordUpdatedAt) {
    prefs.edit().putLong("lastRecordUpdatedAt", lastRecordUpdatedAt).apply();
  }

  public long lastRecordUpdatedAt() {
    return prefs.getLong("lastRecordUpdatedAt", -1L);
  }

  public void userLoggedAt(long userLoggedAt) {
    prefs.edit().putLong("userLoggedAt", userLoggedAt).apply();
  }

  public long userLoggedAt() {
    return prefs.getLong("userLoggedAt", -1L);
  }

  public void createdAt(String createdAt) {
    prefs.edit().putString("createdAt", createdAt).apply();
  }

  public String createdAt() {
    return prefs.getString("createdAt", "");
  }

  public void pendingProfileUpdate(boolean pendingProfileUpdate) {
    prefs.edit().putBoolean("pendingProfileUpdate", pendingProfileUpdate).apply();
  }

  public boolean pendingProfileUpdate() {
    return prefs.getBoolean("pendingProfileUpdate", false);
  }

  public void passcodeHash(String passcodeHash) {
    prefs.edit().putString("passcodeHash", passcodeHash).apply();
  }

  public String passcodeHash() {
    return prefs.getString("passcodeHash", "");
  }

  /**
   * Compares the resolved key string against each known key in turn and returns the first match's
   * getter result, cast unchecked to T. Because the cast is unchecked, a wrong T fails only at the
   * caller, with ClassCastException on assignment. Example: a resource whose string is
   * "lastSyncAt", with nothing stored, yields Long -1.
   */
  public <T> T getValue(Context context, int key) throws UnsafeActions$UnknownKeyException {
    // An id with no string resource makes getString throw Resources.NotFoundException before any
    // key is compared.
    String pref = context.getString(key);
    if (pref.equals("firstName")) {
      return (T) firstName();
    } else if (pref.equals("lastName")) {
      return (T) lastName();
    } else if (pref.equals("email")) {
      return (T) email();
    } else if (pref.equals("id")) {
      // Primitive results are boxed to Integer, Long or Boolean so the unchecked cast to T has an
      // object to carry.
      return (T) (Integer) id();
    } else if (pref.equals("accessToken")) {
      return (T) accessToken();
    } else if (pref.equals("newsletterIntroduced")) {
      return (T) (Boolean) newsletterIntroduced();
    } else if (pref.equals("newsletter")) {
      return (T) (Boolean) newsletter();
    } else if (pref.equals("avatarUrl")) {
      return (T) avatarUrl();
    } else if (pref.equals("fbId")) {
      return (T) fbId();
    } else if (pref.equals("promoteV3")) {
      return (T) (Boolean) promoteV3();
    } else if (pref.equals("v3PromoDismissed")) {
      return (T) (Boolean) v3PromoDismissed();
    } else if (pref.equals("timezone")) {
      return (T) timezone();
    } else if (pref.equals("lastSyncAt")) {
      return (T) (Long) lastSyncAt();
    } else if (pref.equals("isV3Migrated")) {
      return (T) (Boolean) isV3Migrated();
    } else if (pref.equals("settingsGreatness")) {
      return (T) (Boolean) settingsGreatness();
    } else if (pref.equals("settingsAffirmation")) {
      return (T) (Boolean) settingsAffirmation();
    } else if (pref.equals("settingsAmazingness")) {
      return (T) (Boolean) settingsAmazingness();
    } else if (pref.equals("settingsGratitude")) {
      return (T) (Boolean) settingsGratitude();
    } else if (pref.equals("settingsImprovement")) {
      return (T) (Boolean) settingsImprovement();
    } else if (pref.equals("sunsetDate")) {
      return (T) sunsetDate();
    } else if (pref.equals("sunsetWarning")) {
      return (T) (Boolean) sunsetWarning();
    } else if (pref.equals("isLastSyncSuccessful")) {
      return (T) (Boolean) isLastSyncSuccessful();
    } else if (pref.equals("lastRecordUpdatedAt")) {
      return (T) (Long) lastRecordUpdatedAt();
    } else if (pref.equals("userLoggedAt")) {
      return (T) (Long) userLoggedAt();
    } else if (pref.equals("createdAt")) {
      return (T) createdAt();
    } else if (pref.equals("pendingProfileUpdate")) {
      return (T) (Boolean) pendingProfileUpdate();
    } else if (pref.equals("passcodeHash")) {
      return (T) passcodeHash();
    }
    // Reached only when no literal matched, including a resource string that differs from every
    // key only in case or spelling.
    throw new UnsafeActions$UnknownKeyException(pref);
  }

  /**
   * Mirrors getValue: the resource string picks the setter, and value is cast to that field's
   * boxed type. A value of the wrong class throws ClassCastException. A null value for an int,
   * long or boolean key throws NullPointerException during unboxing.
   */
  public <T> void setValue(Context context, int key, T value) throws UnsafeActions$UnknownKeyException {
    String pref = context.getString(key);
    if (pref.equals("firstName")) {
      firstName((String) value);
    } else if (pref.equals("lastName")) {
      lastName((String) value);
    } else if (pref.equals("email")) {
      email((String) value);
    } else if (pref.equals("id")) {
      id((Integer) value);
    } else if (pref.equals("accessToken")) {
      accessToken((String) value);
    } else if (pref.equals("newsletterIntroduced")) {
      newsletterIntroduced((Boolean) value);
    } else if (pref.equals("newsletter")) {
      newsletter((Boolean) value);
    } else if (pref.equals("avatarUrl")) {
      avatarUrl((String) value);
    } else if (pref.equals("fbId")) {
      fbId((String) value);
    } else if (pref.equals("promoteV3")) {
      promoteV3((Boolean) value);
    } else if (pref.equals("v3PromoDismissed")) {
      v3PromoDismissed((Boolean) value);
    } else if (pref.equals("timezone")) {
      timezone((String) value);
    } else if (pref.equals("lastSyncAt")) {
      // Long keys need a Long value; an Integer such as 5 is not widened and fails this cast.
      lastSyncAt((Long) value);
    } else if (pref.equals("isV3Migrated")) {
      isV3Migrated((Boolean) value);
    } else if (pref.equals("settingsGreatness")) {
      settingsGreatness((Boolean) value);
    } else if (pref.equals("settingsAffirmation")) {
      settingsAffirmation((Boolean) value);
    } else if (pref.equals("settingsAmazingness")) {
      settingsAmazingness((Boolean) value);
    } else if (pref.equals("settingsGratitude")) {
      settingsGratitude((Boolean) value);
    } else if (pref.equals("settingsImprovement")) {
      settingsImprovement((Boolean) value);
    } else if (pref.equals("sunsetDate")) {
      sunsetDate((String) value);
    } else if (pref.equals("sunsetWarning")) {
      sunsetWarning((Boolean) value);
    } else if (pref.equals("isLastSyncSuccessful")) {
      isLastSyncSuccessful((Boolean) value);
    } else if (pref.equals("lastRecordUpdatedAt")) {
      lastRecordUpdatedAt((Long) value);
    } else if (pref.equals("userLoggedAt")) {
      userLoggedAt((Long) value);
    } else if (pref.equals("createdAt")) {
      createdAt((String) value);
    } else if (pref.equals("pendingProfileUpdate")) {
      pendingProfileUpdate((Boolean) value);
    } else if (pref.equals("passcodeHash")) {
      passcodeHash((String) value);
    } else {
      // Thrown only after every comparison above has failed; nothing is written in that case.
      throw new UnsafeActions$UnknownKeyException(pref);
    }
  }

  /**
   * Takes the raw key string, not a resource id, and also accepts keys outside the declared set;
   * removing an absent key changes nothing.
   */
  public void remove(String key) {
    prefs.edit().remove(key).apply();
  }

  public void clear() {
    // Wipes every entry in the file, including keys not declared here, whereas clearDefined
    // removes only the declared ones.
    prefs.edit().clear().apply();
  }

  /**
   * True only for keys actually written; a getter can return its default for a key that is still
   * absent.
   */
  public boolean contains(String key) {
    return prefs.contains(key);
  }

  /**
   * SharedPreferences holds listeners weakly, so the caller must keep a strong reference or the
   * listener can be collected and stop firing.
   */
  public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    prefs.registerOnSharedPreferenceChangeListener(listener);
  }

  public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    prefs.unregisterOnSharedPreferenceChangeListener(listener);
  }

  /**
   * Writes made through the returned object bypass the typed setters and their type expectations.
   */
  public SharedPreferences get() {
    return prefs;
  }

  /**
   * Reads each field and writes it straight back, so existing values stay as they are and every
   * absent key gets its default persisted. Afterwards contains() is true for all declared keys.
   * Each call issues its own apply(), giving one background write per field.
   */
  public void initDefaults() {
    firstName(firstName());
    lastName(lastName());
    email(email());
    id(id());
    accessToken(accessToken());
    newsletterIntroduced(newsletterIntroduced());
    newsletter(newsletter());
    avatarUrl(avatarUrl());
    fbId(fbId());
    promoteV3(promoteV3());
    v3PromoDismissed(v3PromoDismissed());
    timezone(timezone());
    lastSyncAt(lastSyncAt());
    isV3Migrated(isV3Migrated());
    settingsGreatness(settingsGreatness());
    settingsAffirmation(settingsAffirmation());
    settingsAmazingness(settingsAmazingness());
    settingsGratitude(settingsGratitude());
    settingsImprovement(settingsImprovement());
    sunsetDate(sunsetDate());
    sunsetWarning(sunsetWarning());
    isLastSyncSuccessful(isLastSyncSuccessful());
    lastRecordUpdatedAt(lastRecordUpdatedAt());
    userLoggedAt(userLoggedAt());
    createdAt(createdAt());
    pendingProfileUpdate(pendingProfileUpdate());
    passcodeHash(passcodeHash());
  }

  /**
   * Collects every removal in one editor and applies them once. Keys not declared here survive,
   * and afterwards every getter returns its default again.
   */
  public void clearDefined() {
    SharedPreferences.Editor editor = prefs.edit();
    editor.remove("firstName");
    editor.remove("lastName");
    editor.remove("email");
    editor.remove("id");
    editor.remove("accessToken");
    editor.remove("newsletterIntroduced");
    editor.remove("newsletter");
    editor.remove("avatarUrl");
    editor.remove("fbId");
    editor.remove("promoteV3");
    editor.remove("v3PromoDismissed");
    editor.remove("timezone");
    editor.remove("lastSyncAt");
    editor.remove("isV3Migrated");
    editor.remove("settingsGreatness");
    editor.remove("settingsAffirmation");
    editor.remove("settingsAmazingness");
    editor.remove("settingsGratitude");
    editor.remove("settingsImprovement");
    editor.remove("sunsetDate");
    editor.remove("sunsetWarning");
    editor.remove("isLastSyncSuccessful");
    editor.remove("lastRecordUpdatedAt");
    editor.remove("userLoggedAt");
    editor.remove("createdAt");
    editor.remove("pendingProfileUpdate");
    editor.remove("passcodeHash");
    editor.apply();
  }
}
