/*
 * A runtime annotation with a string value and a Jackson OptBoolean useInput, whose default is
 * OptBoolean.DEFAULT.
 */
package app.core;

import com.fasterxml.jackson.annotation.OptBoolean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ParamUseInput {
    String value() default "";

    OptBoolean useInput() default OptBoolean.DEFAULT;
}
