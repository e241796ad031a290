/*
 * Asks the tag for the revision of each built-in sound and returns them keyed by KtagSound. One
 * command with prefix 255 and value 31 is written, and the reply from the notifications flow is
 * split by parseResults. The payload of the first parsed result is then mapped, byte by byte, onto
 * seven sounds.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.ByteUtils
import app.core.Logger2
import app.core.PrefixedPayload
import app.core.parseResults

suspend fun KtagConnectionImpl.getSoundsRevisions(): Map<KtagSound, Int> {
    Logger2.debug("[Ktag]", "$address KtagConnectionImpl.getSoundsRevisions()")
    val payload = PrefixedPayload(
        prefix = 255,
        payload = ByteUtils.toBytes(31),
    )
    val characteristic = findChipoloCharacteristic()
    val notificationFlow = this.notifications
    val result = writeToCharacteristicsAndWaitNotification(
        commandCharacteristic = characteristic,
        notificationCharacteristic = notificationFlow,
        payloads = listOf(payload.encodeWithHeader()),
        errorWithBody = null,
    )
    val soundRevisions = parseResults(result)
    Logger2.info("[Ktag]", "$address KtagConnectionImpl.getSoundsRevisions() result $soundRevisions")
    // An empty parse result, or a null payload on the first entry, throws
    // CannotGetSoundsRevisions.
    val soundRevisionsBytes = soundRevisions.firstOrNull()?.payload
        ?: throw KtagConnectionException.CannotGetSoundsRevisions()

    // One revision byte is expected for each of the seven sounds below
    if (soundRevisionsBytes.size < 7) {
        throw KtagConnectionException.CannotGetSoundsRevisions()
    }

    // Bytes after index 6 are ignored. toInt keeps the sign, so a byte above 127 comes out
    // negative: 0xC8 gives -56.
    val res = mapOf(
        KtagSound.InRange to soundRevisionsBytes[0].toInt(),
        KtagSound.OutOfRange to soundRevisionsBytes[1].toInt(),
        KtagSound.CameraTrigger to soundRevisionsBytes[2].toInt(),
        KtagSound.SearchingContinuous to soundRevisionsBytes[3].toInt(),
        KtagSound.FindConnected to soundRevisionsBytes[4].toInt(),
        KtagSound.FindDisconnected to soundRevisionsBytes[5].toInt(),
        KtagSound.PairSuccess to soundRevisionsBytes[6].toInt(),
    )

    Logger2.info("[Ktag]", "$address KtagConnectionImpl.getSoundsRevisions() res $res")

    return res
}
