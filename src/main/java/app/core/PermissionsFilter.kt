package app.core

import com.dorrarex.petka.presentation.shared.permissions.PermissionsFilterAll
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable

/**
 * Which permissions a permissions screen asks for: all of them (PermissionsFilterAll) or the
 * types of a PermissionsList.
 */
@Serializable(with = PermissionsFilterSerializer::class)
interface PermissionsFilter {
    fun isAllowed(permission: PermissionsType): Boolean =
        when (this) {
            is PermissionsList -> permission in types
            else -> true
        }
}

/** Saves a PermissionsFilter as one of its two kinds, under the names they were saved with. */
@OptIn(InternalSerializationApi::class)
object PermissionsFilterSerializer : KSerializer<PermissionsFilter> by SealedClassSerializer(
    "com.dorrarex.petka.presentation.shared.permissions.PermissionsFilter",
    PermissionsFilter::class,
    arrayOf(PermissionsFilterAll::class, PermissionsList::class),
    arrayOf(PermissionsFilterAll.serializer(), PermissionsList.serializer()),
)
