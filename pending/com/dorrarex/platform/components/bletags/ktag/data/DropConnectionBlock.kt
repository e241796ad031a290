/*
 * Asks the tag to drop its link by writing a single byte to the system characteristic, then
 * performs the local disconnect.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.ByteArrays
import app.core.Utils
import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristicImpl

internal class DropConnectionBlock {
    suspend operator fun invoke(self: KtagConnectionImpl) {
        Utils.log(
            self.address,
            " KtagConnectionImpl.dropConnection()",
            "[Ktag]"
        )

        val systemCharacteristic = self.findSystemCharacteristic()
        val request = ByteArrays.bytesOf(0xff)

        with(systemCharacteristic as DeviceCharacteristicImpl) {
            tryWriteBytes(request)
        }

        // Runs after the write so the request is sent while the link is still open.
        self.disconnectInner()
    }
}
