package app.core

/**
 * The link is up; [connection] carries what authentication needs.
 */
class ConnectedState(val connection: GattConnection) : KtagConnectionState() {
    override val isConnected: Boolean get() = true

    override fun toString(): String = "ConnectedState(reconnection=${connection.isReconnection})"
}
