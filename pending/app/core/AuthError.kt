/*
 * Serializable auth dialog action that names which error dialog type to show.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthError(
  val dialogType: MykAuthErrorDialogType,
) : AuthDialogAction
