/*
 * Serializable AuthErrorState variant that holds a single MykAuthErrorDialogType value.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthError(
    val dialogType: MykAuthErrorDialogType
) : AuthErrorState
