/*
 * Pairs a UisErrorType with a ProviderType.AccountPortal value as a UisErrorContract.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType

public data class UisError(
    val uisError: UisErrorType,
    val providerType: ProviderType.AccountPortal
) : UisErrorContract
