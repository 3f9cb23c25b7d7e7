package de.devland.esperandro.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Placed on a preference interface and kept at runtime. While autoSize stays true, cacheSize is
 * replaced by a computed size, so changing cacheSize alone has no effect. With cacheOnPut false, a
 * put does not fill the cache.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Cached {

	/**
	 * Which LruCache implementation the cache uses.
	 */
	public enum CacheVersion {
		/**
		 * Uses the <a href="https://developer.android.com/reference/android/util/LruCache.html">
		 *     Android API LruCache</a>.
		 */
		FRAMEWORK,
		/**
		 * Uses the <a href="https://developer.android.com/reference/android/support/v4/util/LruCache.html">
		 *     Android Support-V4 LruCache</a>.
		 */
		SUPPORT_V4,
		/**
		 * Uses the <a href="https://developer.android.com/reference/androidx/collection/LruCache.html">
		 *     Android X LruCache</a>.
		 */
		ANDROID_X
	}

	/**
	 * The maximum size of the cache. The default is 20.
	 */
	int cacheSize() default 20;

	/**
	 * True if cache should be filled when a value is put.
	 * <p>
	 * Default is false.
	 */
	boolean cacheOnPut() default false;

	/**
	 * True if cache size should be calculated automatically instead of using {@link Cached#cacheSize}.
     *
	 * Default is true.
	 */
	boolean autoSize() default true;


	/**
	 * Defines a version of the cache implementation that should be used.
     *
	 * Default is {@link CacheVersion#FRAMEWORK}.
     *
	 * @see CacheVersion for the available options.
	 */
	CacheVersion cacheVersion() default CacheVersion.FRAMEWORK;

}
