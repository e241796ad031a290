/*
 * Serializable dialog arguments holding one auth dialog type, printed as Auth(dialogType=...).
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthDialogArgs(
    val dialogType: MykAuthDialogType
) : DialogArgs {
    override fun toString(): String = "Auth(dialogType=$dialogType)"
}
