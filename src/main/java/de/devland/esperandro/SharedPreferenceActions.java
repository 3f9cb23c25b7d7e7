package de.devland.esperandro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Basic functions to interact with the {@link SharedPreferences} object behind a preference interface.
 */
public interface SharedPreferenceActions {

	/**
	 * Retrieve the {@link SharedPreferences} object that is used to store the interfaces preferences.
	 *
	 * @return The {@link SharedPreferences} object used to store the interfaces preferences
	 */
	SharedPreferences get();

	/**
	 * Initialize shared preferences with default values.
	 */
	void initDefaults();

	/**
	 * Register a {@link android.content.SharedPreferences.OnSharedPreferenceChangeListener} on
	 * the {@link SharedPreferences} object.
	 *
	 * @param listener Listener who will be notified on change
	 */
	void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

	/**
	 * Unregister a {@link android.content.SharedPreferences.OnSharedPreferenceChangeListener} that
	 * was registered to listen to changes on the {@link SharedPreferences} object.
	 *
	 * @param listener Listener to unregister
	 */
	void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

	/**
	 * Checks if given key exists in the {@link SharedPreferences} object.
	 *
	 * @param key The key to find.
	 * @return true, if it exists in {@link SharedPreferences}, otherwise false.
	 */
	boolean contains(String key);

	/**
	 * Remove preference value from {@link SharedPreferences}.
	 *
	 * @param key The key that should be removed.
	 */
	void remove(String key);

	/**
	 * Get value for the key given as a resource id.
	 *
	 * @param context The context with Resources object to get key name
	 */
	<V> V getValue(Context context, int resourceId) throws UnknownKeyException;


	/**
	 * Put value for the key given as a resource id.
	 *
	 * @param context The context with Resources object to get key name
	 */
	<V> void setValue(Context context, int resourceId, V value) throws UnknownKeyException;

	/**
	 * Clears the shared preferences.
	 */
	void clearPreferences();

	/**
	 * Clears all preferences.
	 */
	void clearAll();

	/**
	 * Thrown by getValue and setValue when the key behind a resource id is not one of the
	 * interface's preferences. The key is passed as the exception message and also kept as
	 * prefKey, so getMessage() and getPrefKey() return the same string.
	 */
	public static class UnknownKeyException extends Exception {
		private String prefKey;

		public UnknownKeyException(String key) {
			super(key);
			this.prefKey = key;
		}

		public String getPrefKey() {
			return prefKey;
		}
	}
}
