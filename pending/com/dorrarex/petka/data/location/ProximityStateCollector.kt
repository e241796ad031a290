/*
 * Turns the tag proximity flow into close-to-far transitions and saves each non-empty batch
 * through the owner. The fold's initial empty pair and any step without a transition never reach
 * storage.
 */
package com.dorrarex.petka.data.location

import kotlinx.coroutines.CoroutineScope
import app.core.Ktag
import app.core.KtagProximity
import com.dorrarex.petka.domain.ktags.KtagsProximityObserverImpl
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold

internal class ProximityStateCollector(
    private val owner: TagsGeoProximityDataSourceImpl
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (owner.ktagsProximityObserver as KtagsProximityObserverImpl).ownKtagsProximityFlow
            .runningFold(emptyMap<Ktag, KtagProximity>() to emptyMap<Ktag, KtagProximity>()) { pair, map ->
                // Keeps the latest state and the tags that were close before and are not close now
                val (old, _) = pair
                // For example, old {A close} and new {A far, B far} give {A far}, because B had no
                // earlier close state.
                map to map
                    .filter { !it.value.isClose && old[it.key]?.isClose == true }
            }
            .map { it.second }
            .distinctUntilChanged()
            .collect { map ->
                if (map.isEmpty()) return@collect
                owner.saveKtagProximities(map)
            }
    }
}
