package app.core

/** Told of the device's network state by the network component's dispatcher (NetworkStateMonitor), through its [callback]. */
interface NetworkListener {
    val callback: NetworkStateCallback
}
