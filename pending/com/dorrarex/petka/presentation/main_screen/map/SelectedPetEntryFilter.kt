/*
 * Reduces each tag-to-location map to the selected pet's tag entry and emits that entry, or null,
 * downstream. Exactly one value goes out for every map received.
 */
package com.dorrarex.petka.presentation.main_screen.map

import app.core.CreatedPetData
import kotlinx.coroutines.flow.FlowCollector
import app.core.Ktag
import app.core.KtagGeo

class SelectedPetEntryFilter(
    private val downstream: FlowCollector<KtagGeo?>,
    private val selectedPet: CreatedPetData
) : FlowCollector<Map<Ktag, KtagGeo>> {
    override suspend fun emit(value: Map<Ktag, KtagGeo>) {
        // the values below are evaluated and their results discarded
        value.size.toString()
        value.forEach {
            it.key.name
            it.value.geoData?.time
            it.value.geoData?.point.toString()
        }
        // The tag is matched by id, not by key equality. With no tag id or no match the result is
        // null, and when several keys share the id the first one found wins.
        val desiredKtag = selectedPet.kTagId?.let { desiredId ->
            value.keys.find { it.id == desiredId }
        }
        desiredKtag.toString()
        val outgoing = when {
            desiredKtag != null && value.containsKey(desiredKtag) -> {
                val mapValue = value[desiredKtag]
                mapValue?.toString()
                mapValue
            }

            else -> null
        }
        downstream.emit(outgoing)
    }
}
