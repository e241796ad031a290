/*
 * A serializable dialog state holding an auth dialog type, printed in a short form.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthDialogState(
    val dialogType: MykAuthDialogType
) : DialogState {

    override fun toString(): String = "Auth(dialogType=$dialogType)"
}
