/*
 * serializer() returns the one shared RequestPayloadSerializer.INSTANCE; no state.
 */
package app.core;

public final class RequestSerializerHolder {
    public final Serializer serializer() {
        return RequestPayloadSerializer.INSTANCE;
    }
}
