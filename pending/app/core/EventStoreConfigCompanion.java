/*
 * serializer() returns the shared PermissionsComponentScreenParamsSerializer instance on every
 * call.
 */
package app.core;

public final class EventStoreConfigCompanion {
    public final ClassSerializer serializer() {
        return PermissionsComponentScreenParamsSerializer.INSTANCE;
    }
}
