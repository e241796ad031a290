/*
 * Third stage of the call pipeline: it finds the pet whose tag id matches the emitted tag and
 * passes that pet downstream. Tags with no matching pet are dropped.
 */
package com.dorrarex.petka.domain.ktags

import com.dorrarex.petka.data.pets_info.PetsInfoRepositoryImpl
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl
import app.core.Ktag
import kotlinx.coroutines.flow.FlowCollector

class PetInfoCollector(
    private val downstream: FlowCollector<Any>,
    private val callingInteractor: KtagsCallingInteractorImpl
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A value that is not a Ktag fails this cast.
        val ktag = value as Ktag
        val petsInfoInteractor = callingInteractor.petsInfoInteractor as PetsInfoInteractorImpl
        val petWithThisKtag = (petsInfoInteractor.petsInfoRepository as PetsInfoRepositoryImpl)
            .getPetWithKtagId(ktag.id)
        if (petWithThisKtag != null) {
            downstream.emit(petWithThisKtag)
        }
    }
}
