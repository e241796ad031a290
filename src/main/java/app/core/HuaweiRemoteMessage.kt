/*
 * Adapts a Huawei push RemoteMessage to RemoteMessageSource. On every access, data parses the
 * message's data string with Gson as a string map. If parsing throws, it returns that string as
 * text. Equality, hash and toString delegate to the wrapped message.
 */
package app.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huawei.hms.push.RemoteMessage
import com.dorrarex.data.cloud_messaging.RemoteMessageData
import com.dorrarex.data.cloud_messaging.ServiceSource

public class HuaweiRemoteMessage(
    private val sourceMessage: RemoteMessage,
) : RemoteMessageSource {
    init {
        // Message metadata is read but not kept.
        sourceMessage.from
        sourceMessage.notification?.let { notification ->
            notification.title
            notification.body
        }
        val source = ServiceSource.FIREBASE
    }

    override val data: MessageData
        get() = try {
            // The anonymous TypeToken subclass keeps the Map<String, String> type argument at
            // runtime, so Gson builds a typed map.
            val mapType = object : TypeToken<Map<String, String>>() {}.type
            MapMessageData(Gson().fromJson(sourceMessage.data, mapType))
        } catch (_: Exception) {
            // Data that is not a JSON object, such as plain text, makes Gson throw, and the string
            // is returned unchanged.
            RemoteMessageData.Text(sourceMessage.data)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HuaweiRemoteMessage) {
            return false
        }
        if (this.sourceMessage != other.sourceMessage) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.sourceMessage.hashCode()
    }

    override fun toString(): String {
        return "HuaweiRemoteMessage(sourceMessage=${this.sourceMessage})"
    }
}
