/*
 * Turns each pair of a nearby flag and a geo fix into the same flag paired with a KtagGeo, which
 * is then sent to the downstream collector.
 */
package com.dorrarex.petka.domain.lost_mode

import kotlinx.coroutines.flow.FlowCollector
import app.core.GeoData
import app.core.KtagGeo
import kotlin.jvm.internal.Ref

internal class LostPetDetectionMapper(
    private val wasFirstEmission: Ref.BooleanRef,
    private val downstream: FlowCollector<Pair<Boolean, KtagGeo>>,
) : FlowCollector<Pair<Boolean, GeoData>> {
    override suspend fun emit(value: Pair<Boolean, GeoData>) {
        val (isNearBy, geoData) = value
        val ktagGeo = KtagGeo(
            geo = geoData,
            isOutdated = !isNearBy,
            isFirstOrForceUpdated = wasFirstEmission.element,
        )
        // Clearing the shared ref means only the first value handled after it was set to true gets
        // isFirstOrForceUpdated; a false nearby flag marks the place outdated.
        wasFirstEmission.element = false
        downstream.emit(isNearBy to ktagGeo)
    }
}
