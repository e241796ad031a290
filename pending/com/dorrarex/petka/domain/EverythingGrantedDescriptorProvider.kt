// ObjectSerializer is published for generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.domain

import kotlinx.serialization.internal.ObjectSerializer

/**
 * Each invoke builds a new ObjectSerializer for the EverythingGranted singleton; it has no
 * elements and an empty annotation array, so decoding yields that same object instance.
 */
internal object EverythingGrantedDescriptorProvider : () -> ObjectSerializer<AggregatedPermissionsState.EverythingGranted> {
    /**
     * The serial name is a fixed string matching the fully qualified class name, so a renamed or
     * moved class keeps this old name in serialized data until the literal is edited to match.
     */
    override fun invoke(): ObjectSerializer<AggregatedPermissionsState.EverythingGranted> = ObjectSerializer(
        "com.dorrarex.petka.domain.AggregatedPermissionsState.EverythingGranted",
        AggregatedPermissionsState.EverythingGranted,
        emptyArray()
    )
}
