/*
 * Serializable AuthErrorConfig that carries a single MykAuthErrorDialogType.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthError(
    val dialogType: MykAuthErrorDialogType
) : AuthErrorConfig
