package app.core

import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorrarex.petka.presentation.shared.permissions.PermissionsFilter.PermissionsList")
data class PermissionsList(val types: List<PermissionsType>) : PermissionsFilter {
    fun includes(type: PermissionsType): Boolean {
        // The membership check is left to PermissionsFilter.isAllowed for this list.
        return isAllowed(type)
    }
}
