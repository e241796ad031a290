package app.core

import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristic
import java.util.UUID

internal class BleDeviceService(
    val bleService: BleService,
    val config: BleConfig,
    val scope: CoroutineScope2

    ) {
    val serviceUuid: UUID = bleService.serviceUuid

    fun findCharacteristic(uuid: UUID): DeviceCharacteristic? {
        Logger2.debug("[Ble]", "DeviceServiceImpl.findCharacteristic $uuid")
        // Returns null when no characteristic's f equals uuid. Only the first match is wrapped,
        // using this config and scope.
        return bleService.characteristics.firstOrNull { it.f == uuid }?.let { DeviceCharacteristic(it, config, scope) }.also {
            Logger2.info("[Ble]", "DeviceServiceImpl.findCharacteristic $uuid fin")
        }
    }
}
