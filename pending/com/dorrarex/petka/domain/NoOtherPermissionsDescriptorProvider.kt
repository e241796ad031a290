// ObjectSerializer is published for generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.domain

import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns a fresh ObjectSerializer for NoOtherPermissions each time it is invoked, using the
 * hard-coded qualified name as the serial name and no annotations; decoding gives back the object
 * itself.
 */
internal object NoOtherPermissionsDescriptorProvider : () -> ObjectSerializer<AggregatedPermissionsState.NoOtherPermissions> {
    override fun invoke(): ObjectSerializer<AggregatedPermissionsState.NoOtherPermissions> = ObjectSerializer(
        "com.dorrarex.petka.domain.AggregatedPermissionsState.NoOtherPermissions",
        AggregatedPermissionsState.NoOtherPermissions,
        emptyArray()
    )
}
