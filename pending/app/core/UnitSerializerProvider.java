/*
 * Exposes the shared SaasInfoDtoSerializer instance as its serializer.
 */
package app.core;

public final class UnitSerializerProvider {
    public final KSerializer serializer() {
        return SaasInfoDtoSerializer.instance;
    }
}
