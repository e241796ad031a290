/*
 * Runtime annotation that names a class in value and has a nullSafe flag defaulting to true.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NullSafeValue {
    boolean nullSafe() default true;

    Class value();
}
