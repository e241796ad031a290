/*
 * Serializable auth dialog config that carries only the dialog type to show.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthError(val dialogType: MykAuthErrorDialogType) : AuthDialogConfig
