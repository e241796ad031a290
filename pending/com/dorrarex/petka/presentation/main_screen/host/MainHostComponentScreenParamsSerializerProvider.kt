// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.main_screen.host

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The serializer is offered as a function value, so it can be built when it is needed.
 */
object MainHostComponentScreenParamsSerializerProvider : () -> KSerializer<MainHostComponentScreenParams> {

    override fun invoke(): KSerializer<MainHostComponentScreenParams> {
        // The serial name string identifies the object in encoded form, decoding yields the same
        // singleton instance, and the empty array attaches no class annotations.
        return ObjectSerializer(
            "com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams",
            MainHostComponentScreenParams,
            emptyArray()
        )
    }
}
