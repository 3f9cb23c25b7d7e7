/*
 * Persists twenty-seven user properties in one private SharedPreferences file, reading each with a
 * fixed default and writing each through its own editor with apply(). Defaults are -1 for the int
 * and long values, an empty string for text and false for flags, so a missing key never yields
 * null from a typed getter. Beside these, Esperandro's SharedPreferenceActions operations add
 * lookup by string resource id, default seeding, bulk removal and change listeners. The key
 * strings repeat in each accessor, initDefaults, getValue, setValue and clearDefined, and all five
 * places must stay in step.
 */
package com.zenvotia.app.preferences.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions;

/**
 * UserPref declares nothing of its own, so the typed accessors here are exactly those of
 * BaseUserPref.
 */
public class UserPref$$Impl implements UserPref, SharedPreferenceActions {

    /**
     * Shared by every accessor and bulk method; the platform returns one object per file name
     * within a process, so writes through another instance of this class are seen at once.
     */
    private final SharedPreferences prefs;

    public UserPref$$Impl(Context context) {
        String prefFileName = "com.lordarex.zenvotia.journal_user_pref";
        prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public int id() {
        // -1 is returned for an id that was never stored; after id(-1) or initDefaults the key
        // exists but still reads -1, so only contains separates the two cases.
        return prefs.getInt("id", -1);
    }

    @Override
    public void id(int id) {
        prefs.edit().putInt("id", id).apply();
    }

    @Override
    public String firstName() {
        // Missing keys read as an empty string rather than null, and every String getter in this
        // class does the same.
        return prefs.getString("firstName", "");
    }

    @Override
    public void firstName(String firstName) {
        // apply() makes the value visible to the next getter at once and writes to disk later
        // without reporting failure. The editor treats null as removing the key, so
        // firstName(null) followed by firstName() gives an empty string.
        prefs.edit().putString("firstName", firstName).apply();
    }

    @Override
    public String lastName() {
        return prefs.getString("lastName", "");
    }

    @Override
    public void lastName(String lastName) {
        prefs.edit().putString("lastName", lastName).apply();
    }

    @Override
    public String email() {
        return prefs.getString("email", "");
    }

    @Override
    public void email(String email) {
        prefs.edit().putString("email", email).apply();
    }

    @Override
    public String fbId() {
        return prefs.getString("fbId", "");
    }

    @Override
    public void fbId(String fbId) {
        prefs.edit().putString("fbId", fbId).apply();
    }

    @Override
    public String avatarUrl() {
        return prefs.getString("avatarUrl", "");
    }

    @Override
    public void avatarUrl(String avatarUrl) {
        prefs.edit().putString("avatarUrl", avatarUrl).apply();
    }

    @Override
    public long lastSyncAt() {
        // -1 is returned until a value is stored, as for lastRecordUpdatedAt and userLoggedAt, so
        // a check such as lastSyncAt() < t is true for any positive t when nothing was ever
        // stored.
        return prefs.getLong("lastSyncAt", -1);
    }

    @Override
    public void lastSyncAt(long lastSyncAt) {
        prefs.edit().putLong("lastSyncAt", lastSyncAt).apply();
    }

    @Override
    public long lastRecordUpdatedAt() {
        return prefs.getLong("lastRecordUpdatedAt", -1);
    }

    @Override
    public void lastRecordUpdatedAt(long lastRecordUpdatedAt) {
        prefs.edit().putLong("lastRecordUpdatedAt", lastRecordUpdatedAt).apply();
    }

    @Override
    public long userLoggedAt() {
        return prefs.getLong("userLoggedAt", -1);
    }

    @Override
    public void userLoggedAt(long userLoggedAt) {
        prefs.edit().putLong("userLoggedAt", userLoggedAt).apply();
    }

    @Override
    public String passcodeHash() {
        return prefs.getString("passcodeHash", "");
    }

    @Override
    public void passcodeHash(String passcodeHash) {
        prefs.edit().putString("passcodeHash", passcodeHash).apply();
    }

    @Override
    public String accessToken() {
        return prefs.getString("accessToken", "");
    }

    @Override
    public void accessToken(String accessToken) {
        prefs.edit().putString("accessToken", accessToken).apply();
    }

    @Override
    public boolean isLastSyncSuccessful() {
        // Flags default to false, so an unset flag and one removed by clearDefined read the same.
        return prefs.getBoolean("isLastSyncSuccessful", false);
    }

    @Override
    public void isLastSyncSuccessful(boolean isLastSyncSuccessful) {
        prefs.edit().putBoolean("isLastSyncSuccessful", isLastSyncSuccessful).apply();
    }

    @Override
    public boolean settingsGreatness() {
        return prefs.getBoolean("settingsGreatness", false);
    }

    @Override
    public void settingsGreatness(boolean settingsGreatness) {
        prefs.edit().putBoolean("settingsGreatness", settingsGreatness).apply();
    }

    @Override
    public boolean settingsAmazingness() {
        return prefs.getBoolean("settingsAmazingness", false);
    }

    @Override
    public void settingsAmazingness(boolean settingsAmazingness) {
        prefs.edit().putBoolean("settingsAmazingness", settingsAmazingness).apply();
    }

    @Override
    public boolean settingsAffirmation() {
        return prefs.getBoolean("settingsAffirmation", false);
    }

    @Override
    public void settingsAffirmation(boolean settingsAffirmation) {
        prefs.edit().putBoolean("settingsAffirmation", settingsAffirmation).apply();
    }

    @Override
    public boolean settingsImprovement() {
        return prefs.getBoolean("settingsImprovement", false);
    }

    @Override
    public void settingsImprovement(boolean settingsImprovement) {
        prefs.edit().putBoolean("settingsImprovement", settingsImprovement).apply();
    }

    @Override
    public boolean settingsGratitude() {
        return prefs.getBoolean("settingsGratitude", false);
    }

    @Override
    public void settingsGratitude(boolean settingsGratitude) {
        prefs.edit().putBoolean("settingsGratitude", settingsGratitude).apply();
    }

    @Override
    public boolean newsletterIntroduced() {
        return prefs.getBoolean("newsletterIntroduced", false);
    }

    @Override
    public void newsletterIntroduced(boolean newsletterIntroduced) {
        prefs.edit().putBoolean("newsletterIntroduced", newsletterIntroduced).apply();
    }

    @Override
    public boolean newsletter() {
        return prefs.getBoolean("newsletter", false);
    }

    @Override
    public void newsletter(boolean newsletter) {
        prefs.edit().putBoolean("newsletter", newsletter).apply();
    }

    @Override
    public String timezone() {
        return prefs.getString("timezone", "");
    }

    @Override
    public void timezone(String timezone) {
        prefs.edit().putString("timezone", timezone).apply();
    }

    @Override
    public boolean isV3Migrated() {
        return prefs.getBoolean("isV3Migrated", false);
    }

    @Override
    public void isV3Migrated(boolean isV3Migrated) {
        prefs.edit().putBoolean("isV3Migrated", isV3Migrated).apply();
    }

    @Override
    public String sunsetDate() {
        return prefs.getString("sunsetDate", "");
    }

    @Override
    public void sunsetDate(String sunsetDate) {
        prefs.edit().putString("sunsetDate", sunsetDate).apply();
    }

    @Override
    public boolean promoteV3() {
        return prefs.getBoolean("promoteV3", false);
    }

    @Override
    public void promoteV3(boolean promoteV3) {
        prefs.edit().putBoolean("promoteV3", promoteV3).apply();
    }

    @Override
    public boolean v3PromoDismissed() {
        return prefs.getBoolean("v3PromoDismissed", false);
    }

    @Override
    public void v3PromoDismissed(boolean v3PromoDismissed) {
        prefs.edit().putBoolean("v3PromoDismissed", v3PromoDismissed).apply();
    }

    @Override
    public boolean sunsetWarning() {
        return prefs.getBoolean("sunsetWarning", false);
    }

    @Override
    public void sunsetWarning(boolean sunsetWarning) {
        prefs.edit().putBoolean("sunsetWarning", sunsetWarning).apply();
    }

    @Override
    public String createdAt() {
        return prefs.getString("createdAt", "");
    }

    @Override
    public void createdAt(String createdAt) {
        prefs.edit().putString("createdAt", createdAt).apply();
    }

    @Override
    public boolean pendingProfileUpdate() {
        return prefs.getBoolean("pendingProfileUpdate", false);
    }

    @Override
    public void pendingProfileUpdate(boolean pendingProfileUpdate) {
        prefs.edit().putBoolean("pendingProfileUpdate", pendingProfileUpdate).apply();
    }

    /**
     * Exposes the underlying file, so writes made through it bypass the typed setters and their
     * key names but still reach registered listeners.
     */
    public SharedPreferences get() {
        return prefs;
    }

    /**
     * Reads each of the twenty-seven properties, falling back to its default, and writes the
     * result back, so afterwards every defined key exists in the file while values already stored
     * stay as they were. The order differs from BaseUserPref but does not matter, because the keys
     * are independent and each setter opens its own editor and apply().
     */
    public void initDefaults() {
        lastName(lastName());
        newsletter(newsletter());
        promoteV3(promoteV3());
        timezone(timezone());
        lastSyncAt(lastSyncAt());
        isV3Migrated(isV3Migrated());
        settingsGreatness(settingsGreatness());
        settingsAffirmation(settingsAffirmation());
        createdAt(createdAt());
        lastRecordUpdatedAt(lastRecordUpdatedAt());
        pendingProfileUpdate(pendingProfileUpdate());
        fbId(fbId());
        // On a fresh file this stores -1 explicitly, so contains("id") turns true while id() still
        // returns -1.
        id(id());
        email(email());
        settingsAmazingness(settingsAmazingness());
        settingsGratitude(settingsGratitude());
        avatarUrl(avatarUrl());
        userLoggedAt(userLoggedAt());
        sunsetDate(sunsetDate());
        isLastSyncSuccessful(isLastSyncSuccessful());
        accessToken(accessToken());
        settingsImprovement(settingsImprovement());
        newsletterIntroduced(newsletterIntroduced());
        firstName(firstName());
        sunsetWarning(sunsetWarning());
        passcodeHash(passcodeHash());
        v3PromoDismissed(v3PromoDismissed());
    }

    /**
     * The string resource behind keyId must read exactly as one of the keys below; the result is
     * the raw String for the ten text keys, a boxed Boolean for the thirteen flags, a boxed Long
     * for the three timestamps and a boxed Integer for id. The cast to V is unchecked, so a wrong
     * V fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <V> V getValue(Context c, int keyId) throws UnsafeActions.UnknownKeyException {
        final String key = c.getString(keyId);
        if (key.equals("lastName")) {
            return (V) lastName();
        }
        if (key.equals("newsletter")) {
            return (V) Boolean.valueOf(newsletter());
        }
        if (key.equals("promoteV3")) {
            return (V) Boolean.valueOf(promoteV3());
        }
        if (key.equals("timezone")) {
            return (V) timezone();
        }
        if (key.equals("lastSyncAt")) {
            // Boxed as Long even when the number is small, so reading this key into an Integer
            // variable throws ClassCastException at the call site.
            return (V) Long.valueOf(lastSyncAt());
        }
        if (key.equals("isV3Migrated")) {
            return (V) Boolean.valueOf(isV3Migrated());
        }
        if (key.equals("settingsGreatness")) {
            return (V) Boolean.valueOf(settingsGreatness());
        }
        if (key.equals("settingsAffirmation")) {
            return (V) Boolean.valueOf(settingsAffirmation());
        }
        if (key.equals("createdAt")) {
            return (V) createdAt();
        }
        if (key.equals("lastRecordUpdatedAt")) {
            return (V) Long.valueOf(lastRecordUpdatedAt());
        }
        if (key.equals("pendingProfileUpdate")) {
            return (V) Boolean.valueOf(pendingProfileUpdate());
        }
        if (key.equals("fbId")) {
            return (V) fbId();
        }
        if (key.equals("id")) {
            return (V) Integer.valueOf(id());
        }
        if (key.equals("email")) {
            return (V) email();
        }
        if (key.equals("settingsAmazingness")) {
            return (V) Boolean.valueOf(settingsAmazingness());
        }
        if (key.equals("settingsGratitude")) {
            return (V) Boolean.valueOf(settingsGratitude());
        }
        if (key.equals("avatarUrl")) {
            return (V) avatarUrl();
        }
        if (key.equals("userLoggedAt")) {
            return (V) Long.valueOf(userLoggedAt());
        }
        if (key.equals("sunsetDate")) {
            return (V) sunsetDate();
        }
        if (key.equals("isLastSyncSuccessful")) {
            return (V) Boolean.valueOf(isLastSyncSuccessful());
        }
        if (key.equals("accessToken")) {
            return (V) accessToken();
        }
        if (key.equals("settingsImprovement")) {
            return (V) Boolean.valueOf(settingsImprovement());
        }
        if (key.equals("newsletterIntroduced")) {
            return (V) Boolean.valueOf(newsletterIntroduced());
        }
        if (key.equals("firstName")) {
            return (V) firstName();
        }
        if (key.equals("sunsetWarning")) {
            return (V) Boolean.valueOf(sunsetWarning());
        }
        if (key.equals("passcodeHash")) {
            return (V) passcodeHash();
        }
        if (key.equals("v3PromoDismissed")) {
            return (V) Boolean.valueOf(v3PromoDismissed());
        }
        // Reached when the resource text matches none of the twenty-seven keys, including text
        // that differs only in letter case.
        throw new UnsafeActions.UnknownKeyException(key);
    }

    /**
     * Dispatches on the same resource-id key and casts the value to the property's exact boxed
     * type before calling its setter. The type must match exactly: a keyId whose text is
     * lastSyncAt with the value 5 passes an Integer, and the Long cast throws ClassCastException
     * before anything is written.
     */
    @SuppressLint("ApplySharedPref")
    @SuppressWarnings("unchecked")
    public <V> void setValue(Context c, int keyId, V value) throws UnsafeActions.UnknownKeyException{
        final String key = c.getString(keyId);
        if (key.equals("lastName")) {
            // A null String passes the cast and reaches putString, which removes the key, whereas
            // a null for any Boolean, Long or Integer branch throws NullPointerException when
            // unboxed.
            lastName((String) value);
        } else
        if (key.equals("newsletter")) {
            newsletter((Boolean) value);
        } else
        if (key.equals("promoteV3")) {
            promoteV3((Boolean) value);
        } else
        if (key.equals("timezone")) {
            timezone((String) value);
        } else
        if (key.equals("lastSyncAt")) {
            lastSyncAt((Long) value);
        } else
        if (key.equals("isV3Migrated")) {
            isV3Migrated((Boolean) value);
        } else
        if (key.equals("settingsGreatness")) {
            settingsGreatness((Boolean) value);
        } else
        if (key.equals("settingsAffirmation")) {
            settingsAffirmation((Boolean) value);
        } else
        if (key.equals("createdAt")) {
            createdAt((String) value);
        } else
        if (key.equals("lastRecordUpdatedAt")) {
            lastRecordUpdatedAt((Long) value);
        } else
        if (key.equals("pendingProfileUpdate")) {
            pendingProfileUpdate((Boolean) value);
        } else
        if (key.equals("fbId")) {
            fbId((String) value);
        } else
        if (key.equals("id")) {
            // Requires an Integer; a Long such as 7L fails this cast even though it fits in an
            // int.
            id((Integer) value);
        } else
        if (key.equals("email")) {
            email((String) value);
        } else
        if (key.equals("settingsAmazingness")) {
            settingsAmazingness((Boolean) value);
        } else
        if (key.equals("settingsGratitude")) {
            settingsGratitude((Boolean) value);
        } else
        if (key.equals("avatarUrl")) {
            avatarUrl((String) value);
        } else
        if (key.equals("userLoggedAt")) {
            userLoggedAt((Long) value);
        } else
        if (key.equals("sunsetDate")) {
            sunsetDate((String) value);
        } else
        if (key.equals("isLastSyncSuccessful")) {
            isLastSyncSuccessful((Boolean) value);
        } else
        if (key.equals("accessToken")) {
            accessToken((String) value);
        } else
        if (key.equals("settingsImprovement")) {
            settingsImprovement((Boolean) value);
        } else
        if (key.equals("newsletterIntroduced")) {
            newsletterIntroduced((Boolean) value);
        } else
        if (key.equals("firstName")) {
            firstName((String) value);
        } else
        if (key.equals("sunsetWarning")) {
            sunsetWarning((Boolean) value);
        } else
        if (key.equals("passcodeHash")) {
            passcodeHash((String) value);
        } else
        if (key.equals("v3PromoDismissed")) {
            v3PromoDismissed((Boolean) value);
        } else
            throw new UnsafeActions.UnknownKeyException(key);
    }

    /**
     * The listener is called for changes to any key in the file, including those made through
     * get() or remove; the platform does not keep a strong reference to it, so the caller must
     * hold one.
     */
    @SuppressLint("ApplySharedPref")
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onChangeListener) {prefs.registerOnSharedPreferenceChangeListener(onChangeListener);}

