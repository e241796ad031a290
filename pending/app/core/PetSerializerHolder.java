/*
 * Its serializer method returns the shared SecretCodeAuthDialogConfigSerializer instance.
 */
package app.core;

public final class PetSerializerHolder {
    public PetSerializerHolder() {
    }

    public final KSerializer serializer() {
        return SecretCodeAuthDialogConfigSerializer.INSTANCE;
    }
}
