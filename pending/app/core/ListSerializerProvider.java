/*
 * Exposes the shared QrCodeConfigSerializer instance as its serializer.
 */
package app.core;

public final class ListSerializerProvider {
    public final KSerializer serializer() {
        return QrCodeConfigSerializer.instance;
    }
}
