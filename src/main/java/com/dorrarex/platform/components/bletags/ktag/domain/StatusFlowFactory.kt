package com.dorrarex.platform.components.bletags.ktag.domain

import kotlinx.coroutines.flow.MutableSharedFlow

internal object StatusFlowFactory : (String) -> MutableSharedFlow<KtagBatteryState> {
    /**
     * Builds a fresh replay-1 battery-state flow on each call, ignoring the key, so new
     * subscribers get the latest state.
     */
    override fun invoke(it: String): MutableSharedFlow<KtagBatteryState> {
        return MutableSharedFlow<KtagBatteryState>(replay = 1)
    }
}
