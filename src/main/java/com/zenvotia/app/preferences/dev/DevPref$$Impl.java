/*
 * Keeps six boolean switches in one private SharedPreferences file, each read with a default of
 * false and written through its own editor with apply(). Esperandro's SharedPreferenceActions
 * operations sit beside the typed accessors: lookup by string resource id, default seeding, change
 * listeners and removal. The six key strings repeat in the accessors, initDefaults, setValue,
 * getValue and clearDefined, and all of them must stay in step with DevPref.
 */
package com.zenvotia.app.preferences.dev;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions;

public class DevPref$$Impl implements DevPref, SharedPreferenceActions {

    /**
     * The platform returns one object per file name within a process, so every instance of this
     * class shares these values.
     */
    private final SharedPreferences prefs;

    public DevPref$$Impl(Context context) {
        String prefFileName = "com.lordarex.zenvotia.journal_dev_pref";
        prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public boolean reportNonFatal() {
        // A missing key reads as false, so an unset switch and an explicit false look alike; only
        // contains tells them apart.
        return prefs.getBoolean("reportNonFatal", false);
    }

    @Override
    public void reportNonFatal(boolean reportNonFatal) {
        // apply() makes the value visible to the next getter at once but writes to disk later,
        // reporting no failure.
        prefs.edit().putBoolean("reportNonFatal", reportNonFatal).apply();
    }

    @Override
    public boolean networkLogBody() {
        return prefs.getBoolean("networkLogBody", false);
    }

    @Override
    public void networkLogBody(boolean networkLogBody) {
        prefs.edit().putBoolean("networkLogBody", networkLogBody).apply();
    }

    @Override
    public boolean mainLog() {
        return prefs.getBoolean("mainLog", false);
    }

    @Override
    public void mainLog(boolean mainLog) {
        prefs.edit().putBoolean("mainLog", mainLog).apply();
    }

    @Override
    public boolean strictMode() {
        return prefs.getBoolean("strictMode", false);
    }

    @Override
    public void strictMode(boolean strictMode) {
        prefs.edit().putBoolean("strictMode", strictMode).apply();
    }

    @Override
    public boolean networkLog() {
        return prefs.getBoolean("networkLog", false);
    }

    @Override
    public void networkLog(boolean networkLog) {
        prefs.edit().putBoolean("networkLog", networkLog).apply();
    }

    @Override
    public boolean debugMode() {
        return prefs.getBoolean("debugMode", false);
    }

    @Override
    public void debugMode(boolean debugMode) {
        prefs.edit().putBoolean("debugMode", debugMode).apply();
    }

    public SharedPreferences get() {
        return prefs;
    }

    /**
     * Writes each current value, or false when missing, back to the file, so every defined key
     * then exists and contains returns true for it, while stored values stay unchanged; this takes
     * six separate apply() calls.
     */
    public void initDefaults() {
        reportNonFatal(reportNonFatal());
        networkLogBody(networkLogBody());
        mainLog(mainLog());
        strictMode(strictMode());
        networkLog(networkLog());
        debugMode(debugMode());
    }

    @SuppressLint("ApplySharedPref")
    @SuppressWarnings("unchecked")
    public <V> void setValue(Context c, int keyId, V value) throws UnsafeActions.UnknownKeyException{
        // The resource text must equal a key exactly, case included; a resource reading debugMode
        // selects that switch, and any other text throws UnknownKeyException.
        final String key = c.getString(keyId);
        if (key.equals("reportNonFatal")) {
            // The cast unboxes the value, so null throws NullPointerException and a non-Boolean
            // throws ClassCastException before anything is written.
            reportNonFatal((Boolean) value);
        } else
        if (key.equals("networkLogBody")) {
            networkLogBody((Boolean) value);
        } else
        if (key.equals("mainLog")) {
            mainLog((Boolean) value);
        } else
        if (key.equals("strictMode")) {
            strictMode((Boolean) value);
        } else
        if (key.equals("networkLog")) {
            networkLog((Boolean) value);
        } else
        if (key.equals("debugMode")) {
            debugMode((Boolean) value);
        } else
            throw new UnsafeActions.UnknownKeyException(key);
    }

    @SuppressWarnings("unchecked")
    public <V> V getValue(Context c, int keyId) throws UnsafeActions.UnknownKeyException {
        final String key = c.getString(keyId);
        if (key.equals("reportNonFatal")) {
            // The boxed Boolean is cast to V unchecked, so a caller expecting another type fails
            // at its own assignment.
            return (V) Boolean.valueOf(reportNonFatal());
        }
        if (key.equals("networkLogBody")) {
            return (V) Boolean.valueOf(networkLogBody());
        }
        if (key.equals("mainLog")) {
            return (V) Boolean.valueOf(mainLog());
        }
        if (key.equals("strictMode")) {
            return (V) Boolean.valueOf(strictMode());
        }
        if (key.equals("networkLog")) {
            return (V) Boolean.valueOf(networkLog());
        }
        if (key.equals("debugMode")) {
            return (V) Boolean.valueOf(debugMode());
        }
        throw new UnsafeActions.UnknownKeyException(key);
    }

    @SuppressLint("ApplySharedPref")
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onChangeListener) {prefs.registerOnSharedPreferenceChangeListener(onChangeListener);}

    @SuppressLint("ApplySharedPref")
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onChangeListener) {prefs.unregisterOnSharedPreferenceChangeListener(onChangeListener);}

    @SuppressLint("ApplySharedPref")
    @Override
    public void clear() {prefs.edit().clear().apply();}

    /**
     * Removes only the six defined keys in one editor and one apply(); unlike clear, other keys in
     * the file survive.
     */
    @SuppressLint("ApplySharedPref")
    public void clearDefined() {
        prefs.edit()
                .remove("reportNonFatal")
                .remove("networkLogBody")
                .remove("mainLog")
                .remove("strictMode")
                .remove("networkLog")
                .remove("debugMode")
        .apply();
    }

    /**
     * Takes the raw key string, not a resource id.
     */
    public boolean contains(String key) {return prefs.contains(key);}

    @SuppressLint("ApplySharedPref")
    public void remove(String key) {prefs.edit().remove(key).apply();}
}
