/*
 * Works out the current NetworkState from the active network info and pushes it to listeners as an
 * ordinal, skipping repeats of the last dispatched state. updatePowerSaveMode registers the
 * activity lifecycle callbacks only while power save mode is on, then re-dispatches, as refresh
 * does.
 */
package app.core

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.PowerManager
import com.dorrarex.platform.components.common.network.models.NetworkState

abstract class NetworkStateMonitor(
    val context: Context,
    listeners: MutableSet<ConnectivityListener>,
) : NetworkListenerBase(listeners) {

    var networkState: NetworkState? = null

    init {
        PowerSaveModeReceiver(this)
    }

    val callbacks = ActivityCallbacks(this)

    fun dispatchState(newState: NetworkState, justStarted: Boolean) {
        // For example, with networkState ConnectedWIFI, a second ConnectedWIFI with justStarted
        // false returns early, while justStarted true always notifies.
        if (!justStarted && newState == networkState) {
            return
        }
        networkState = newState

        // Every listener is cast to NetworkStateListener and receives the ordinal of the state.
        for (listener in networkListeners) {
            val state = newState
            (listener as NetworkStateListener).callback.onStateChanged(state.ordinal)
        }
    }

    fun updatePowerSaveMode() {
        val isPowerSave = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
        val application = context.applicationContext as Application
        if (isPowerSave) {
            application.registerActivityLifecycleCallbacks(callbacks)
        } else {
            application.unregisterActivityLifecycleCallbacks(callbacks)
        }
        dispatchState(currentNetworkState, false)
    }

    /**
     * WIFI or ETHERNET types map to ConnectedWIFI and any other connected type to ConnectedMobile;
     * no info, a failed lookup or a disconnected network give Disconnected.
     */
    val currentNetworkState: NetworkState
        get() {
            var connected = NetworkState.Disconnected
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A lookup exception is logged and handled like having no network.
            val networkInfo = try {
                connectivityManager.activeNetworkInfo
            } catch (e: Exception) {
                Logger2.error(TAG, "Failed to get ActiveNetworkInfo", e)
                null
            }
            if (networkInfo != null) {
                if (networkInfo.isConnected) {
                    val connectedState = when (networkInfo.type) {
                        ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET -> NetworkState.ConnectedWIFI
                        else -> NetworkState.ConnectedMobile
                    }
                    connected = connectedState
                }
            }
            return connected
        }

    companion object {
        val TAG: String = NetworkStateMonitor::class.java.simpleName

        @JvmStatic
        fun refresh(monitor: NetworkStateMonitor) {
            monitor.dispatchState(monitor.currentNetworkState, false)
        }
    }
}
