/*
 * Supplies the shared RecordSerializer.INSTANCE as this model's serializer on every serializer()
 * call.
 */
package app.core;

public final class RecordCompanion {
    public final ModelSerializer serializer() {
        return RecordSerializer.INSTANCE;
    }
}
