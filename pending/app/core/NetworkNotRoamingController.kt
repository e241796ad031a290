/*
 * Constraint controller for work whose spec requires a NOT_ROAMING network. It applies only to
 * such specs, and it reports the constraint as unmet while the tracked network is disconnected or
 * roaming.
 */
package app.core

import androidx.work.NetworkType

internal class NetworkNotRoamingController(
    tracker: ConstraintTracker<NetworkState2>
) : androidx.work.impl.constraints.controllers.a<NetworkState2>(tracker) {
    override fun a(): Int {
        return 7
    }

    override fun b(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }

    override fun c(value: NetworkState2): Boolean {
        return !value.isConnected || !value.isNotRoaming
    }

    companion object {
        val TAG = LogHolder.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
