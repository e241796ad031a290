package app.core

import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import kotlinx.serialization.Serializable

@Serializable
data class PermissionsList(val types: List<PermissionsType>) : PermissionsSource {
    override fun includes(type: PermissionsType): Boolean {
        // The membership check is left to PermissionsChecks.includes for this list.
        return PermissionsChecks.includes(this, type)
    }
}
