package de.devland.esperandro.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The value a get method returns while its key is not stored. Only the member that matches the
 * preference type is read; ofStatement holds source text, such as "null".
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface Default {

	boolean ofBoolean() default false;

	int ofInt() default 0;

	long ofLong() default 0L;

	String ofString() default "";

	String ofStatement() default "";
}
