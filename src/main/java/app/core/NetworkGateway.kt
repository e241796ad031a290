package app.core

/** Gives the common network service that knows the device's current network state. */
interface NetworkGateway {
    val networkService: NetworkListenerBase
}
