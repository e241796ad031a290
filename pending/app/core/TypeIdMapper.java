package app.core;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;

/**
 * Maps values and classes to type ids, and type ids back to types.
 */
public interface TypeIdMapper
{
    /**
     * Returns the type id for the given value.
     */
    public String idFromValue(Object value);

    /**
     * Returns the type id for the given value, using the suggested type.
     */
    public String idFromValueAndType(Class<?> suggestedType, Object value);

    /**
     * Resolves the type for the given type id.
     */
    public JavaType typeFromId(TypeContext context, String id)
        throws IOException;

    /**
     * Names the type-id mechanism this mapper uses.
     */
    public String getMechanism();
}
