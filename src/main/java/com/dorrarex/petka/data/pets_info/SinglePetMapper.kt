/*
 * Converts each emitted PetEntity to CreatedPetData using the data source's base URL and forwards
 * it downstream; a null entity is forwarded as null.
 */
package com.dorrarex.petka.data.pets_info

import app.core.CreatedPetData
import kotlinx.coroutines.flow.FlowCollector
import app.core.PetEntity
import app.core.toCreatedPetData

class SinglePetMapper(
    private val downstream: FlowCollector<CreatedPetData?>,
    private val dataSource: PetsInfoDbDataSourceImpl
) : FlowCollector<PetEntity?> {

    override suspend fun emit(value: PetEntity?) {
        downstream.emit(
            value?.toCreatedPetData(
                dataSource.networkConfig.baseUrl
            )
        )
    }
}
