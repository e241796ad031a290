/*
 * Builds, on each call, the serializer for the PermissionsFilter.All singleton object.
 */
package com.dorrarex.petka.presentation.shared.permissions

import kotlinx.serialization.KSerializer
import kotlin.jvm.internal.Lambda

internal object PermissionsFilterAll1 : Lambda(0), () -> KSerializer<*> {
    /**
     * ObjectSerializer writes no fields and always decodes to the PermissionsFilterAll instance.
     */
    override fun invoke() = kotlinx.serialization.internal.ObjectSerializer(
        "com.dorrarex.petka.presentation.shared.permissions.PermissionsFilter.All",
        PermissionsFilterAll,
        arrayOf<Annotation>()
    )
}
