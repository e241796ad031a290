/*
 * Forwards network events from the system to a reachability producer. None of the four callbacks
 * sends a value derived from its own arguments. Each one schedules a delayed re-check of the
 * active network through processActiveNetworkDelayed, which sends the result into producer.
 */
package com.dorrarex.petka.data.network.reachability

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope
import java.util.Objects

/**
 * producer is the callbackFlow scope that registered this callback. observer supplies the
 * re-check.
 */
internal class ConnectivityCallback(
    private val producer: ProducerScope<Boolean>,
    private val observer: ReachabilityObserverImpl
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Objects.toString(network)
        // Each event launches its own delayed check, so a burst of events yields one send per
        // event, each about a second later.
        producer.processActiveNetworkDelayed(observer)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        producer.processActiveNetworkDelayed(observer)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Objects.toString(network)
        producer.processActiveNetworkDelayed(observer)
    }

    /**
     * This also fires when the default network's capabilities change, for example when it gains
     * VALIDATED, so a later check can flip the state to true.
     */
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, capabilities)
        Objects.toString(network)
        Objects.toString(capabilities)
        producer.processActiveNetworkDelayed(observer)
    }
}
