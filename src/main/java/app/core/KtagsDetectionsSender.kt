package app.core

import kotlinx.coroutines.channels.Channel

/**
 * Collects the places where tags were heard and sends them to the tracker; the tracker's answer
 * about lost tags comes back on [geoChannel].
 */
interface KtagsDetectionsSender {
    val geoChannel: Channel<LostKtagDetection>

    suspend fun collectDataForSending(
        macAddress: String,
        tagsHash: String,
        latitude: Double,
        longitude: Double,
        accuracy: Float,
        timestamp: Long,
        elapsedTime: Long,
    )

    fun startGeoSending()
}
