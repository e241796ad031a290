/*
 * Adapts a Firebase RemoteMessage to RemoteMessageSource, exposing its data map as a
 * MapMessageData. Equality, hashing and toString all go through the wrapped RemoteMessage alone.
 */
package app.core

import com.google.firebase.messaging.RemoteMessage
import com.dorrarex.data.cloud_messaging.ServiceSource

internal class FirebaseRemoteMessage(sourceMessage: RemoteMessage) :
    RemoteMessageSource {

    private val remoteMessage: RemoteMessage = sourceMessage

    override val data: MessageData

    init {
        // Sender, notification and source are read but not kept.
        sourceMessage.from
        // data is built once here rather than on each read.
        data = MapMessageData(sourceMessage.data)
        remoteMessage.notification
        ServiceSource.FIREBASE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseRemoteMessage) return false

        if (remoteMessage != other.remoteMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return remoteMessage.hashCode()
    }

    override fun toString(): String {
        return "FirebaseRemoteMessage(sourceMessage=$remoteMessage)"
    }
}
