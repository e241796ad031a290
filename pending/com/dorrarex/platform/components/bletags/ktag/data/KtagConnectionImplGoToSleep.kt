/*
 * Writes the encoded value 250 to the tag's system characteristic and then calls disconnectInner,
 * so the link is closed straight after that command is sent.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.ByteUtils
import app.core.Utils
import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristicImpl

internal suspend fun KtagConnectionImpl.goToSleep() {
    Utils.assertMessage(address, " KtagConnectionImpl.goToSleep()", "[Ktag]")
    val systemCharacteristic = findSystemCharacteristic()
    (systemCharacteristic as DeviceCharacteristicImpl).tryWriteBytes(ByteUtils.toBytes(250))

    disconnectInner()
}
