/*
 * Maps each pet from upstream to its tag: a pet with a tag id has the tag fetched through the view
 * model's interactor, and a null pet or a missing id passes null downstream.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import kotlinx.coroutines.flow.FlowCollector
import app.core.CreatedPetData
import app.core.Ktag
import app.core.PetNavigationViewModel

class PetTagInfoCollector(
    val downstream: FlowCollector<Ktag?>,
    val tagSource: PetNavigationViewModel
) : FlowCollector<CreatedPetData?> {

    override suspend fun emit(value: CreatedPetData?) {
        val pet = value
        // The safe calls stop at the first null, so fetchKtag runs only for a pet that has a
        // kTagId.
        val ktag = pet?.kTagId?.let { tagSource.ktagsInfoInteractor2.fetchKtag(it.toLong()) }

        downstream.emit(ktag)
    }
}
