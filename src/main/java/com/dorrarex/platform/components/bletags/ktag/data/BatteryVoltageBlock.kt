/*
 * Reads the tag's battery voltage. One request is written to the Chipolo characteristic, the first
 * byte of the first parsed reply is taken as a raw reading, and it is scaled to volts.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.ByteArrays
import app.core.Logger2
import app.core.PrefixedPayload
import app.core.parseResults

internal class BatteryVoltageBlock {
    suspend operator fun invoke(self: KtagConnectionImpl): Float {
        Logger2.debug("[Ktag]", "${self.address} KtagConnectionImpl.getBatteryVoltage()")
        val request = PrefixedPayload(0xff, ByteArrays.bytesOf(7))
        val chipoloCharacteristic = self.findChipoloCharacteristic()

        val batteryVoltageResult =
            self.writeToCharacteristicsAndWaitNotification(
                chipoloCharacteristic,
                self.notifications,
                listOf(request.encodeWithHeader()),
                null,
            ).parseResults()

        Logger2.info(
            "[Ktag]",
            "${self.address} KtagConnectionImpl.getBatteryVoltage() result $batteryVoltageResult",
        )

        // No reply or an empty payload throws CannotGetBatteryVoltage.
        val batteryVoltageByte =
            batteryVoltageResult.firstOrNull()?.payload?.firstOrNull()
                ?: throw KtagConnectionException.CannotGetBatteryVoltage()

        // Masking keeps the reading in 0..255 instead of a negative signed byte.
        val rawVoltage = batteryVoltageByte.toInt() and 0xff

        // Each raw step is 3600/255 ≈ 14.12 mV, divided by 1000 for volts: raw 255 gives 3.6 V and
        // raw 200 gives about 2.82 V.
        val batteryVoltage: Float = (3600.0f / 255.0f) *rawVoltage / 1000.0f
        Logger2.info(
            "[Ktag]",
            "${self.address} KtagConnectionImpl.getBatteryVoltage() voltage $batteryVoltage",
        )

        return batteryVoltage
    }
}
