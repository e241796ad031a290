/*
 * serializer() returns the one shared SettingsPayloadSerializer.INSTANCE; no state.
 */
package app.core;

public final class SettingsSerializerHolder {
    public final Serializer serializer() {
        return SettingsPayloadSerializer.INSTANCE;
    }
}
