/*
 * Works over a NetworkStateTracker. b picks WorkSpecs whose required network type is METERED, c
 * returns true when the tracked state is disconnected or unmetered, and a returns constraintId.
 */
package app.core

import androidx.work.NetworkType
import androidx.work.impl.constraints.controllers.a
import androidx.work.impl.model.WorkSpec

class NetworkMeteredController(tracker: NetworkStateTracker) : a<NetworkState2>(tracker) {

    val constraintId = 7

    companion object {
        private val TAG = LogHolder.tagWithPrefix("NetworkMeteredCtrlr")
    }

    override fun a() = constraintId

    override fun b(workSpec: WorkSpec) = workSpec.constraints.requiredNetworkType == NetworkType.METERED

    override fun c(value: NetworkState2) = !value.isConnected || !value.isMetered
}
