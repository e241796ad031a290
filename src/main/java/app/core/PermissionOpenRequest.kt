package app.core

import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import kotlinx.serialization.Serializable

/** Params of the sheet that explains what the permission of [type] is for. */
@Serializable
data class PermissionOpenRequest(val type: PermissionsType) : ScreenParams
