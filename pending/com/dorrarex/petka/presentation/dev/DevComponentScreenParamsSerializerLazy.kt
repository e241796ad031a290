// ObjectSerializer объявлен в kotlinx.serialization как internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.dev

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds a new kotlinx.serialization ObjectSerializer on each call for the
 * DevComponentScreenParams object, keyed by its fully qualified serial name and with no class
 * annotations.
 */
private object DevComponentScreenParamsSerializerLazy : () -> KSerializer<*>{
    override fun invoke(): KSerializer<*> {
        return ObjectSerializer(
            "com.dorrarex.petka.presentation.dev.DevComponentScreenParams",
            DevComponentScreenParams,
            arrayOf<Annotation>(),
        )
    }
}
