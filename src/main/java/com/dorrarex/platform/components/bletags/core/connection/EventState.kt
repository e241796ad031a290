package com.dorrarex.platform.components.bletags.core.connection

/**
 * The link's state as [DeviceConnection.connectionState] reports it.
 */
sealed class EventState {
    object CONNECTING : EventState()

    object CONNECTED : EventState()

    object DISCONNECTING : EventState()

    object DISCONNECTED : EventState()
}
