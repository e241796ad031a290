// ObjectSerializer is published for generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.domain

import kotlinx.serialization.internal.ObjectSerializer

/**
 * Creates an element-free serializer for the NoPermissionsAndServices object; the serial name
 * literal must stay equal to the class's qualified name, and decoding returns the one shared
 * object instead of constructing anything.
 */
internal object NoPermissionsAndServicesDescriptorProvider : () -> ObjectSerializer<AggregatedPermissionsState.NoPermissionsAndServices> {
    override fun invoke(): ObjectSerializer<AggregatedPermissionsState.NoPermissionsAndServices> = ObjectSerializer(
        "com.dorrarex.petka.domain.AggregatedPermissionsState.NoPermissionsAndServices",
        AggregatedPermissionsState.NoPermissionsAndServices,
        emptyArray()
    )
}
