package app.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.PowerManager

/**
 * The network component's common service: once started, it tells its listeners the current network
 * state and then every change (connectivity callbacks, and power save mode changes through
 * [PowerSaveModeReceiver]).
 */
class NetworkListenerDispatcher(
    context: Context,
    networkListeners: Set<NetworkListener>,
) : NetworkStateMonitor(context, networkListeners.toMutableSet()) {

    override fun startInternal() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                refresh(this@NetworkListenerDispatcher)
            }

            override fun onLost(network: Network) {
                refresh(this@NetworkListenerDispatcher)
            }
        })
        context.applicationContext.registerReceiver(
            PowerSaveModeReceiver(this),
            IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED),
        )
        dispatchState(currentNetworkState, true)
    }
}
