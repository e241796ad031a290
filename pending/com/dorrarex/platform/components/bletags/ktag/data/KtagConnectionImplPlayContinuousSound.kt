/*
 * Asks the tag to play the continuous searching sound and suspends until a reply arrives, then
 * returns the reply bytes.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.ByteUtils
import app.core.Logger2
import app.core.PrefixedPayload

suspend fun KtagConnectionImpl.playContinuousSound(): ByteArray {
    Logger2.debug("[Ktag]", "$address KtagConnectionImpl.playContinuousSound()")
    val payload = PrefixedPayload(
        prefix = 5,
        payload = ByteUtils.toBytes(KtagSound.SearchingContinuous.code),
    )
    val characteristic = findChipoloCharacteristic()
    // The reply is awaited on the commands flow, not on the notifications flow that
    // getSoundsRevisions listens to.
    val notificationFlow = this.commands
    return writeToCharacteristicsAndWaitNotification(
        commandCharacteristic = characteristic,
        notificationCharacteristic = notificationFlow,
        payloads = listOf(payload.encodeWithHeader()),
        errorWithBody = setOf(17),
    )
}
