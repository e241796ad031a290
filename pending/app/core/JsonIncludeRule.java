/*
 * Runtime-retained annotation that carries inclusion settings, using Jackson's Include enum, for a
 * value and its contents. Both settings default to ALWAYS, and both filter classes default to
 * Void.class.
 */
package app.core;

import com.fasterxml.jackson.annotation.JsonInclude$Include;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonIncludeRule {
    JsonInclude$Include content() default JsonInclude$Include.ALWAYS;

    Class contentFilter() default Void.class;

    JsonInclude$Include value() default JsonInclude$Include.ALWAYS;

    Class valueFilter() default Void.class;
}
