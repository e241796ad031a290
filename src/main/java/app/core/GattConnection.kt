package app.core

import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristic
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/**
 * An open link to a tag: the tag's MAC address as bytes (the key derivation uses them), whether the
 * tag was authenticated on this connection before, and the request-reply exchange on one
 * characteristic.
 */
class GattConnection(
    val macAddress: ByteArray,
    val isReconnection: Boolean,
) {
    /**
     * Listens on the characteristic before writing, writes each packet in order, then returns the
     * first notification the predicate accepts.
     */
    suspend fun writeToCharacteristicsAndWaitResponse(
        characteristic: DeviceCharacteristic,
        dataToWriteList: List<ByteArray>,
        predicate: (ByteArray) -> Boolean,
    ): ByteArray = coroutineScope {
        val notifications = characteristic.getNotifications()
        val response = async(start = CoroutineStart.UNDISPATCHED) { notifications.first(predicate) }
        for (data in dataToWriteList) {
            characteristic.tryWriteBytes(data)
        }
        response.await()
    }
}
