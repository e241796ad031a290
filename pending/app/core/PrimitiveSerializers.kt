/*
 * Maps primitive, array, unsigned, Unit, Void and Duration classes to serializer objects, and
 * title-cases the first character of a string.
 */
package app.core

import kotlin.reflect.KClass
import kotlin.time.Duration

/**
 * A collection of built-in serializers to serialize primitives.
 */
object PrimitiveSerializers {
    /**
     * Keys are KClass values, so a lookup needs the exact class, such as Int::class; get returns
     * null for a class that is absent from the map.
     */
    val serializersByType: Map<KClass<*>, Any> = mapOf(
        String::class to hi0.d(String.Companion),
        Char::class to fs0.a,
        CharArray::class to cs0.c,
        Double::class to em2.a,
        DoubleArray::class to zl2.c,
        Float::class to q73.a,
        FloatArray::class to k73.c,
        Long::class to z35.a,
        LongArray::class to t35.c,
        ULong::class to dp9.a,
        ULongArray::class to cp9.c,
        Int::class to e24.a,
        IntArray::class to u14.c,
        UInt::class to ap9.a,
        UIntArray::class to zo9.c,
        Short::class to yl8.a,
        ShortArray::class to wl8.c,
        UShort::class to kp9.a,
        UShortArray::class to jp9.c,
        Byte::class to hk0.a,
        ByteArray::class to mj0.c,
        UByte::class to xo9.a,
        UByteArray::class to wo9.c,
        Boolean::class to ye0.a,
        BooleanArray::class to xe0.c,
        Unit::class to ds9.b,
        Void::class to qk6.a,
        Duration::class to pp2.a,
    )

    /**
     * Title-cases the first character of [value] if it is lower case.
     */
    fun capitalize(value: String): String {
        // An empty string is returned unchanged; otherwise "abc" becomes "Abc", "Abc" stays the
        // same, and the rest is copied from index 1.
        if (value.isNotEmpty()) {
            val first = value[0]
            // titlecase returns a String, which for some letters is longer than one character.
            return StringBuilder()
                .append(if (first.isLowerCase()) first.titlecase() else first.toString())
                .append(value.substring(1))
                .toString()
        }
        return value
    }
}
