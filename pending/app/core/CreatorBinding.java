/*
 * Value object whose two final fields are set once by the constructor; mode is typed Object, but
 * the constructor only stores a JsonCreator.Mode.
 */
package app.core;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.introspect.AnnotatedWithParams;

/**
 * Pairs a creator with its mode.
 */
public final class CreatorBinding
{
    public final AnnotatedWithParams creator;

    public final Object mode;

    public CreatorBinding(AnnotatedWithParams creator, JsonCreator.Mode mode) {
        this.creator = creator;
        this.mode = mode;
    }
}
