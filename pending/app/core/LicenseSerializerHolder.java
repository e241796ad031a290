/*
 * Hands out the shared LicenseInfoSerializer instance, typed as a DtoSerializer.
 */
package app.core;

public final class LicenseSerializerHolder {
    public final DtoSerializer serializer() {
        return LicenseInfoSerializer.INSTANCE;
    }
}
