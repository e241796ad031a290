// ObjectSerializer is published for generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.domain

import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the serializer for the NoLocationAccuracy object on each call; since the object has no
 * properties, its descriptor has zero elements and deserialization hands back the single existing
 * instance.
 */
internal object NoLocationAccuracyDescriptorProvider : () -> ObjectSerializer<AggregatedPermissionsState.NoLocationAccuracy> {
    override fun invoke(): ObjectSerializer<AggregatedPermissionsState.NoLocationAccuracy> = ObjectSerializer(
        "com.dorrarex.petka.domain.AggregatedPermissionsState.NoLocationAccuracy",
        AggregatedPermissionsState.NoLocationAccuracy,
        emptyArray()
    )
}
