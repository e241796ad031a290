/*
 * Turns each emitted pet list into whether any pet in it is lost, and forwards that Boolean
 * downstream.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import app.core.CreatedPetData
import kotlinx.coroutines.flow.FlowCollector

class HasAnyOwnerContactInfoCollector(
    @JvmField val downstream: FlowCollector<Boolean>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // An empty list emits false. A value that is not a List makes the cast throw.
        val withPetsProfiles = !(value as List<CreatedPetData>).map { petData -> petData.isLost }.all { !it }
        downstream.emit(withPetsProfiles)
    }
}
