package com.dorrarex.petka.data.network.reachability

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.core.ReachabilityObserver
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

internal class ReachabilityObserverImpl(
    applicationContext: Context
) : ReachabilityObserver {

    /**
     * The system service is fetched on first use, not when the object is constructed.
     */
    private val connectivityManager: Lazy<ConnectivityManager> =
        lazy { createConnectivityManager(applicationContext) }

    /**
     * flowOn moves only the upstream callbackFlow to IO. distinctUntilChanged drops repeated equal
     * states. flatMapLatest cancels the previous inner flow as soon as a different state arrives.
     */
    override fun observeReachability(): Flow<Boolean> =
        callbackFlow { observeConnectivity(this@ReachabilityObserverImpl) }
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .flatMapLatest { observeReachabilityTransform() }

    private companion object {
        val HTTP_SUCCESS_RANGE: IntRange = 200..299

        /**
         * A missing active network or missing capabilities counts as unreachable. Otherwise the
         * network must both claim internet access and be validated by the system, so a captive
         * portal or a link with no upstream still reports false.
         */
        fun ReachabilityObserverImpl.isReachable(): Boolean {
            val activeNetwork: Network = connectivityManager.value.activeNetwork ?: return false
            val capabilities: NetworkCapabilities = connectivityManager.value
                .getNetworkCapabilities(activeNetwork) ?: return false

            val internetCapability = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val validatedCapability = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            Objects.toString(activeNetwork)

            return internetCapability && validatedCapability
        }
    }
}
