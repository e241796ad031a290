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
import no.nordicsemi.android.kotlin.ble.client.main.callback.a

internal class DeviceConnectionImpl(
    private val address: String,
    private val config: BleConfig
) : ConnectionListener {
    private var clientScope: CoroutineScope? = null
    private var client: a? = null
    private var services: List<BleDeviceService>? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the other jobs in the same scope.
     */
    private val operationScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val initScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val stateFlow =
        MutableStateFlow<ConnectionEvent.ConnectionState>(ConnectionEvent.ConnectionState.Disconnected())
    private val stateManager = ConnectionStateManager(stateFlow)
    private val clientLock = LoggedMutex("$address DeviceConnectionImpl.clientLock")
    private val operationsLock = LoggedMutex("$address DeviceConnectionImpl.operationsLock")

    /**
     * The initializer runs on its own scope, so the constructor returns before
     * connectionInitializer finishes.
     */
    init {
        initScope.launch {
            connectionInitializer()
        }
    }

    suspend fun clear() {
        // NonCancellable lets clearBlock run to the end even when the calling coroutine has
        // already been cancelled.
        withContext(NonCancellable) {
            clearBlock()
        }
    }

    suspend fun close() {
        Logger.info(TAG, "$address DeviceConnectionImpl.close()")
        operationsLock.withLock(
            logInfo = "close"
        ) {
            closeBlock()
        }
    }

    suspend fun connect() {
        Logger.info(TAG, "$address DeviceConnectionImpl.connect()")
        operationsLock.withLock(
            logInfo = "connect"
        ) {
            connectBlock()
        }
    }

    suspend fun disconnect() {
        Logger.info(TAG, "$address DeviceConnectionImpl.disconnect()")
        operationsLock.withLock(
            logInfo = "disconnect"
        ) {
            disconnectBlock()
        }
    }

    suspend fun findService(uuid: UUID): BleDeviceService? {
        return operationsLock.withLock(
            logInfo = "discoverServices"
        ) {
            discoverServicesBlock()
        }.firstOrNull { it.serviceUuid == uuid }
    }

    /**
     * This does not take operationsLock, so it can run alongside a connect or disconnect; it is
     * limited to 5000 ms.
     */
    suspend fun readRssi(): Int? {
        return CoroutineUtils.runWithTimeout(
            scope = getClientScope(),
            timeoutMs = 5000L
        ) {
            readRssiBlock()
        }
    }

    suspend fun reconnectIfNotConnected() {
        Logger.info(TAG, "$address DeviceConnectionImpl.reconnectIfNotConnected()")
        operationsLock.withLock("reconnectIfNotConnected") {
            reconnectIfNotConnectedBlock()
        }
    }

    private fun getClientScope(): CoroutineScope {
        // The scope is built on first use and reused until stopObserving cancels and clears it;
        // the next call then builds a fresh one.
        val scope = clientScope ?: CoroutineScope(
            context = Dispatchers.IO + SupervisorJob()
        ).also {
            clientScope = it
        }
        return scope
    }

    private fun stopObserving() {
        Logger.debug(TAG, "$address DeviceConnectionImpl.stopObserving")
        // The scope is cancelled before the field is cleared, so coroutines still running in it
        // stop instead of outliving it.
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

    private companion object {
        const val TAG = "[Ble]"
    }
}
