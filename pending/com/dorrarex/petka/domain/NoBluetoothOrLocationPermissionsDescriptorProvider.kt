// ObjectSerializer is published for generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.domain

import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds a serializer for the NoBluetoothOrLocationPermissions object with no fields and no class
 * annotations, so its encoded form carries only the serial name, and decoding always returns the
 * existing singleton rather than a new instance.
 */
internal object NoBluetoothOrLocationPermissionsDescriptorProvider : () -> ObjectSerializer<AggregatedPermissionsState.NoBluetoothOrLocationPermissions> {
    override fun invoke(): ObjectSerializer<AggregatedPermissionsState.NoBluetoothOrLocationPermissions> = ObjectSerializer(
        "com.dorrarex.petka.domain.AggregatedPermissionsState.NoBluetoothOrLocationPermissions",
        AggregatedPermissionsState.NoBluetoothOrLocationPermissions,
        emptyArray()
    )
}
