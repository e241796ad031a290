/*
 * A runtime-retained annotation carrying a Jackson JsonCreator.Mode, which is DEFAULT when not
 * given.
 */
package app.core;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonCreatorMode {
    JsonCreator.Mode mode() default JsonCreator.Mode.DEFAULT;

}
