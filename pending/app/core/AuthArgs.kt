/*
 * Serializable auth arguments holding one dialog type, with a short toString.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthArgs(val dialogType: MykAuthDialogType) : ConfigHolder3 {
    override fun toString(): String = "Auth(dialogType=$dialogType)"
}
