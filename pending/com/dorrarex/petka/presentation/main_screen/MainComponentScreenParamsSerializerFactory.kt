/*
 * Supplies a kotlinx.serialization serializer for the MainComponentScreenParams singleton. The
 * file-level suppression lets it call the library's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.main_screen

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object MainComponentScreenParamsSerializerFactory :
    () -> KSerializer<MainComponentScreenParams> {
    /**
     * Each call builds a new serializer from the fully qualified serial name, the singleton
     * instance and an empty annotation array.
     */
    override fun invoke(): KSerializer<MainComponentScreenParams> =
        ObjectSerializer(
            "com.dorrarex.petka.presentation.main_screen.MainComponentScreenParams",
            MainComponentScreenParams,
            arrayOf()
        )
}
