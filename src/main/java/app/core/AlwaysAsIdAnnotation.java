/*
 * A runtime-retained annotation with one boolean element, alwaysAsId, which is false unless set.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlwaysAsIdAnnotation {
    boolean alwaysAsId() default false;
}
