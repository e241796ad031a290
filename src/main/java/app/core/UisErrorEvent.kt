/*
 * Authentication event that holds the UisErrorType it was created with.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType

class UisErrorEvent(
        val uisError: UisErrorType,
        identityProviderInfo: IdentityProviderInfo
) : AuthEvent {

}