    @SuppressLint("ApplySharedPref")
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onChangeListener) {prefs.unregisterOnSharedPreferenceChangeListener(onChangeListener);}

    /**
     * Removes every key in the file, not only the twenty-seven defined ones, in a single apply().
     */
    @SuppressLint("ApplySharedPref")
    @Override
    public void clear() {prefs.edit().clear().apply();}

    @SuppressLint("ApplySharedPref")
    public void clearDefined() {
        // All twenty-seven removals share one editor and one apply(), so other keys in the file
        // survive; afterwards each getter returns its default, for example id() gives -1 and
        // email() gives an empty string.
        prefs.edit()
                .remove("lastName")
                .remove("newsletter")
                .remove("promoteV3")
                .remove("timezone")
                .remove("lastSyncAt")
                .remove("isV3Migrated")
                .remove("settingsGreatness")
                .remove("settingsAffirmation")
                .remove("createdAt")
                .remove("lastRecordUpdatedAt")
                .remove("pendingProfileUpdate")
                .remove("fbId")
                .remove("id")
                .remove("email")
                .remove("settingsAmazingness")
                .remove("settingsGratitude")
                .remove("avatarUrl")
                .remove("userLoggedAt")
                .remove("sunsetDate")
                .remove("isLastSyncSuccessful")
                .remove("accessToken")
                .remove("settingsImprovement")
                .remove("newsletterIntroduced")
                .remove("firstName")
                .remove("sunsetWarning")
                .remove("passcodeHash")
                .remove("v3PromoDismissed")
        .apply();
    }

    /**
     * Takes the raw key string, not a resource id; it is the only way here to tell a stored
     * default from a missing key.
     */
    public boolean contains(String key) {return prefs.contains(key);}

    /**
     * Also takes a raw key, so it can remove keys outside the defined set.
     */
    @SuppressLint("ApplySharedPref")
    public void remove(String key) {prefs.edit().remove(key).apply();}
}
