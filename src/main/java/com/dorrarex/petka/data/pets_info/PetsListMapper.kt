/*
 * Adapts a collector of pet lists so that each emitted list of PetEntity rows is converted to
 * CreatedPetData with the data source's base URL before going downstream.
 */
package com.dorrarex.petka.data.pets_info

import app.core.CreatedPetData
import kotlinx.coroutines.flow.FlowCollector
import app.core.PetEntity
import app.core.toCreatedPetData

class PetsListMapper(
    private val downstream: FlowCollector<List<CreatedPetData>>,
    private val dataSource: PetsInfoDbDataSourceImpl
) : FlowCollector<List<PetEntity>> {

    override suspend fun emit(value: List<PetEntity>) {
        downstream.emit(value.map { it.toCreatedPetData(dataSource.networkConfig.baseUrl) })
    }
}
