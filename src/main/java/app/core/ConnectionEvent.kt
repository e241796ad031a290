package app.core

/**
 * Events of one BLE link; [ConnectionState] is the state a DeviceConnectionImpl keeps.
 */
sealed class ConnectionEvent {
    sealed class ConnectionState : ConnectionEvent() {
        class Disconnected : ConnectionState()

        class Connecting : ConnectionState()

        class Connected : ConnectionState()

        class Disconnecting : ConnectionState()
    }
}
