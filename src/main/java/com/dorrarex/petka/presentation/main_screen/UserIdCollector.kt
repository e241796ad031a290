/*
 * Adapts a Long? collector to take created-pet data by emitting each value's kTagId, or null when
 * the value is null.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.CreatedPetData
import kotlinx.coroutines.flow.FlowCollector

class UserIdCollector(
    val downstream: FlowCollector<Long?>,
) :
    FlowCollector<CreatedPetData?> {
    override suspend fun emit(value: CreatedPetData?) = downstream.emit(value?.kTagId)
}
