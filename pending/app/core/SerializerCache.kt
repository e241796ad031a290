package app.core

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Caches the result of [compute] for each [KClass] in a [ConcurrentHashMap].
 *
 * putIfAbsent is used to avoid duplicates and keep only one instance per key.
 */
internal class SerializerCache(
    private val compute: (KClass<*>) -> KSerializer<*>,
) : SerializerProvider {
    /**
     * Keyed by the Java class, so each KClass has one slot.
     */
    private val cache = ConcurrentHashMap<Class<*>, CachedSerializer>()

    override fun serializerOf(key: KClass<*>): KSerializer<*> {
        val jKey = key.java
        // Under a race compute may run twice; only the first stored result is kept.
        return cache.getOrPut(jKey) { CachedSerializer(compute(key)) }.value
    }
}
