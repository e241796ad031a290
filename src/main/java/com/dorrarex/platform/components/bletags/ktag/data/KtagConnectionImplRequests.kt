package com.dorrarex.platform.components.bletags.ktag.data

import app.core.Logger2
import app.core.statusCode
import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristic
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

/**
 * The request form of the chipolo commands: listens on the relayed notification flow before
 * writing, writes the payloads, and returns the first reply; with [errorWithBody] given, only a
 * reply whose status byte is in that set. Gives up after 7 s like the authentication exchange.
 */
internal suspend fun KtagConnectionImpl.writeToCharacteristicsAndWaitNotification(
    commandCharacteristic: DeviceCharacteristic,
    notificationCharacteristic: Flow<ByteArray>,
    payloads: List<ByteArray>,
    errorWithBody: Set<Int>?,
): ByteArray = withTimeout(7_000) {
    coroutineScope {
        val reply = async(start = CoroutineStart.UNDISPATCHED) {
            notificationCharacteristic.first { errorWithBody == null || it.statusCode in errorWithBody }
        }
        payloads.forEach { commandCharacteristic.tryWriteBytes(it) }
        reply.await().also {
            Logger2.debug("[Ktag]", "$address KtagConnectionImpl.writeToCharacteristicsAndWaitNotification: reply ${it.size} bytes")
        }
    }
}
