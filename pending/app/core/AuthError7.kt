/*
 * Serializable error that carries a dialog type; toString prints it under the name AuthError.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthError7(val dialogType: MykAuthErrorDialogType) : AuthErrorContract {
    override fun toString(): String = "AuthError(dialogType=$dialogType)"
}
