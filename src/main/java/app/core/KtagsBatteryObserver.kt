package app.core

import com.dorrarex.platform.components.bletags.ktag.domain.KtagBatteryState
import kotlinx.coroutines.flow.Flow

/**
 * The battery level of the user's tags.
 */
interface KtagsBatteryObserver {
    fun startBatteryObserving()

    /** The battery state of the tag [address]: the latest one at once, then each change (and once a day). */
    fun getOrCreateStatusFlow(address: String): Flow<KtagBatteryState>
}
