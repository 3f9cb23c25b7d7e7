package de.devland.esperandro;

import android.content.Context;

/**
 * Entry point to the preference implementations. For an interface X it creates the class named
 * X$$Impl beside it, through its constructor that takes a Context.
 */
public class Esperandro {

	@SuppressWarnings("unchecked")
	public static <T> T getPreferences(Class<T> preferenceClass, Context context) {
		try {
			Class<?> implementation = Class.forName(preferenceClass.getName() + "$$Impl", true, preferenceClass.getClassLoader());
			return (T) implementation.getConstructor(Context.class).newInstance(context);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("No preferences implementation for " + preferenceClass.getName(), e);
		}
	}
}
