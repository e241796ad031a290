// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.about.about_screen

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Creates the serializer of the AboutComponentScreenParams object
internal object AboutComponentScreenParamsSerializerLazy : () -> KSerializer<AboutComponentScreenParams> {
    /**
     * Builds a new ObjectSerializer on every call, using the fully qualified class name as serial
     * name, the AboutComponentScreenParams singleton as instance, and an empty annotation array.
     */
    override fun invoke(): KSerializer<AboutComponentScreenParams> =
        ObjectSerializer(
            "com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreenParams",
            AboutComponentScreenParams,
            arrayOf<Annotation>()
        )
}
