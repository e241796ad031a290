/*
 * Publishes whether the device has a usable internet connection as a Boolean flow. Collecting it
 * sends the current state, then registers a default-network callback whose events trigger delayed
 * re-checks. The callback is unregistered when the flow closes. Consecutive equal values are
 * dropped, and each remaining value is replaced by a fresh check of the active network. Every
 * check requires a network that has both the INTERNET and VALIDATED capabilities.
 */
package com.dorrarex.petka.data.network.reachability

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.core.ReachabilityObserver
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

internal class ReachabilityObserverImpl(
    applicationContext: Context
) : ReachabilityObserver {

    /**
     * The system service is looked up on first use and then shared by registration, unregistration
     * and every reachability check.
     */
    private val connectivityManager: Lazy<ConnectivityManager> =
        lazy { createConnectivityManager(applicationContext) }

    /**
     * The callback runs on IO. Because flatMapLatest re-checks after distinctUntilChanged, and
     * ignores the incoming value, the output can repeat a value or differ from what the callback
     * sent.
     */
    override fun observeReachability(): Flow<Boolean> =
        callbackFlow { observeConnectivity(this@ReachabilityObserverImpl) }
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .flatMapLatest { observeReachabilityTransform() }

    /** The state now, then again whenever the default network changes, until the flow is closed. */
    private suspend fun ProducerScope<Boolean>.observeConnectivity(observer: ReachabilityObserverImpl) {
        trySend(observer.isReachable())
        val callback = ConnectivityCallback(this, observer)
        connectivityManager.value.registerDefaultNetworkCallback(callback)
        // awaitClose keeps the producer open until the collector cancels, then unregisters.
        // Delayed checks still pending are children of this scope and are cancelled with it.
        awaitClose { connectivityManager.value.unregisterNetworkCallback(callback) }
    }

    /** Each new state is checked once more against the active network when it arrives. */
    private fun observeReachabilityTransform(): Flow<Boolean> = flow { emit(isReachable()) }

    /**
     * Exposes the private companion check to the top-level processActiveNetworkDelayed.
     */
    internal fun reachableNow(): Boolean = isReachable()

    private companion object {
        val HTTP_SUCCESS_RANGE: IntRange = 200..299

        // The !! throws NullPointerException if the system returns no ConnectivityManager.
        fun createConnectivityManager(context: Context): ConnectivityManager =
            context.getSystemService(ConnectivityManager::class.java)!!

        fun ReachabilityObserverImpl.isReachable(): Boolean {
            // If there is no active network, or no capabilities for it, the result is false.
            val activeNetwork: Network = connectivityManager.value.activeNetwork ?: return false
            val capabilities: NetworkCapabilities = connectivityManager.value
                .getNetworkCapabilities(activeNetwork) ?: return false

            val internetCapability = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val validatedCapability = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            Objects.toString(activeNetwork)

            // Both capabilities must be present. A network that offers INTERNET but is not yet
            // VALIDATED reports false until a later check.
            return internetCapability && validatedCapability
        }
    }
}

/** The system validates a new network a little after announcing it, so it is checked after a pause. */
internal fun ProducerScope<Boolean>.processActiveNetworkDelayed(observer: ReachabilityObserverImpl) {
    // The check runs 1000 ms after the event. trySend's result is ignored, so a value is silently
    // dropped if the channel is already closed.
    launch {
        delay(1000L)
        trySend(observer.reachableNow())
    }
}
