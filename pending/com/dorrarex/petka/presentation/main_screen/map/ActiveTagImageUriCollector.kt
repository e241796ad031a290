/*
 * Forwards each emitted value, cast to CreatedPetData?, to upstream as its avatar converted by
 * toUri, with null passing through as null.
 */
package com.dorrarex.petka.presentation.main_screen.map

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import app.core.CreatedPetData

class ActiveTagImageUriCollector(
    val upstream: FlowCollector<Uri?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val createdPetData = value as CreatedPetData?
        upstream.emit(createdPetData?.avatar?.toUri())
    }
}
