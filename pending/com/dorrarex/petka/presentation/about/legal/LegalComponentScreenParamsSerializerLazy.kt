/*
 * Supplies, on demand, the kotlinx serializer for the LegalComponentScreenParams singleton; the
 * suppression lets this code reach the library's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.about.legal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object LegalComponentScreenParamsSerializerLazy : Function0<KSerializer<*>> {
    override fun invoke(): KSerializer<*> {
        // The serializer carries only the serial name and the object instance, with an empty
        // annotation array.
        return ObjectSerializer(
            "com.dorrarex.petka.presentation.about.legal.LegalComponentScreenParams",
            LegalComponentScreenParams,
            arrayOf()
        )
    }
}
