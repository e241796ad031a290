/*
 * Presents a UisErrorType as UisErrorInfo, taking identity provider info at construction.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType

internal class UisErrorWrapper(val uisError: UisErrorType,identityProviderInfo: IdentityProviderInfo): UisErrorInfo
