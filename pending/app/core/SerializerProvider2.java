/*
 * Returns the shared ModeOwnerSerializer singleton on every call rather than creating a
 * serializer.
 */
package app.core;

public final class SerializerProvider2 {
    public final KSerializer serializer() {
        return ModeOwnerSerializer.INSTANCE;
    }
}
