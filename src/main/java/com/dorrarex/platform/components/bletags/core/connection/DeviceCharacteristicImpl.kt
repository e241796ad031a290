/*
 * Wraps one BLE GATT client characteristic behind DeviceCharacteristic, adding logging, a
 * permission gate and uniform failure handling. Reads and writes first check BLUETOOTH_CONNECT on
 * newer Android and skip the operation when it is missing. Each operation is passed to
 * scope.runWithTimeout with 5000 ms. Any failure from the library is logged and rethrown as a
 * CancellationException, so a disconnected device looks to callers like cancellation of their
 * coroutine rather than an ordinary error.
 */
package com.dorrarex.platform.components.bletags.core.connection

import android.os.Build
import androidx.core.content.ContextCompat
import app.core.BleConfig
import app.core.BytesFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow as Flow2
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.catch
import app.core.Logger2
import com.dorrarex.platform.components.bletags.core.utils.runWithTimeout
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic as a
import no.nordicsemi.android.kotlin.ble.core.data.BleWriteType

internal class DeviceCharacteristicImpl(
    private val bleCharacteristic: a,
    private val config: BleConfig,
    private val scope: CoroutineScope
) : DeviceCharacteristic {

    private val characteristicUuid = bleCharacteristic.uuid

    /**
     * The timeout and the outer try cover only building the flow. The characteristic is subscribed
     * when the returned flow is collected, and errors during collection reach the catch operator
     * instead.
     */
    override suspend fun getNotifications(): Flow2<ByteArray> = scope.runWithTimeout(5000L) {
        return@runWithTimeout try {
            flow { bleCharacteristic.getNotifications().collect(ByteArrayCollector(this)) }.onEach { bytes: ByteArray ->
                Logger2.log("[Ble]", "DeviceCharacteristicImpl.getNotifications() characteristic $characteristicUuid notification: ${BytesFormatter.format(bytes)}")
            }.catch { e: Throwable ->
                Logger2.e("[Ble]", "DeviceCharacteristicImpl.getNotifications() exception, seems device is unfortunately disconnected, cancelling...", e)
                throw CancellationException("DeviceCharacteristicImpl.getNotifications() exception, seems device is unfortunately disconnected")
            }
        } catch (e: Throwable) {
            Logger2.e("[Ble]", "DeviceCharacteristicImpl.getNotifications() exception, seems device is unfortunately disconnected, cancelling...", e)
            throw CancellationException("DeviceCharacteristicImpl.getNotifications() exception, seems device is unfortunately disconnected")
        }
    }

    /**
     * Returns null without reading when permission is denied; checkSelfPermission returns 0 only
     * for PERMISSION_GRANTED.
     */
    override suspend fun tryReadBytes(): ByteArray? {
        // BLUETOOTH_CONNECT is only checked at runtime from API 31 on
        return if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(config.context, "android.permission.BLUETOOTH_CONNECT") != 0) {
            Logger2.d("[Ble]", "DeviceCharacteristicImpl.tryReadBytes() no permission")
            null
        } else {
            scope.runWithTimeout(5000L) {
                try {
                    // Catching Throwable here means a failed read is not returned as null; it
                    // surfaces as CancellationException.
                    bleCharacteristic.read().value
                } catch (e: Throwable) {
                    Logger2.e("[Ble]", "DeviceCharacteristicImpl.tryReadBytes() exception, seems device is unfortunately disconnected, cancelling...", e)
                    throw CancellationException("DeviceCharacteristicImpl.tryReadBytes() exception, seems device is unfortunately disconnected")
                }
            }
        }
    }

    /**
     * Unlike reads, a missing permission makes this return silently, so the caller cannot tell
     * that the write was skipped.
     */
    override suspend fun tryWriteBytes(bytes: ByteArray) {
        // BLUETOOTH_CONNECT is only checked at runtime from API 31 on
        if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(config.context, "android.permission.BLUETOOTH_CONNECT") != 0) {
            Logger2.d("[Ble]", "DeviceCharacteristicImpl.tryWriteBytes() no permission")
        } else scope.runWithTimeout(5000L) {
            try {
                // The DEFAULT write type asks the peripheral for a write with response.
                bleCharacteristic.write(DataByteArray(bytes), BleWriteType.DEFAULT)
                // Holds the coroutine 10 ms after each successful write before returning, so
                // back-to-back tryWriteBytes calls are spaced at least that far apart.
                delay(10L)
            } catch (e: Throwable) {
                Logger2.e("[Ble]", "DeviceCharacteristicImpl.tryWriteBytes() exception, seems device is unfortunately disconnected, cancelling...", e)
                throw CancellationException("DeviceCharacteristicImpl.tryWriteBytes() exception, seems device is unfortunately disconnected")
            }
        }
    }
}
