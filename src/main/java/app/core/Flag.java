/*
 * Annotation kept at run time with one boolean value that defaults to true.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Flag {
    boolean value() default true;
}
