package app.core

import com.dorrarex.platform.components.bletags.core.utils.LoggedMutex
import kotlinx.coroutines.flow.SharedFlow

/**
 * The tag accepted the pass key: status notifications arrive on [asyncCommands], replies and button
 * presses on [notifications].
 */
class AuthenticatedState(
    val connection: GattConnection,
    val passKey: ByteArray,
    val asyncCommands: SharedFlow<ByteArray>,
    val notifications: SharedFlow<ByteArray>,
    val notificationsLock: LoggedMutex,
    val doubleClickEnabled: Boolean,
    val cameraTriggerEnabled: Boolean,
) : KtagConnectionState() {
    override val isConnected: Boolean get() = true

    override fun isAuthenticated(): Boolean = true

    override fun toString(): String = "AuthenticatedState(doubleClickEnabled=$doubleClickEnabled, cameraTriggerEnabled=$cameraTriggerEnabled)"
}
