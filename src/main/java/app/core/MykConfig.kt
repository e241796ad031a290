/*
 * Lists the wizard root's steps as serializable configurations, so a navigation stack holding them
 * can be saved and restored with each step's arguments.
 */
package app.core

import kotlinx.serialization.Serializable

/** The steps of the sign-in wizard's root. */
@Serializable
sealed interface MykConfig {
    /**
     * Activation carries no arguments, so it is a single object.
     */
    @Serializable
    data object Activation : MykConfig

    @Serializable
    data class AutoLogin(val args: AutoLoginArgs) : MykConfig

    @Serializable
    data class SsoSignIn(val args: MykSsoSignInArgs) : MykConfig

    @Serializable
    data class SignIn(val args: LicenseScreenArgs) : MykConfig
}
