/*
 * Serializable profile setting that carries a MykAuthDialogType and prints as Auth.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthDialog(val dialogType: MykAuthDialogType) : ProfileSettings {

    override fun toString(): String = "Auth(dialogType=$dialogType)"
}
