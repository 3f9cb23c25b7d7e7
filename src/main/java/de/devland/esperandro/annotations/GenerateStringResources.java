package de.devland.esperandro.annotations;

/**
 * Requests generation of a file containing string resources for the preference keys.
 */
public @interface GenerateStringResources {

	/**
	 * Controls the filename of the generated file. The default filename is "esperandro".
	 *
	 * @return User defined filename without ending
	 */
	String filePrefix() default "esperandro";

	/**
	 * Add a prefix to all generated keys in the string resources.
	 *
	 * @return User defined prefix for all keys
	 */
	String stringPrefix() default "";
}
