/*
 * Turns a map of tag proximities into a Boolean stream saying whether one given tag is active.
 */
package com.dorrarex.petka.domain.selected_pet

import app.core.Ktag
import app.core.KtagProximity
import kotlinx.coroutines.flow.FlowCollector

class SelectedKtagNearCollector(
    private val upstream: FlowCollector<Boolean>,
    private val ktag: Ktag,
) : FlowCollector<Map<Ktag, KtagProximity>> {
    override suspend fun emit(value: Map<Ktag, KtagProximity>) {
        // A tag absent from the map counts as not near.
        upstream.emit(value[ktag]?.isActive ?: false)
    }
}
