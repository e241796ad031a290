/*
 * Wraps one DeviceConnection and forwards each connection state change and its message to a static
 * helper, passing that connection as the first argument.
 */
package com.dorrarex.platform.components.bletags.core.connection;

public final class ConnectionDelegate {
    public final DeviceConnection client;

    public ConnectionDelegate(DeviceConnection client) {
        this.client = client;
    }

    public final void onConnectionStateChange(int newState, String message) {
        DeviceConnectionImpl$createClient$2.logClientBleGatt(this.client, newState, message);
    }
}
