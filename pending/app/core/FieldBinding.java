/*
 * Binds a reflected field to the bean that owns it and to a serializer, starting from the shared
 * empty default serializer.
 */
package app.core;

import com.fasterxml.jackson.databind.introspect.AnnotationCollector$NoAnnotations;

import java.lang.reflect.Field;

public final class FieldBinding {
    public final Bean owner;
    public final Field field;
    public Serializer serializer;

    public FieldBinding(Bean owner, Field field) {
        this.owner = owner;
        this.field = field;
        AnnotationCollector$NoAnnotations noAnnotations = Serializer.NO_ANNOTATIONS;
        // serializer is public and non-final, so callers can swap in a real serializer after
        // construction.
        this.serializer = SerializerDefaults.EMPTY;
    }
}
