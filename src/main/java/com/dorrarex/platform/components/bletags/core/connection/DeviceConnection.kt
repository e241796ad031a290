package com.dorrarex.platform.components.bletags.core.connection

import app.core.BleDeviceService
import app.core.ConnectionStateManager
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * One BLE device link by address, as the tag layer sees it: the interface of [DeviceConnectionImpl].
 * The listener callbacks mark the tag protocol's steps on the link and do nothing by default.
 */
interface DeviceConnection : ConnectionListener {
    val address: String

    /** CONNECTED and DISCONNECTED as the link reports them, the latest first. */
    val connectionState: Flow<EventState>

    val stateManager: ConnectionStateManager

    suspend fun clear()

    suspend fun close()

    suspend fun connect()

    suspend fun disconnect()

    suspend fun findService(uuid: UUID): BleDeviceService?

    suspend fun readRssi(): Int?

    suspend fun reconnectIfNotConnected()

    fun onBeforeAuthentication() {}

    fun onAfterFreshConnection() {}

    fun onAfterReconnection() {}

    fun onDisconnect() {}

    fun onDisconnected() {}
}
