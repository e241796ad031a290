package app.core

import kotlinx.serialization.KSerializer

fun <T> listSerializer(elementSerializer: KSerializer<T>): PhotoListSerializer<T> =
    PhotoListSerializer(elementSerializer, 0)

fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): ImagesMapSerializer<K, V> =
    ImagesMapSerializer(keySerializer, valueSerializer, 1)

/**
 * Wraps the serializer so that it accepts null, unless its descriptor is already nullable.
 */
@PublishedApi
internal fun KSerializer<*>.nullable(): KSerializer<*> =
    if (!descriptor.isNullable) NullableWrapperSerializer(this) else this

/**
 * Only references the shared string serializer instance.
 */
fun String.Companion.ensureStringSerializer() {
    // Referencing the object forces its one-time initialization; nothing is returned.
    StringTypeSerializer
}
