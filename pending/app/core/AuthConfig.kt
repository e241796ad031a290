/*
 * Serializable dialog config that carries a MykAuthDialogType and prints it compactly.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthConfig(val dialogType: MykAuthDialogType) : DialogConfig {
    override fun toString(): String = "Auth(dialogType=$dialogType)"
}
