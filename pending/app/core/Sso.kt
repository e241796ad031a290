/*
 * Serializable dialog configuration that carries only an SSO dialog type.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class Sso(
    val ssoDialogType: SsoDialogType,
) : DialogConfig
