/*
 * Supplies the shared ActivationRequestSerializer.INSTANCE as this model's serializer on every
 * serializer() call.
 */
package app.core;

public final class ActivationRequestCompanion {
    public final ModelSerializer serializer() {
        return ActivationRequestSerializer.INSTANCE;
    }
}
