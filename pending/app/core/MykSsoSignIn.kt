/*
 * Serializable auto-login action carrying SSO sign-in arguments.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class MykSsoSignIn(val args: SsoSignInArgs) : AutoLoginAction
