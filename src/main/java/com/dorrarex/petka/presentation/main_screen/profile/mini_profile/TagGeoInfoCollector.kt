/*
 * Picks, from each emitted map of tags to places, the place of the first tag whose id equals
 * ktagId and passes it downstream; when no tag matches, it emits null instead.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import kotlinx.coroutines.flow.FlowCollector
import app.core.Ktag
import app.core.KtagGeo

class TagGeoInfoCollector(
    val downstream: FlowCollector<KtagGeo?>,
    val ktagId: Long?
) : FlowCollector<Map<Ktag, KtagGeo>> {

    override suspend fun emit(value: Map<Ktag, KtagGeo>) {
        val tagGeo = value

        // With several matching keys, the map's iteration order decides which one wins.
        val tag = tagGeo.keys.firstOrNull { it.id == ktagId }
        val geo =
            if (tag != null && tagGeo.containsKey(tag)) tagGeo[tag]
            else null

        downstream.emit(geo)
    }
}
