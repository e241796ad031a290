/*
 * Serializable screen parameters holding one permissions type, whose toString prints them under
 * the name PermissionsSettingsInstructionComponentScreenParams.
 */
package app.core

import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import kotlinx.serialization.Serializable

@Serializable
internal data class PermissionsScreenParams(
    val permissionsType: PermissionsType,
) : ScreenParams {
    override fun toString(): String =
        "PermissionsSettingsInstructionComponentScreenParams(permissionsType=$permissionsType)"
}
