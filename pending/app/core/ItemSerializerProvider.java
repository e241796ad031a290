/*
 * Exposes the shared AvailableProvidersResultSerializer instance as its serializer.
 */
package app.core;

public final class ItemSerializerProvider {
    public final KSerializer serializer() {
        return AvailableProvidersResultSerializer.instance;
    }
}
