/*
 * Adapts a collector of Success into a collector of ErrorModel: each emitted error, whatever it
 * holds, goes upstream as Success(Unit).
 */
package com.dorrarex.petka.domain.sound_playing

import app.core.ErrorModel
import app.core.Success
import kotlinx.coroutines.flow.FlowCollector

class UnitMappingCollector(
    private val upstream: FlowCollector<Success>
) : FlowCollector<ErrorModel> {

    override suspend fun emit(value: ErrorModel) {
        upstream.emit(Success(Unit))
    }
}
