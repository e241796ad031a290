/*
 * Abstract hooks that each take a Jackson annotated member plus a name string and return a name,
 * with separate hooks for is-getters, mutators, regular getters and fields.
 */
package app.core;

import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

public abstract class NameResolverBase  {
    public abstract String findNameForIsGetter(AnnotatedMethod param1, String param2);

    public abstract String findNameForMutator(AnnotatedMethod param1, String param2);

    public abstract String findNameForRegularGetter(AnnotatedMethod param1, String param2);

    public abstract String modifyFieldName(AnnotatedField param1, String param2);
}
