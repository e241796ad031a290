package com.dorrarex.platform.components.bletags.core.connection

import kotlinx.coroutines.flow.Flow

/**
 * One characteristic of a connected device: notifications, read and write of raw bytes.
 */
interface DeviceCharacteristic {
    suspend fun getNotifications(): Flow<ByteArray>

    suspend fun tryReadBytes(): ByteArray?

    suspend fun tryWriteBytes(bytes: ByteArray)
}
