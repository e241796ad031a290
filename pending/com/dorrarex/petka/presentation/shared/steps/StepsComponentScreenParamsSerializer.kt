/*
 * Each call builds a new kotlinx ObjectSerializer for the StepsComponentScreenParams singleton,
 * keyed by its fully qualified name and carrying no annotations; the suppression is what lets this
 * file reach the library's internal ObjectSerializer class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.shared.steps

import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.KSerializer

// Serializer for the StepsComponentScreenParams object instance.
object StepsComponentScreenParamsSerializer : () -> KSerializer<StepsComponentScreenParams> {
    override fun invoke(): KSerializer<StepsComponentScreenParams> {
        return ObjectSerializer(
            "com.dorrarex.petka.presentation.shared.steps.StepsComponentScreenParams",
            StepsComponentScreenParams,
            arrayOf<Annotation>(),
        )
    }
}
