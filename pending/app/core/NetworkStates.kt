/*
 * Builds a NetworkState2 snapshot of the active network from ConnectivityManager, covering whether
 * it is connected, validated, metered and not roaming.
 */
package app.core

import android.net.ConnectivityManager

internal abstract class NetworkStates private constructor() {
    companion object {
        val TAG: String = LogHolder.tagWithPrefix("NetworkStateTracker")

        fun getNetworkState(connectivityManager: ConnectivityManager): NetworkState2 {
            val networkInfo = connectivityManager.activeNetworkInfo
            val isConnected = networkInfo != null && networkInfo.isConnected
            // This stays false when no capabilities are returned, or when the lookup throws
            // SecurityException; that exception is logged, not propagated.
            var isValidated: Boolean = false

            try {
                isValidated = connectivityManager
                    .getNetworkCapabilitiesCompat(connectivityManager.activeNetwork())
                    ?.hasCapabilityCompat(16) ?: false
            } catch (e: SecurityException) {
                LogHolder.get().error(TAG, "Unable to validate active network", e)
            }

            val isMeteredLegacy = connectivityManager.isActiveNetworkMetered
            // With no network info this is false, so a device with no active network is not
            // reported as not-roaming.
            val isNotRoamingLegacy = networkInfo != null && !networkInfo.isRoaming

            return NetworkState2(isConnected, isValidated, isMeteredLegacy, isNotRoamingLegacy)
        }
    }
}
