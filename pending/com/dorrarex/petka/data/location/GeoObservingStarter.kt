/*
 * Watches the owner's tag proximity flow and, whenever some tags are close, hands each non-null
 * geo state to a backend side-effect collector built for those tags.
 */
package com.dorrarex.petka.data.location

import kotlinx.coroutines.CoroutineScope
import app.core.TagCleanupAction
import com.dorrarex.petka.domain.ktags.KtagsProximityObserverImpl
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

internal class GeoObservingStarter(
    private val owner: TagsGeoProximityDataSourceImpl
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (owner.ktagsProximityObserver as KtagsProximityObserverImpl).ownKtagsProximityFlow
            .collectLatest { map ->
                val closeKtags = map.filterValues { it.isClose }.keys
                closeKtags.toString()
                if (closeKtags.isEmpty()) return@collectLatest
                val geoState = (owner.userGeoDataSource as UserGeoDataSourceImpl).geoState
                // This collection never finishes by itself; collectLatest cancels it when the next
                // proximity map arrives, even one with the same close tags.
                geoState.asStateFlow()
                    .filter { geo -> geo != null }
                    .collect(TagCleanupAction.BackendSideEffect(owner, closeKtags))
            }
    }
}
