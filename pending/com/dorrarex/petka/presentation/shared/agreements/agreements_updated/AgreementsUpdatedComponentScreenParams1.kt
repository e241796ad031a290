// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.shared.agreements.agreements_updated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the serializer for the singleton AgreementsUpdatedComponentScreenParams: each call makes
 * a new ObjectSerializer whose serial name is the package plus the class name, serving that same
 * object instance, with no class annotations.
 */
internal object AgreementsUpdatedComponentScreenParams1 : () -> KSerializer<AgreementsUpdatedComponentScreenParams> {
    override fun invoke(): KSerializer<AgreementsUpdatedComponentScreenParams> = ObjectSerializer(
        "com.dorrarex.petka.presentation.shared.agreements.agreements_updated" + ".AgreementsUpdatedComponentScreenParams",
        AgreementsUpdatedComponentScreenParams,
        arrayOf(),
    )
}
