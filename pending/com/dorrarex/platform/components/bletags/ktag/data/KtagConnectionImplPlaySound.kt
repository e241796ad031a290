/*
 * Writes a play-sound command to the tag's characteristic without waiting for any reply, then logs
 * that it has finished.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.ByteUtils
import app.core.Logger2
import app.core.PrefixedPayload
import app.core.Utils
import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristicImpl

suspend fun KtagConnectionImpl.playSound(sound: KtagSound?) {
    Logger2.debug("[Ktag]", "$address KtagConnectionImpl.playSound() sound=$sound")
    // A null sound is sent as code 0, with the same prefix 5 that playContinuousSound uses.
    val payload = PrefixedPayload(
        prefix = 5,
        payload = ByteUtils.toBytes(sound?.code ?: 0),
    )
    val characteristic = findChipoloCharacteristic()
    (characteristic as DeviceCharacteristicImpl).tryWriteBytes(payload.encodeWithHeader())
    Utils.assertMessage(address, " KtagConnectionImpl.playSound() fin", "[Ktag]")
}
