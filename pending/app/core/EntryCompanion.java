/*
 * Supplies the shared EntrySerializer.INSTANCE as this model's serializer on every serializer()
 * call.
 */
package app.core;

public final class EntryCompanion {
    public final ModelSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
