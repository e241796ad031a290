/*
 * Reads a tag's identity in one request. Four ids are wrapped in a PrefixedPayload and written to
 * the Chipolo characteristic, and the notification replies are parsed into a list whose positions
 * match the ids. Each position is decoded into one field of a KtagDeviceInformation, with a
 * default when a reply is absent.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.ByteArrays
import app.core.KtagDeviceInformation
import app.core.Logger2
import app.core.PrefixedPayload
import app.core.parseResults

internal class DeviceInformationBlock {
    suspend operator fun invoke(self: KtagConnectionImpl): KtagDeviceInformation {
        Logger2.debug("[Ktag]", "${self.address} KtagConnectionImpl.getDeviceInformation")
        // Order matters: result index 0 is read as manufacturer, 1 as model, 2 as UID and 3 as
        // model number, so reordering these ids reorders the fields.
        val requestIds =
            ByteArrays.bytesOf(
                10,
                11,
                12,
                26,
            )
        val request = PrefixedPayload(0xff, requestIds)
        val chipoloCharacteristic = self.findChipoloCharacteristic()

        val infoResult =
            self.writeToCharacteristicsAndWaitNotification(
                chipoloCharacteristic,
                self.notifications,
                listOf(request.encodeWithHeader()),
                null,
            ).parseResults()

        Logger2.info(
            "[Ktag]",
            "${self.address} KtagConnectionImpl.getDeviceInformation() infoResult $infoResult",
        )

        // Missing replies never throw here; they fall back to an empty string, an empty UID or
        // model number 0.
        val manufacturer = infoResult.getOrNull(0)?.payload?.toString(Charsets.UTF_8) ?: ""
        val model = infoResult.getOrNull(1)?.payload?.toString(Charsets.UTF_8) ?: ""
        // The UID bytes are reversed, so a reply of 01 02 03 becomes 03 02 01.
        val uid = infoResult.getOrNull(2)?.payload?.reversedArray() ?: ByteArrays.bytesOf()
        val modelNumber: Byte = infoResult.getOrNull(3)?.payload?.firstOrNull() ?: 0

        val deviceInfo =
            KtagDeviceInformation(
                modelNumber = modelNumber,
                manufacturer = manufacturer,
                model = model,
                UID = uid,
            )

        Logger2.info(
            "[Ktag]",
            "${self.address} KtagConnectionImpl.getDeviceInformation() deviceInfo $deviceInfo",
        )

        return deviceInfo
    }
}
