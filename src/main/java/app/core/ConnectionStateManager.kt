package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds a link's state flow; every change goes through [update], so it is logged once.
 */
class ConnectionStateManager(
    private val stateFlow: MutableStateFlow<ConnectionEvent.ConnectionState>
) {
    val state: StateFlow<ConnectionEvent.ConnectionState> get() = stateFlow

    val isConnected: Boolean get() = stateFlow.value is ConnectionEvent.ConnectionState.Connected

    fun update(address: String, newState: ConnectionEvent.ConnectionState) {
        Logger2.ble("[Ble]", "$address ConnectionStateManager.update ${newState.javaClass.simpleName}")
        stateFlow.value = newState
    }
}
