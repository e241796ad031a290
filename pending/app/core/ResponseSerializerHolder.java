/*
 * serializer() returns the one shared ResponsePayloadSerializer.INSTANCE; no state.
 */
package app.core;

public final class ResponseSerializerHolder {
    public final Serializer serializer() {
        return ResponsePayloadSerializer.INSTANCE;
    }
}
