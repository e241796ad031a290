package com.dorrarex.data.cloud_messaging

/**
 * The payload of a push message: key-value pairs, or text that is not such a map.
 */
sealed interface RemoteMessageData {
    data class Mapping(val fields: Map<String, String>) : RemoteMessageData

    data class Text(val value: String?) : RemoteMessageData
}
