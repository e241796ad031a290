/*
 * Turns each nullable location info into a user geo state for the downstream collector. A null
 * value still emits a state with no coordinates and both flags false.
 */
package com.dorrarex.petka.presentation.main_screen.map

import kotlinx.coroutines.flow.FlowCollector
import app.core.UserGeoInfo
import app.core.UserGeoState

class MapStateConverter(private val downstream: FlowCollector<in UserGeoState>) :
    FlowCollector<UserGeoInfo?> {
    override suspend fun emit(value: UserGeoInfo?) {
        downstream.emit(
            UserGeoState(
                value?.coordinates,
                value?.isOutdated == true,
                value?.isFirstOrForceUpdated == true
            )
        )
    }
}
