/*
 * Hands out the shared RssAutoLoginTypeArgsSerializer instance as a KSerializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return RssAutoLoginTypeArgsSerializer.INSTANCE;
    }
}
