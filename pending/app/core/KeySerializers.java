/*
 * Picks a Jackson key serializer for a map key class. findKeySerializer handles fixed cases by
 * exact class or supertype and passes a type code to StdKeySerializers$Default. It returns null
 * for any class it does not match. createKeySerializer covers enums and otherwise builds a default
 * serializer. stringKeySerializer is one shared instance, reused for every String key.
 */
package app.core;

import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.ser.std.StdKeySerializer;
import com.fasterxml.jackson.databind.ser.std.StdKeySerializers$Default;
import com.fasterxml.jackson.databind.ser.std.StdKeySerializers$Dynamic;
import com.fasterxml.jackson.databind.ser.std.StdKeySerializers$EnumKeySerializer;
import com.fasterxml.jackson.databind.ser.std.StdKeySerializers$StringKeySerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.util.EnumValues;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public abstract class KeySerializers {

    public static final StdKeySerializers$StringKeySerializer stringKeySerializer;

    static {
        new StdKeySerializer();
        stringKeySerializer = new StdKeySerializers$StringKeySerializer();
    }

    /**
     * Enum.class itself gets a dynamic serializer, since the abstract type lists no constants of
     * its own. A concrete enum gets a serializer built from its constant names. Anything else,
     * including a null type, gets the code-8 default.
     */
    public static StdSerializer createKeySerializer(SerializationConfig cfg, Class type) {
        if (type != null) {
            if (type == Enum.class) {
                return new StdKeySerializers$Dynamic();
            }
            Annotation[] annotations = ClassHelper.annotations;
            if (Enum.class.isAssignableFrom(type)) {
                return StdKeySerializers$EnumKeySerializer.construct(type, EnumValues.constructFromName(cfg, type));
            }
        }
        return new StdKeySerializers$Default(8, type);
    }

    public static StdSerializer findKeySerializer(Class<?> rawKeyType) {
        StdSerializer ser;
        // A null or Object key type has no fixed class to dispatch on, so it goes to the dynamic
        // serializer.
        if (rawKeyType == null || rawKeyType == Object.class) {
            return new StdKeySerializers$Dynamic();
        } else if (rawKeyType == String.class) {
            return stringKeySerializer;
        } else {
            // Primitives are swapped for their wrappers first. For example, int.class reaches the
            // Integer branch and gets the code-5 serializer.
            if (rawKeyType.isPrimitive()) {
                rawKeyType = ClassHelper.wrapperTypeOf(rawKeyType);
            }

            if (rawKeyType == Integer.class) {
                return new StdKeySerializers$Default(5, rawKeyType);
            } else if (rawKeyType == Long.class) {
                return new StdKeySerializers$Default(6, rawKeyType);
            } else {
                if (rawKeyType.isPrimitive() || Number.class.isAssignableFrom(rawKeyType)) {
                    return new StdKeySerializers$Default(8, rawKeyType);
                } else if (rawKeyType == Class.class) {
                    return new StdKeySerializers$Default(3, rawKeyType);
                } else if (Date.class.isAssignableFrom(rawKeyType)) {
                    return new StdKeySerializers$Default(1, rawKeyType);
                } else if (Calendar.class.isAssignableFrom(rawKeyType)) {
                    return new StdKeySerializers$Default(2, rawKeyType);
                } else if (rawKeyType == UUID.class) {
                    return new StdKeySerializers$Default(8, rawKeyType);
                } else if (rawKeyType == byte[].class) {
                    return new StdKeySerializers$Default(7, rawKeyType);
                } else {
                    // Unmatched types, such as a plain user class, return null.
                    ser = null;
                }

            }
        }

        return ser;
    }
}
