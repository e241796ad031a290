/*
 * Serializable Setting that carries a single MykAuthErrorDialogType value, exposed as dialogType.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthError(
    val dialogType: MykAuthErrorDialogType,
) : Setting
