/*
 * Sends a reset command to the tag over its system characteristic, then drops the connection,
 * whether or not the write succeeds.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristicImpl
import app.core.CommandBytes
import app.core.LogHelper

internal suspend fun KtagConnectionImpl.softwareReset() {
    LogHelper.assertMessage(address, " KtagConnectionImpl.softwareReset()", "[Ktag]")

    val systemCharacteristic = findSystemCharacteristic()

    // Command 253 is written to the system characteristic before disconnecting
    val bytes = CommandBytes.get(253)
    (systemCharacteristic as DeviceCharacteristicImpl).tryWriteBytes(bytes)
    disconnectInner()
}
