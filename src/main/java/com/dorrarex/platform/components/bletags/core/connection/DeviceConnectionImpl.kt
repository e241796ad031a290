/*
 * Manages one connection to a BLE device at a fixed address. Public calls run one at a time under
 * operationsLock, and the inner steps then take clientLock to create, reconnect, disconnect or
 * close the client and to reset the cached service list. Every transition goes through
 * stateManager into stateFlow, which connectionState maps onto EventState. The client is created
 * on first connect inside clientScope, which also runs a collector that marks the device
 * Disconnected when the link drops by itself. Closing cancels that scope and the next connect
 * builds a new one, while clear also cancels the two class-level scopes.
 */
package com.dorrarex.platform.components.bletags.core.connection

import app.core.BleConfig
import app.core.BleDeviceService
import app.core.ClientHolder
import app.core.ConnectionEvent
import app.core.ConnectionStateManager
import app.core.Logger
import com.dorrarex.platform.components.bletags.core.utils.CoroutineUtils
import com.dorrarex.platform.components.bletags.core.utils.LoggedMutex
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectOptions
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt as a

internal class DeviceConnectionImpl(
    override val address: String,
    private val config: BleConfig
) : DeviceConnection {
    /**
     * Created lazily by getClientScope and cancelled by stopObserving; it holds the client, its
     * link-state collector and the scope handed to each discovered service.
     */
    private var clientScope: CoroutineScope? = null
    /**
     * Assigned only after creation returns, and set to null first in closeInnerBlock so the
     * collector's identity check stops matching the closing link.
     */
    private var client: a? = null
    /**
     * Cached discovery result; null makes the next findService discover again. It is reset on
     * reconnect, disconnect, close and any reported drop.
     */
    private var services: List<BleDeviceService>? = null
    private val operationScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val initScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Starts as Disconnected until the first connect moves it to Connecting.
     */
    private val stateFlow =
        MutableStateFlow<ConnectionEvent.ConnectionState>(ConnectionEvent.ConnectionState.Disconnected())
    override val stateManager = ConnectionStateManager(stateFlow)
    /**
     * Guards client and services; the inner steps take it inside operationsLock, so the two locks
     * are always acquired in that order.
     */
    private val clientLock = LoggedMutex("$address DeviceConnectionImpl.clientLock")
    /**
     * Makes connect, disconnect, close, reconnect and discovery run one at a time; readRssi and
     * clear do not take it.
     */
    private val operationsLock = LoggedMutex("$address DeviceConnectionImpl.operationsLock")

    init {
        initScope.launch {
            connectionInitializer()
        }
    }

    override suspend fun clear() {
        // NonCancellable lets the close and the scope cancellation finish even if the caller is
        // cancelled midway; only clientLock is taken here.
        withContext(NonCancellable) {
            clearBlock()
        }
    }

    override suspend fun close() {
        Logger.info(TAG, "$address DeviceConnectionImpl.close()")
        operationsLock.withLock(
            operationName = "close"
        ) {
            closeBlock()
        }
    }

    override suspend fun connect() {
        Logger.info(TAG, "$address DeviceConnectionImpl.connect()")
        operationsLock.withLock(
            operationName = "connect"
        ) {
            connectBlock()
        }
    }

    override suspend fun disconnect() {
        Logger.info(TAG, "$address DeviceConnectionImpl.disconnect()")
        operationsLock.withLock(
            operationName = "disconnect"
        ) {
            disconnectBlock()
        }
    }

    override suspend fun findService(uuid: UUID): BleDeviceService? {
        return operationsLock.withLock(
            operationName = "discoverServices"
        ) {
            // The cached list is used when present; if no service has the UUID, the result is
            // null.
            discoverServicesBlock()
        }.firstOrNull { it.serviceUuid == uuid }
    }

    override suspend fun readRssi(): Int? {
        // Bounded to 5 s and run without operationsLock; with no client the result is null.
        return CoroutineUtils.runWithTimeout(
            scope = getClientScope(),
            timeoutMs = 5000L
        ) {
            readRssiBlock()
        }
    }

    override suspend fun reconnectIfNotConnected() {
        Logger.info(TAG, "$address DeviceConnectionImpl.reconnectIfNotConnected()")
        operationsLock.withLock("reconnectIfNotConnected") {
            reconnectIfNotConnectedBlock()
        }
    }

    private fun getClientScope(): CoroutineScope {
        // Reuses the live scope or builds one; after stopObserving has set it to null, the next
        // call creates a fresh scope.
        val scope = clientScope ?: CoroutineScope(
            context = Dispatchers.IO + SupervisorJob()
        ).also {
            clientScope = it
        }
        return scope
    }

    private fun stopObserving() {
        Logger.debug(TAG, "$address DeviceConnectionImpl.stopObserving")
        // Cancelling also stops the link-state collector launched in createClientBlock.
        clientScope?.cancel()
        clientScope = null
    }

    private suspend fun closeInner() =
        run {
            Logger.info(TAG, "$address DeviceConnectionImpl.closeInner()")
            clientLock.withLock("closeInner") {
                closeInnerBlock()
            }
        }

    private suspend fun connectInner() {
        Logger.info(TAG, "$address DeviceConnectionImpl.connectInner()")
        clientLock.withLock("connectInner") {
            connectInnerBlock()
        }
    }

    private suspend fun disconnectInner() =
        run {
            Logger.info(TAG, "$address DeviceConnectionImpl.disconnectInner()")
            clientLock.withLock("disconnectInner") {
                disconnectInnerBlock()
            }
        }

    private suspend fun getOrCreateClientInner(): a =
        client ?: run {
            val clientHolder = ClientHolder()
            CoroutineUtils.runWithTimeout(
                scope = getClientScope(),
                timeoutMs = 10000L
            ) {
                createClientBlock(
                    clientHolder = clientHolder
                )
            }.also {
                client = it
            }
        }

    /**
     * Each of the four states maps to exactly one EventState, and the when covers all of them.
     */
    override val connectionState: Flow<EventState> = stateFlow.map {
        when (it) {
            is ConnectionEvent.ConnectionState.Connected -> EventState.CONNECTED
            is ConnectionEvent.ConnectionState.Connecting -> EventState.CONNECTING
            is ConnectionEvent.ConnectionState.Disconnecting -> EventState.DISCONNECTING
            is ConnectionEvent.ConnectionState.Disconnected -> EventState.DISCONNECTED
        }
    }

    // The steps below are the bodies the public and inner operations run under their locks.

    private suspend fun connectionInitializer() {
        Logger.debug(TAG, "$address DeviceConnectionImpl.init state=${stateManager.state.value.javaClass.simpleName}")
    }

    private suspend fun clearBlock() {
        closeInner()
        operationScope.cancel()
        // Neither class-level scope is recreated after this, while clientScope is still rebuilt on
        // demand.
        initScope.cancel()
    }

    private suspend fun closeBlock() = closeInner()

    private suspend fun connectBlock() = connectInner()

    private suspend fun disconnectBlock() = disconnectInner()

    private suspend fun reconnectIfNotConnectedBlock() {
        // Reads the state manager, so an object already in Connected skips the connect entirely.
        if (!stateManager.isConnected) connectInner()
    }

    private suspend fun discoverServicesBlock(): List<BleDeviceService> =
        services ?: clientLock.withLock("discoverServices") {
            val gatt = client ?: throw DeviceConnectionException.CannotConnect()
            gatt.discoverServices().services.map { BleDeviceService(it, config, getClientScope()) }
        }.also { services = it }

    private suspend fun readRssiBlock(): Int? = client?.readRssi()

    private suspend fun closeInnerBlock() {
        val gatt = client
        // Clearing client before close makes the collector's client === gatt check fail for this
        // link.
        client = null
        services = null
        try {
            gatt?.close()
        } catch (e: Throwable) {
            throw DeviceConnectionException.CannotClose()
        } finally {
            stopObserving()
            stateManager.update(address, ConnectionEvent.ConnectionState.Disconnected())
        }
    }

    private suspend fun connectInnerBlock() {
        stateManager.update(address, ConnectionEvent.ConnectionState.Connecting())
        val gatt = client
        // An existing but dropped client is reconnected in place; the wait returns null after 10 s
        // instead of throwing, and isConnected below decides.
        if (gatt != null && !gatt.isConnected) {
            services = null
            gatt.reconnect()
            withTimeoutOrNull(10000L) { gatt.connectionState.first { it == GattConnectionState.STATE_CONNECTED } }
        }
        // A client that cannot be created (out of range, timed out) leaves the state Disconnected too.
        val isConnected = try {
            getOrCreateClientInner().isConnected
        } catch (e: Throwable) {
            stateManager.update(address, ConnectionEvent.ConnectionState.Disconnected())
            throw e
        }
        // Example: the reconnect wait times out, isConnected is false, so the state goes back to
        // Disconnected and CannotConnect is thrown.
        if (!isConnected) {
            stateManager.update(address, ConnectionEvent.ConnectionState.Disconnected())
            throw DeviceConnectionException.CannotConnect()
        }
        stateManager.update(address, ConnectionEvent.ConnectionState.Connected())
    }

    private suspend fun disconnectInnerBlock() {
        stateManager.update(address, ConnectionEvent.ConnectionState.Disconnecting())
        try {
            client?.disconnect()
        } catch (e: Throwable) {
            throw DeviceConnectionException.CannotDisconnect()
        } finally {
            services = null
            stateManager.update(address, ConnectionEvent.ConnectionState.Disconnected())
        }
    }

    private suspend fun createClientBlock(clientHolder: ClientHolder): a {
        val scope = getClientScope()
        // autoConnect is taken from config and passed straight through as the connect option.
        val gatt = a.connect(config.context, address, scope, BleGattConnectOptions(autoConnect = config.autoConnect))
        clientHolder.client = gatt
        // The link's own reports keep the state right when the device goes away by itself.
        scope.launch {
            gatt.connectionState.collect {
                // The identity check ignores reports from a client that has been replaced or
                // closed.
                if (it == GattConnectionState.STATE_DISCONNECTED && client === gatt) {
                    services = null
                    stateManager.update(address, ConnectionEvent.ConnectionState.Disconnected())
                }
            }
        }
        return gatt
    }

    private companion object {
        const val TAG = "[Ble]"
    }
}
