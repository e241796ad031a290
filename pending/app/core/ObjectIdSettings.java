/*
 * Bundles object-id settings for a JSON type: value type, id name, generator, resolver and the
 * always-as-id flag. construct builds one from a PropertyName and always leaves the resolver null.
 */
package app.core;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyName;

public final class ObjectIdSettings {
    public final JavaType valueType;
    public final SerializableText name;
    public final ObjectIdGenerator generator;
    public final IdResolver resolver;
    public final boolean alwaysAsId;

    public ObjectIdSettings(JavaType valueType, SerializableText name, ObjectIdGenerator generator, IdResolver resolver, boolean alwaysAsId) {
        this.valueType = valueType;
        this.name = name;
        this.generator = generator;
        this.resolver = resolver;
        this.alwaysAsId = alwaysAsId;
    }

    public static ObjectIdSettings construct(JavaType valueType, PropertyName propName, ObjectIdGenerator generator, boolean alwaysAsId) {
        SerializedString namePart = null;
        String simpleName;
        // A null PropertyName or a null simple name leaves the name null; otherwise the simple
        // name is wrapped in a SerializedString.
        if (propName == null) {
            simpleName = null;
        } else {
            simpleName = propName.getSimpleName();
        }

        if (simpleName != null) {
            namePart = new SerializedString(simpleName);
        }

        return new ObjectIdSettings(valueType, namePart, generator, null, alwaysAsId);
    }
}
