/*
 * Supplies the shared ConfigSerializer.INSTANCE as this model's serializer on every serializer()
 * call.
 */
package app.core;

public final class ConfigCompanion {
    public final ModelSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
