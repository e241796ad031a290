/*
 * Caches deserializers in a map keyed by CacheKey. Lookups can be made by JavaType or by raw
 * Class, and both lock on this cache instance.
 */
package app.core;

import com.fasterxml.jackson.databind.JavaType;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class DeserializerCache {
    /**
     * Initial capacity 64; the map is raw, so lookups cast each value to Deserializer.
     */
    public final HashMap deserializers = new HashMap(64);

    public final AtomicReference pending = new AtomicReference();

    public final Deserializer findValueDeserializer(final JavaType key) {
        synchronized (this) {
            // Both lookups build their key with false, so entries stored under a true key are not
            // found here.
            return (Deserializer) this.deserializers.get(new CacheKey(key, false));
        }
    }

    public final Deserializer findDeserializer(final Class c) {
        synchronized (this) {
            return (Deserializer) this.deserializers.get(new CacheKey(c, false));
        }
    }
}
