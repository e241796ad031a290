/*
 * Supplies the shared PetPhotoRemoteSerializer.INSTANCE as this model's serializer on every
 * serializer() call.
 */
package app.core;

public final class PetPhotoRemoteCompanion {
    public final ModelSerializer serializer() {
        return PetPhotoRemoteSerializer.INSTANCE;
    }
}
