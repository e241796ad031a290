/*
 * Wraps a BLE client GATT service from the Nordic library, capturing its UUID once at
 * construction. A characteristic lookup scans the service's characteristics for the first matching
 * UUID and wraps that one in a DeviceCharacteristicImpl sharing this service's config and scope.
 */
package app.core

import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristic
import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristicImpl
import kotlinx.coroutines.CoroutineScope
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattService as BleService
import java.util.UUID

class BleDeviceService(
    val bleService: BleService,
    val config: BleConfig,
    val scope: CoroutineScope

    ) {
    val serviceUuid: UUID = bleService.uuid

    /**
     * Returns null when no characteristic matches, and builds a new wrapper on each call. It logs
     * at debug level before the search and at info level after it, whether or not a match is
     * found.
     */
    fun findCharacteristic(uuid: UUID): DeviceCharacteristic? {
        Logger2.debug("[Ble]", "DeviceServiceImpl.findCharacteristic $uuid")
        return bleService.characteristics.firstOrNull { it.uuid == uuid }?.let { DeviceCharacteristicImpl(it, config, scope) }.also {
            Logger2.info("[Ble]", "DeviceServiceImpl.findCharacteristic $uuid fin")
        }
    }
}
