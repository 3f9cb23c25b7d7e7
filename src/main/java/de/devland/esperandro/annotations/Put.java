package de.devland.esperandro.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime and allowed on methods only. The value is the preference key the method writes.
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface Put {

	/**
	 * Marks the annotated method as a 'put()' method for putting the value of the annotated preference key.
	 */
	String value();
}
